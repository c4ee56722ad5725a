/*
 * Supplies a `KeyguardManager` to Dagger. Each `get()` resolves the `Context` provider and passes
 * it to `FingerprintModule.provideKeyguardManager`, which looks up the system service.
 */
package security.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

@dagger.internal.DaggerGenerated
public final class KeyguardManagerFactory implements dagger.internal.Factory<KeyguardManager> {
    public final FingerprintModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public KeyguardManagerFactory(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static KeyguardManagerFactory create(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        return new KeyguardManagerFactory(module, contextProvider);
    }

    public static KeyguardManager provideKeyguardManager(FingerprintModule module, Context context) {
        // A null system service is rejected here with a `NullPointerException` instead of being
        // injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyguardManager(context));
    }

    @Override
    public KeyguardManager get() {
        // The context is resolved on each call, so this factory caches no manager.
        return provideKeyguardManager(this.module, this.contextProvider.get());
    }
}
