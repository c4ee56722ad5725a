/*
 * Supplies a `FingerprintManager` to Dagger. Each `get()` resolves the `Context` provider and asks
 * `FingerprintModule.provideFingerprintManager` for the system service, with no caching.
 */
package security.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

@dagger.internal.DaggerGenerated
public final class FingerprintManagerFactory implements dagger.internal.Factory<FingerprintManager> {
    public final FingerprintModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public FingerprintManagerFactory(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FingerprintManagerFactory create(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        return new FingerprintManagerFactory(module, contextProvider);
    }

    public static FingerprintManager provideFingerprintManager(FingerprintModule module, Context context) {
        // `getSystemService` returns null when the class is not a supported system service;
        // `checkNotNullFromProvides` then throws a `NullPointerException` instead of passing null
        // on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFingerprintManager(context));
    }

    @Override
    public FingerprintManager get() {
        return provideFingerprintManager(this.module, this.contextProvider.get());
    }
}
