/*
 * Encrypts and decrypts the passcode with the RSA key pair kept in the Android KeyStore under
 * RSA_ALIAS, using RSA with PKCS1 padding and storing Base64 text under PasscodeStore.PASSCODE_KEY
 * in preferences. encryptPasscode uses the public key from the entry's certificate, and
 * decryptPasscode uses the private key through a CipherInputStream. Neither method creates the key
 * pair, so hasRsaKey tells whether they can work; failures are logged, giving null from
 * decryptPasscode and no write from encryptPasscode.
 */
package crypto;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import app.dialog2.Logger;
import util.PrefsStore;

public class RsaPasscodeCipher {
    public static final String RSA_ALIAS = "v3mobile_rsaalias";

    public static String decryptPasscode(Context context) {
        KeyStore keyStore;
        ByteArrayInputStream byteArrayInputStream = null;
        CipherInputStream cipherInputStream = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // getEntry returns null when the alias is missing; the cast still succeeds,
            // getPrivateKey then throws, and the catch below leads to a null result.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(RSA_ALIAS, null);
            Cipher outCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            outCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            String encryptedBase64 = PrefsStore.getString(context, PasscodeStore.PASSCODE_KEY, "");
            byte[] encryptedBytes = Base64.decode(encryptedBase64, Base64.DEFAULT);
            byteArrayInputStream = new ByteArrayInputStream(encryptedBytes);
            cipherInputStream = new CipherInputStream(byteArrayInputStream, outCipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // Decrypted bytes are collected one at a time into a boxed list and copied into an
            // array afterwards, since the output length is not known in advance.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }
            byte[] decryptedBytes = new byte[values.size()];
            for (int i = 0; i < decryptedBytes.length; i++) {
                decryptedBytes[i] = values.get(i);
            }
            // UTF-8 matches the encoding used by encryptPasscode.
            return new String(decryptedBytes, 0, decryptedBytes.length, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.d("TAG", e.getMessage(), e);
        } finally {
            // Closing in finally runs on success and failure alike; each close has its own try so
            // that a failing close does not skip the other.
            if(byteArrayInputStream != null ){
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    Logger.d("TAG", e.getMessage(), e);
                }
            }
            if(cipherInputStream != null ) {
                try {
                    cipherInputStream.close();
                } catch (IOException e) {
                    Logger.d("TAG", e.getMessage(), e);
                }
            }
        }
        return null;
    }

    public static void encryptPasscode(Context context, String aPasscode) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(RSA_ALIAS, null);
            // Encryption needs only the public key, which comes from the certificate stored with
            // the private key entry.
            RSAPublicKey publicKey = (RSAPublicKey)privateKeyEntry.getCertificate().getPublicKey();

            // The AndroidOpenSSL provider is requested by name; if it is unavailable getInstance
            // throws and nothing is stored.
            Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream =
                    new CipherOutputStream(
                            byteArrayOutputStream, inputCipher);
            cipherOutputStream.write(aPasscode.getBytes(StandardCharsets.UTF_8));
            // close completes the cipher, so the ciphertext is whole only after this call; with
            // PKCS1 padding the passcode bytes must fit in one RSA block, the key size in bytes
            // minus 11.
            cipherOutputStream.close();
            byte[] encryptedBytes = byteArrayOutputStream.toByteArray();
            String encodeStr = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            // Writes to the same preference that AesKeystore uses, replacing any AES ciphertext
            // there.
            PrefsStore.putString(context, PasscodeStore.PASSCODE_KEY, encodeStr);
        } catch (Exception e) {
            Logger.d("TAG", e.getMessage(), e);
        }
    }

    /**
     * False both when the alias is absent and when the KeyStore fails to load.
     */
    public static boolean hasRsaKey() {
        try{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.isKeyEntry(RSA_ALIAS);
        } catch (Exception e){
            Logger.d("TAG", e.getMessage(), e);
        }
        return false;
    }
}
