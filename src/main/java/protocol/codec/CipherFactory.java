/*
 * Creates an ApsCipher already configured with the given keys, refusing a null config or one with
 * no keys.
 */
package protocol.codec;

import key.KeyConfig;

public class CipherFactory {

    public static ApsCipher create(KeyConfig keyInfo) {
        if (keyInfo == null || keyInfo.getKeys().size() <= 0) {
            throw new IllegalArgumentException("Encrypt key is required");
        }
        ApsCipher cipher = new ApsCipher();
        cipher.configure(keyInfo);
        return cipher;
    }
}
