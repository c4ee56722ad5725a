package security.fingerprint;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Supplies the InputMethodManager through FingerprintModule, with the Context drawn from
 * contextProvider on each get().
 */
@dagger.internal.e_2
public final class InputMethodManagerFactory implements dagger.internal.Factory<InputMethodManager> {
    public final FingerprintModule module;
    public final inject.Provider<Context> contextProvider;

    public InputMethodManagerFactory(FingerprintModule module, inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static InputMethodManagerFactory create(FingerprintModule module, inject.Provider<Context> contextProvider) {
        return new InputMethodManagerFactory(module, contextProvider);
    }

    /**
     * The static form lets callers obtain the manager without building a factory instance.
     */
    public static InputMethodManager provideInputMethodManager(FingerprintModule module, Context context) {
        return dagger.internal.Preconditions.f(module.provideInputMethodManager(context));
    }

    @Override
    public InputMethodManager get() {
        return provideInputMethodManager(this.module, this.contextProvider.get());
    }
}
