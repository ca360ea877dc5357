/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding, building the key and IV from strings.
 * Their UTF-8 bytes are zero-padded to a valid length, and any exception returns null instead of
 * being thrown.
 */
package cn.jpush.android.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    /**
     * Keys of 16 or 32 bytes are used as they are, and any other length up to 32 is zero-padded to
     * 32, so a 10-byte key gets 22 trailing zeros; longer keys give null.
     */
    private static SecretKeySpec buildKey(String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length > 32) {
            return null;
        }
        if (keyBytes.length != 32 && keyBytes.length != 16) {
            byte[] fixKeyBytes = new byte[32];
            System.arraycopy(keyBytes, 0, fixKeyBytes, 0, keyBytes.length);
            keyBytes = fixKeyBytes;
        }
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * The IV is zero-padded to 16 bytes, and one longer than 16 bytes gives null.
     */
    private static IvParameterSpec buildIv(String iv) {
        byte[] ivBytes = iv.getBytes(StandardCharsets.UTF_8);
        if (ivBytes.length > 16) {
            return null;
        }
        if (ivBytes.length == 16) {
            return new IvParameterSpec(ivBytes);
        }
        byte[] fixIvBytes = new byte[16];
        System.arraycopy(ivBytes, 0, fixIvBytes, 0, ivBytes.length);
        return new IvParameterSpec(fixIvBytes);
    }

    public static byte[] encryptAes(byte[] input, String key, String iv) {
        try {
            SecretKeySpec skey = buildKey(key);
            IvParameterSpec ivSpec = buildIv(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skey, ivSpec);
            return cipher.doFinal(input);
        } catch (Throwable throwable) {
        }
        return null;
    }
}
