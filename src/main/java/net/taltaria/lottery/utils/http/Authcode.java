package net.taltaria.lottery.utils.http;

import net.taltaria.lottery.utils.MD5Util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

/**
 * The request encoding the backend decodes: the "authcode" stream cipher. The key is hashed into
 * a cipher key with a 4-character random salt; the plain text travels behind a 10-digit expiry
 * (0, never) and 16 characters of its own MD5 with the key, and the result is Base64 without '='.
 */
public class Authcode {

    private static final int SALT_LENGTH = 4;
    private static final Random RANDOM = new SecureRandom();

    public static String Encode(String source, String key) {
        String hashedKey = MD5Util.md5(key);
        String keya = MD5Util.md5(hashedKey.substring(0, 16));
        String keyb = MD5Util.md5(hashedKey.substring(16, 32));
        String salt = MD5Util.md5(System.nanoTime() + ":" + RANDOM.nextLong()).substring(32 - SALT_LENGTH);
        byte[] plain = ("0000000000" + MD5Util.md5(source + keyb).substring(0, 16) + source).getBytes(StandardCharsets.UTF_8);
        byte[] crypted = rc4((keya + MD5Util.md5(keya + salt)).getBytes(StandardCharsets.UTF_8), plain);
        return salt + android.util.Base64.encodeToString(crypted, android.util.Base64.NO_WRAP).replace("=", "");
    }

    static byte[] rc4(byte[] cryptKey, byte[] data) {
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (cryptKey[i % cryptKey.length] & 0xff)) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] result = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            result[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        return result;
    }
}
