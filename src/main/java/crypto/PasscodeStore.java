/*
 * Gives the passcode stored in preferences to callers, sending reads and writes to AesKeystore
 * with the Context given at construction and using RsaPasscodeCipher only to read an RSA-encrypted
 * value. refreshPasscode recreates the AES key, then reads the RSA value and writes it back with
 * AES; the read must come first because both ciphers use the same preference.
 */
package crypto;

import android.content.Context;

import app.dialog2.Logger;

public class PasscodeStore {
    public Context context;
    public static final String PASSCODE_KEY = "res_enc_passcode";
    public PasscodeStore(Context aContext) {
        context = aContext;
    }

    /**
     * creates a new AES key and re-encrypts with it the passcode held under the RSA key, if any
     */
    public void refreshPasscode() {
        AesKeystore.createAesKey();
        String rsaPasscode = loadPasscode();
        if(rsaPasscode != null) {
            storePasscode(rsaPasscode);
        }
    }


    public final String loadPasscode(){
        if(RsaPasscodeCipher.hasRsaKey()) {
            String rsaPasscode = RsaPasscodeCipher.decryptPasscode(context);
            // An empty decryption is treated like a missing one and gives null, so refreshPasscode
            // skips the write.
            if(rsaPasscode != null && rsaPasscode.length() > 0){
                return rsaPasscode;
            }
        }
        return null;
    }

    /**
     * The preference key argument is ignored; the result is the AES-decrypted passcode, or an
     * empty string on failure.
     */
    public String getPasscode(String aPreferKey) {
        return readEncryptedPasscode();
    }

    public final String readEncryptedPasscode(){
        return AesKeystore.decryptPasscode(context);
    }

    public boolean hasKeyEntry(){
        try{
            return AesKeystore.hasAesKey();
        }catch (Exception e){
            Logger.d("TAG", e.getMessage(), e);
        }
        return false;
    }


    /**
     * Only the first argument is stored; the second is ignored.
     */
    public void savePasscode(String aPassCodeKey, String aPreferKey){
        storePasscode(aPassCodeKey);
    }

    public final boolean storePasscode(String aPasscode){
        return AesKeystore.encryptPasscode(context, aPasscode);
    }
}
