/*
 * Supplies the default `SharedPreferences` for the resolved `Context` to Dagger via
 * `FingerprintModule.provideSharedPreferences` on each `get()`.
 */
package security.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

@dagger.internal.DaggerGenerated
public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    public final FingerprintModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesFactory(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(FingerprintModule module, Context context) {
        // Any null from the module becomes a `NullPointerException`, so the injected preferences
        // are never null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // The context is resolved anew per call, and
        // `PreferenceManager.getDefaultSharedPreferences` picks the default preferences file for
        // that context's package.
        return provideSharedPreferences(this.module, this.contextProvider.get());
    }
}
