package security.fingerprint;

import java.security.KeyStore;

import javax.crypto.Cipher;

/**
 * Supplies a Cipher from FingerprintModule, taking the KeyStore from keyStoreProvider.
 */
@dagger.internal.e_2
public final class CipherFactory implements dagger.internal.Factory<Cipher> {
    public final FingerprintModule module;
    public final inject.Provider<KeyStore> keyStoreProvider;

    public CipherFactory(FingerprintModule module, inject.Provider<KeyStore> keyStoreProvider) {
        this.module = module;
        this.keyStoreProvider = keyStoreProvider;
    }

    public static CipherFactory create(FingerprintModule module, inject.Provider<KeyStore> keyStoreProvider) {
        return new CipherFactory(module, keyStoreProvider);
    }

    public static Cipher provideCipher(FingerprintModule module, KeyStore keyStore) {
        return dagger.internal.Preconditions.f(module.provideCipher(keyStore));
    }

    @Override
    public Cipher get() {
        // Each get() asks the provider for a KeyStore and the module for a new Cipher.
        return provideCipher(this.module, this.keyStoreProvider.get());
    }
}
