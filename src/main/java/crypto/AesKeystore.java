/*
 * Keeps the passcode encrypted with an AES-GCM key held in the Android KeyStore under KEY_ALIAS,
 * storing the Base64 ciphertext under PasscodeStore.PASSCODE_KEY and the Base64 IV under
 * IV_PREF_KEY through PrefsStore. createAesKey has to run before encryptPasscode can find a key,
 * and decryptPasscode only succeeds on values written by encryptPasscode with the same key, since
 * it reads both preferences back. Every method logs and swallows exceptions, returning an empty
 * string, false or nothing instead.
 */
package crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.dialog2.Logger;
import util.PrefsStore;

public class AesKeystore {

    public static final String IV_PREF_KEY = "initialization_vector";
    public static final String KEY_ALIAS = "key_alias_aes";
    public static final String AES_GCM_TRANSFORMATION = "AES/GCM/NoPadding";


    public static void createAesKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // The key is restricted to GCM with no padding, so it works only with
            // AES_GCM_TRANSFORMATION.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            SecretKey aesKey = keyGenerator.generateKey();
            Cipher aesCipher = Cipher.getInstance(AES_GCM_TRANSFORMATION);
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey);
        } catch (Exception e) {
            Logger.d("TAG", e.getMessage(), e);
        }
    }

    public static String decryptPasscode(Context context) {
        try{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // getKey returns null when no entry exists; the later init then fails and the method
            // returns an empty string.
            SecretKey aesKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            // Missing preferences fall back to empty strings, which decode to empty arrays and
            // make the decryption fail, so an empty string is returned.
            String encryptedPasscodeStr = PrefsStore.getString(context, PasscodeStore.PASSCODE_KEY, "");
            byte[] encryptedPasscodeBytes = Base64.decode(encryptedPasscodeStr, Base64.DEFAULT);
            String vectorStr = PrefsStore.getString(context, IV_PREF_KEY, "");
            byte[] vectorToBytes = Base64.decode(vectorStr, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION);
            // 128 is the authentication tag length in bits, and the IV must be the one saved by
            // encryptPasscode together with this ciphertext.
            GCMParameterSpec spec = new GCMParameterSpec(128, vectorToBytes);
            cipher.init(Cipher.DECRYPT_MODE, aesKey, spec);
            byte[] decryptedVal = cipher.doFinal(encryptedPasscodeBytes);
            // An empty string is returned both on failure and when the stored passcode was itself
            // empty.
            return new String(decryptedVal, StandardCharsets.UTF_8);
        } catch(Exception e){
            Logger.d("TAG", e.getMessage(), e);
        }
        return "";
    }

    /**
     * False when the passcode could not be encrypted and stored (no key, or the cipher failed).
     */
    public static boolean encryptPasscode(Context context, String passcode) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey aesKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION);
            // In encrypt mode the cipher picks its own IV, so it is read back and stored for
            // decryptPasscode to rebuild the GCM parameters.
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            // save the iv bytes, they will be needed for decryption
            byte[] iv = cipher.getIV();
            String vector = Base64.encodeToString(iv, Base64.DEFAULT);
            // Each call overwrites both the IV and the ciphertext preference, so only the latest
            // passcode can be decrypted.
            PrefsStore.putString(context, IV_PREF_KEY, vector);
            byte[] encryptedVal = cipher.doFinal(passcode.getBytes(StandardCharsets.UTF_8));
            String resEncKey = Base64.encodeToString(encryptedVal, Base64.DEFAULT);
            // PASSCODE_KEY is shared with RsaPasscodeCipher, so this replaces any RSA-encrypted
            // value held there.
            PrefsStore.putString(context, PasscodeStore.PASSCODE_KEY, resEncKey);
            return true;
        } catch (Exception e) {
            Logger.d("TAG", e.getMessage(), e);
        }
        return false;
    }

    /**
     * False both when the alias is missing and when the KeyStore cannot be loaded.
     */
    public static boolean hasAesKey() {
        try{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.isKeyEntry(KEY_ALIAS);
        } catch (Exception e){
            Logger.d("TAG", e.getMessage(), e);
        }
        return false;
    }
}
