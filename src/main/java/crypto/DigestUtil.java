/*
 * Hashes a string's UTF-8 bytes with MD5 or SHA-1 and returns the digest as lowercase hex; md5 and
 * sha1 forward to digest with the matching type constant. An unknown type, or any exception such
 * as one from a null input, yields null.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestUtil {
    public static final int TYPE_MD5 = 1;
    public static final int TYPE_SHA1 = 2;

    public static String md5(String strParam) {
        return digest(strParam, TYPE_MD5);
    }

    public static String sha1(String strParam) {
        return digest(strParam, TYPE_SHA1);
    }

    public static String digest(String strParam, int iType) {
        if (iType != TYPE_MD5
                && iType != TYPE_SHA1) {
            return null;
        }
        String algo = iType == TYPE_MD5 ? "MD5" : "SHA1";
        try {
            byte[] src = strParam.getBytes(StandardCharsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance(algo);
            md.reset();
            md.update(src);
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xff and the %02x format give each byte exactly two digits with a
                // leading zero, so byte -1 becomes "ff", MD5 yields 32 characters and SHA-1 yields
                // 40.
                sb.append(String.format("%02x", aByte & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return null;
    }
}
