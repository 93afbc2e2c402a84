// Stand-in backend: account and session endpoints (password login, user info).
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class AccountEndpoints {
    static void register(StubServer server) {
        server.onPublic("/password/login", AccountEndpoints::passwordLogin);
        server.on("/user/info", AccountEndpoints::userInfo);
    }

    /** Body {username, password}: the stored account with that phone and password gets a session. */
    static Object passwordLogin(StubServer.Call call) {
        String username = call.param("username");
        String password = call.param("password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new StubServer.Refusal(1001, "请输入账号和密码");
        }
        JsonObject account = call.store().first("accounts", "account", username);
        if (account == null || !password.equals(account.get("password").getAsString())) {
            throw new StubServer.Refusal(1002, "账号或密码错误");
        }
        account.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.login(account.get("id").getAsString());
        return null;
    }

    /** The session's account, without its password. */
    static Object userInfo(StubServer.Call call) {
        JsonObject info = call.account().deepCopy();
        info.remove("password");
        return info;
    }
}
