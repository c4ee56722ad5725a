/*
 * Supplies an AES `KeyGenerator` to Dagger by calling `FingerprintModule.provideKeyGenerator` on
 * each `get()`; it needs no other dependency.
 */
package security.fingerprint;

import javax.crypto.KeyGenerator;

@dagger.internal.DaggerGenerated
public final class KeyGeneratorFactory implements dagger.internal.Factory<KeyGenerator> {
    public final FingerprintModule module;

    public KeyGeneratorFactory(FingerprintModule module) {
        this.module = module;
    }

    public static KeyGeneratorFactory create(FingerprintModule module) {
        return new KeyGeneratorFactory(module);
    }

    public static KeyGenerator provideKeyGenerator(FingerprintModule module) {
        // A lookup failure in the module yields null, which this check turns into a
        // `NullPointerException`.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyGenerator());
    }

    @Override
    public KeyGenerator get() {
        return provideKeyGenerator(this.module);
    }
}
