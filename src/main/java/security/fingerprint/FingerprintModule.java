/*
 * Declares the Dagger providers for the fingerprint screens' crypto objects, system services and
 * default preferences. None is scoped, so each provider builds or looks up its value on every
 * call. The context-based providers take the `Context` supplied by the graph.
 */
package security.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import dagger.Module;
import dagger.Provides;

@Module
@SuppressWarnings("unused")
public class FingerprintModule {

    @Provides
    public Cipher provideCipher(KeyStore keyStore) {
        // Lookup failures are swallowed and yield null, which the matching factory's non-null
        // check turns into a `NullPointerException` at injection. The key store and key generator
        // providers below behave the same way.
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (Exception e) {
            ;
        }
        return cipher;
    }

    @Provides
    public KeyStore provideKeyStore() {
        KeyStore keyStore = null;
        try {
            // The `AndroidKeyStore` instance is returned without `load`, so callers must load it
            // before reading keys.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception ex) {
            ;
        }
        return keyStore;
    }

    @Provides
    public KeyGenerator provideKeyGenerator() {
        KeyGenerator keyGenerator = null;
        try {
            // The AES generator is bound to the `AndroidKeyStore` provider, so the keys it
            // generates are kept in that store.
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        } catch (Exception e) {
            ;
        }
        return keyGenerator;
    }

    @Provides
    public FingerprintManager provideFingerprintManager(Context context) {
        return context.getSystemService(FingerprintManager.class);
    }

    @Provides
    public KeyguardManager provideKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    @Provides
    public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
