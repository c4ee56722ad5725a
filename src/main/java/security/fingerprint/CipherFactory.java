/*
 * Supplies a `Cipher` to Dagger by delegating to `FingerprintModule.provideCipher`, with a
 * `KeyStore` fetched from the provider on each `get()`.
 */
package security.fingerprint;

import java.security.KeyStore;

import javax.crypto.Cipher;

@dagger.internal.DaggerGenerated
public final class CipherFactory implements dagger.internal.Factory<Cipher> {
    public final FingerprintModule module;
    public final javax.inject.Provider<KeyStore> keyStoreProvider;

    public CipherFactory(FingerprintModule module, javax.inject.Provider<KeyStore> keyStoreProvider) {
        this.module = module;
        this.keyStoreProvider = keyStoreProvider;
    }

    public static CipherFactory create(FingerprintModule module, javax.inject.Provider<KeyStore> keyStoreProvider) {
        return new CipherFactory(module, keyStoreProvider);
    }

    public static Cipher provideCipher(FingerprintModule module, KeyStore keyStore) {
        // `checkNotNullFromProvides` throws a `NullPointerException` instead of returning null, so
        // a module that yields no cipher fails here at injection time.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCipher(keyStore));
    }

    @Override
    public Cipher get() {
        return provideCipher(this.module, this.keyStoreProvider.get());
    }
}
