/*
 * Supplies the `AndroidKeyStore` `KeyStore` to Dagger through `FingerprintModule.provideKeyStore`,
 * creating a new, unloaded instance on each `get()`.
 */
package security.fingerprint;

import java.security.KeyStore;

@dagger.internal.DaggerGenerated
public final class KeyStoreFactory implements dagger.internal.Factory<KeyStore> {
    public final FingerprintModule module;

    public KeyStoreFactory(FingerprintModule module) {
        this.module = module;
    }

    public static KeyStoreFactory create(FingerprintModule module) {
        return new KeyStoreFactory(module);
    }

    public static KeyStore provideKeyStore(FingerprintModule module) {
        // A null from a failed lookup surfaces here as a `NullPointerException`.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyStore());
    }

    @Override
    public KeyStore get() {
        return provideKeyStore(this.module);
    }
}
