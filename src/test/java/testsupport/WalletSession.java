package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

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

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** A user's tap on a view guarded against double clicks (app.util.ClickGuard: 800 ms apart). */
    public static void tap(android.view.View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** A 1x1 PNG; with cardNo, the number is written into it as a "cardNo" text chunk (what the OCR stand-in reads). */
    public static File cardPhoto(File dir, String cardNo) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        if (cardNo != null) {
            chunk(png, "tEXt", ("cardNo\0" + cardNo).getBytes(StandardCharsets.ISO_8859_1));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, (byte) 0x80});
        deflater.finish();
        byte[] buf = new byte[64];
        int n = deflater.deflate(buf);
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        File file = new File(dir, "card-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        }
        return file;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
