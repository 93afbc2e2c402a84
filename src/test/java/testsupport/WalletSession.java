package testsupport;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import api.ApiUrls;
import app.util.SpUtils;
import http.HttpClient;
import okhttp3.OkHttpClient;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

/** For the wallet tests: a logged-in session against the stand-in server, waiting on async screens, a card photo. */
public final class WalletSession {
    private WalletSession() {
    }

    /** Starts (reseeds) the server, installs the client MyApplication.initOkGo installs, and logs the account in. */
    public static void login(Application app, String phone, String password) {
        Backend.start();
        SpUtils.init(app);
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
        JSONObject body = new JSONObject();
        body.put("username", phone);
        body.put("password", password);
        HttpClient.<String>post(ApiUrls.PASSWORD_LOGIN).upJson(body.toJSONString())
                .converter(new StringConvert()).adapt(new ObservableResponse<String>()).blockingFirst();
    }

    /** Binds a debit card of the bank the number's BIN names to the logged-in account, as ADD_SETTLE_CARD does. */
    public static void bindCard(String cardNo, String mobile) {
        JSONObject body = new JSONObject();
        body.put("bankCardNo", cardNo);
        body.put("nature", 1);
        body.put("mobile", mobile);
        HttpClient.<String>post(ApiUrls.ADD_SETTLE_CARD).upJson(body.toJSONString())
                .converter(new StringConvert()).adapt(new ObservableResponse<String>()).blockingFirst();
    }

    /** Journey.await: runs the main looper until the condition holds, then lets the replies in flight arrive. */
    public static void await(BooleanSupplier condition) {
        Journey.await(condition);
    }

    /** A card picture; with cardNo, the number printed on it as the OCR stand-in reads it. */
    public static File cardPhoto(File dir, String cardNo) throws IOException {
        return new File(cardNo == null ? OnboardPhotos.photo(dir) : OnboardPhotos.photo(dir, "cardNo", cardNo));
    }
}
