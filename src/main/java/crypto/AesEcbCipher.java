/*
 * Wraps the JCA AES cipher in ECB mode with PKCS5 padding for one-shot encryption and decryption,
 * taking keys either as UTF-8 text or as raw bytes, generates random 256-bit AES keys, and
 * forwards MD5 hex digests to DigestUtil. Each call builds its own Cipher, so an instance holds no
 * state and its methods can be called in any order.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesEcbCipher {


    /**
     * The UTF-8 byte length of the key must be a valid AES key size (16, 24 or 32 bytes), or init
     * throws InvalidKeyException; for example a 16-character ASCII key gives a 128-bit key, while
     * a character outside ASCII takes several bytes.
     */
    public byte[] decryptAesWithStringKey(byte[] encryptedData, String key)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            IllegalBlockSizeException,
            BadPaddingException {
        SecretKey skey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        // doFinal removes the PKCS5 padding, and input whose length is not a multiple of 16 raises
        // IllegalBlockSizeException.
        return cipher.doFinal(encryptedData);
    }

    /**
     * Uses the key bytes as given, so it pairs with keys from generateAesKey.
     */
    public byte[] decryptAesWithRawKey(byte[] encryptedData, byte[] key)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            IllegalBlockSizeException,
            BadPaddingException {
        SecretKey skey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        return cipher.doFinal(encryptedData);
    }

    /**
     * The output is the input padded up to the next multiple of 16 bytes: 5 bytes of data give 16
     * bytes, and 16 bytes give 32 because a whole padding block is added.
     */
    public byte[] encryptAes(byte[] data, String key)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            IllegalBlockSizeException,
            BadPaddingException {
        SecretKey skey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skey);
        return cipher.doFinal(data);
    }

    public String md5Hex(String strParam) {
        return DigestUtil.md5(strParam);
    }

    /**
     * Returns the encoded bytes of a fresh 256-bit key, which is 32 bytes, usable with
     * decryptAesWithRawKey.
     */
    public byte[] generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }
}
