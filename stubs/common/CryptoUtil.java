// Stand-in for the Tencent face SDK (not served): CryptoUtil.
package common;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.thread.ThreadUtils;

/** AES envelopes of the face cloud requests: a fresh key per request, sent with its name. */
public class CryptoUtil {
    public interface DecryptCallback {
        void onDecrypted(Object object);
    }

    public static String generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02x", b));
        }
        return hex.substring(0, 16);
    }

    public static String buildEncryptedKey(boolean encrypted, String key, String step) {
        return step + Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encrypt(boolean encrypted, String json, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static <T> T decrypt(boolean encrypted, String body, Class<T> type, String key) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(body, Base64.NO_WRAP));
        return new Gson().fromJson(new String(plain, StandardCharsets.UTF_8), type);
    }

    public static <T> void decryptAsync(final boolean encrypted, final String body, final Class<T> type, final String key,
                                        final DecryptCallback callback) throws Exception {
        final T result = decrypt(encrypted, body, type, key);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onDecrypted(result);
            }
        });
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw));
        return cipher;
    }
}
