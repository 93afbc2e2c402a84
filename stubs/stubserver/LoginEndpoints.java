// Stand-in backend: SMS codes with image captcha, SMS login, register, password reset/change, logout and account cancel.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * SMS codes live in the store's "smsCodes" collection ({phone, type, code, time}); type 27 logs
 * in, 0 registers, 1 resets the password. A phone that was sent a code less than
 * {@link #CAPTCHA_WINDOW_MS} ago must first answer an image captcha ("captchas": {key, answer}).
 */
class LoginEndpoints {
    static final long CODE_VALID_MS = 5 * 60 * 1000L;
    static final long CAPTCHA_WINDOW_MS = 10 * 60 * 1000L;
    static final int TYPE_REGISTER = 0;
    static final int TYPE_RESET = 1;
    static final int TYPE_LOGIN = 27;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.onPublic("/sms/code", LoginEndpoints::sendSmsCode);
        server.onPublic("/send/sms/code", LoginEndpoints::sendSmsCode);
        server.onPublic("/sms/login", LoginEndpoints::smsLogin);
        server.onPublic("/referral/code", LoginEndpoints::referralCode);
        server.onPublic("/register", LoginEndpoints::register);
        server.onPublic("/reset/password", LoginEndpoints::resetPassword);
        server.on("/change/password", LoginEndpoints::changePassword);
        server.onPublic("/logout", LoginEndpoints::logout);
        server.on("/out/login", LoginEndpoints::cancelAccount);
        server.onPublic("/out/login/check", LoginEndpoints::logout);
        server.onPublic("/check/out/login", LoginEndpoints::logout);
        server.on("/loginUrl", AccountEndpoints::userInfo);
    }

    /** Body {phone, type, captchaKey, captcha}: sends a code, or answers with a captcha to solve first. */
    static Object sendSmsCode(StubServer.Call call) {
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal(1101, "请输入正确的手机号");
        }
        int type = call.param("type") == null ? TYPE_LOGIN : Integer.parseInt(call.param("type"));
        JsonObject account = call.store().first("accounts", "account", phone);
        if (type == TYPE_REGISTER && account != null) {
            throw new StubServer.Refusal(1102, "该手机号已注册");
        }
        if ((type == TYPE_LOGIN || type == TYPE_RESET) && account == null) {
            throw new StubServer.Refusal(1103, "该手机号未注册");
        }
        long now = System.currentTimeMillis();
        if (sentWithin(call.store(), phone, now - CAPTCHA_WINDOW_MS)) {
            String key = call.param("captchaKey");
            String answer = call.param("captcha");
            if (key == null || key.isEmpty() || answer == null || answer.isEmpty()) {
                return newCaptcha(call.store());
            }
            JsonObject captcha = call.store().first("captchas", "key", key);
            if (captcha == null || !captcha.get("answer").getAsString().equals(answer)) {
                throw new StubServer.Refusal(1104, "图形验证码错误");
            }
            call.store().list("captchas").remove(captcha);
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", digits(6));
        sms.addProperty("time", now);
        // The code is only stored here, where useCode later looks it up; nothing is sent to the
        // phone, whereas the service this class imitates delivers the code by text message.
        call.store().list("smsCodes").add(sms);
        return null;
    }

    /** Body {phone, captcha}: captcha is the login code sent to the phone. */
    static Object smsLogin(StubServer.Call call) {
        String phone = call.param("phone");
        JsonObject account = phone == null ? null : call.store().first("accounts", "account", phone);
        if (account == null) {
            throw new StubServer.Refusal(1103, "该手机号未注册");
        }
        useCode(call.store(), phone, TYPE_LOGIN, call.param("captcha"));
        account.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.login(account.get("id").getAsString());
        return null;
    }

    /** Query {phone, code}: whether a new partner with this phone may register under this referral code. */
    static Object referralCode(StubServer.Call call) {
        JsonObject result = new JsonObject();
        if (call.store().first("accounts", "account", String.valueOf(call.param("phone"))) != null) {
            result.addProperty("b", false);
            result.addProperty("msg", "该手机号已注册");
        } else if (call.store().first("accounts", "recommendCode", String.valueOf(call.param("code"))) == null) {
            result.addProperty("b", false);
            result.addProperty("msg", "推荐码不存在");
        } else {
            result.addProperty("b", true);
            result.addProperty("msg", "推荐码有效");
        }
        return result;
    }

    /** Body {account, password, recommendCode, smsCode}: a new account under the referrer. */
    static Object register(StubServer.Call call) {
        String phone = call.param("account");
        String password = call.param("password");
        JsonObject referrer = call.store().first("accounts", "recommendCode", String.valueOf(call.param("recommendCode")));
        if (referrer == null) {
            throw new StubServer.Refusal(1105, "推荐码不存在");
        }
        if (phone == null || call.store().first("accounts", "account", phone) != null) {
            throw new StubServer.Refusal(1102, "该手机号已注册");
        }
        checkPassword(password);
        useCode(call.store(), phone, TYPE_REGISTER, call.param("smsCode"));
        String id = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("account", phone);
        account.addProperty("password", password);
        account.addProperty("parentId", referrer.get("id").getAsString());
        account.addProperty("realName", "");
        account.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
        account.addProperty("certifyStatus", 0);
        account.addProperty("copartnerType", 2);
        account.addProperty("createTime", now);
        account.addProperty("headIcon", "");
        account.addProperty("platformLevel", 1);
        account.addProperty("recommendCode", "R" + digits(6));
        account.addProperty("status", 1);
        account.add("switchMaps", new JsonArray());
        account.addProperty("teamCreateTime", now);
        call.store().list("accounts").add(account);
        return null;
    }

    /** Form {account, code, newPwd}: the reset code sent to the phone sets a new password. */
    static Object resetPassword(StubServer.Call call) {
        String phone = call.param("account");
        JsonObject account = phone == null ? null : call.store().first("accounts", "account", phone);
        if (account == null) {
            throw new StubServer.Refusal(1103, "该手机号未注册");
        }
        checkPassword(call.param("newPwd"));
        useCode(call.store(), phone, TYPE_RESET, call.param("code"));
        account.addProperty("password", call.param("newPwd"));
        return null;
    }

    /** Form {oldPwd, newPwd} of the session's account; the session ends, so the user logs in again. */
    static Object changePassword(StubServer.Call call) {
        JsonObject account = call.account();
        if (!account.get("password").getAsString().equals(call.param("oldPwd"))) {
            throw new StubServer.Refusal(1106, "旧密码错误");
        }
        checkPassword(call.param("newPwd"));
        account.addProperty("password", call.param("newPwd"));
        call.logout();
        return null;
    }

    /** Ends the session the request carries (a stale one is already ended). */
    static Object logout(StubServer.Call call) {
        call.logout();
        return null;
    }

    /** Removes the session's account: it can no longer log in. */
    static Object cancelAccount(StubServer.Call call) {
        call.store().list("accounts").remove(call.account());
        call.logout();
        return null;
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 15) {
            throw new StubServer.Refusal(1107, "密码长度为6-15位！");
        }
    }

    /** The latest code of this type sent to the phone must match and be fresh; it is then used up. */
    private static void useCode(Store store, String phone, int type, String code) {
        JsonObject latest = null;
        for (JsonObject sms : store.where("smsCodes", "phone", phone)) {
            if (sms.get("type").getAsInt() == type) {
                latest = sms;
            }
        }
        if (latest == null || code == null || !latest.get("code").getAsString().equals(code)
                || latest.get("time").getAsLong() < System.currentTimeMillis() - CODE_VALID_MS) {
            throw new StubServer.Refusal(1108, "验证码错误或已过期");
        }
        store.list("smsCodes").remove(latest);
    }

    private static boolean sentWithin(Store store, String phone, long since) {
        for (JsonObject sms : store.where("smsCodes", "phone", phone)) {
            if (sms.get("time").getAsLong() >= since) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject newCaptcha(Store store) {
        String answer = digits(4);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("key", UUID.randomUUID().toString());
        captcha.addProperty("answer", answer);
        store.list("captchas").add(captcha);
        JsonObject data = new JsonObject();
        data.addProperty("captchaKey", captcha.get("key").getAsString());
        data.addProperty("captcha", captchaImage(answer));
        return data;
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    /** Draws the digits as seven-segment figures into a PNG, returned as a base64 data URI. */
    static String captchaImage(String digits) {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int width = 20 * digits.length() + 10;
        int height = 36;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            int on = segments[digits.charAt(i) - '0'];
            int x0 = 8 + 20 * i;
            int y0 = 5;
            // a, b, c, d, e, f, g as {x, y, width, height}
            int[][] bars = {{x0 + 2, y0, 10, 2}, {x0 + 12, y0 + 2, 2, 10}, {x0 + 12, y0 + 14, 2, 10},
                    {x0 + 2, y0 + 24, 10, 2}, {x0, y0 + 14, 2, 10}, {x0, y0 + 2, 2, 10}, {x0 + 2, y0 + 12, 10, 2}};
            for (int k = 0; k < 7; k++) {
                if ((on >> k & 1) == 0) {
                    continue;
                }
                for (int x = bars[k][0]; x < bars[k][0] + bars[k][2]; x++) {
                    for (int y = bars[k][1]; y < bars[k][1] + bars[k][3]; y++) {
                        image.setRGB(x, y, 0x333333);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
