/*
 * Supplies an `InputMethodManager` to Dagger by resolving the `Context` provider on each `get()`
 * and delegating to `FingerprintModule.provideInputMethodManager`.
 */
package security.fingerprint;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

@dagger.internal.DaggerGenerated
public final class InputMethodManagerFactory implements dagger.internal.Factory<InputMethodManager> {
    public final FingerprintModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public InputMethodManagerFactory(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static InputMethodManagerFactory create(FingerprintModule module, javax.inject.Provider<Context> contextProvider) {
        return new InputMethodManagerFactory(module, contextProvider);
    }

    public static InputMethodManager provideInputMethodManager(FingerprintModule module, Context context) {
        // The module casts the result of `getSystemService(INPUT_METHOD_SERVICE)`; a null result
        // makes `checkNotNullFromProvides` throw a `NullPointerException` rather than inject null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInputMethodManager(context));
    }

    @Override
    public InputMethodManager get() {
        // No instance is cached; each injection goes through the module again.
        return provideInputMethodManager(this.module, this.contextProvider.get());
    }
}
