package security.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Supplies the FingerprintManager system service through FingerprintModule, with the Context drawn
 * from contextProvider.
 */
@dagger.internal.e_2
public final class FingerprintManagerFactory implements dagger.internal.Factory<FingerprintManager> {
    public final FingerprintModule module;
    public final inject.Provider<Context> contextProvider;

    public FingerprintManagerFactory(FingerprintModule module, inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FingerprintManagerFactory create(FingerprintModule module, inject.Provider<Context> contextProvider) {
        return new FingerprintManagerFactory(module, contextProvider);
    }

    /**
     * The static form lets callers obtain the service without building a factory instance.
     */
    public static FingerprintManager provideFingerprintManager(FingerprintModule module, Context context) {
        return dagger.internal.Preconditions.f(module.provideFingerprintManager(context));
    }

    @Override
    public FingerprintManager get() {
        return provideFingerprintManager(this.module, this.contextProvider.get());
    }
}
