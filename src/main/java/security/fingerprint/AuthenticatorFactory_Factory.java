/*
 * Supplies `FingerprintDialogHandler.AuthenticatorFactory` instances to Dagger. `get()` pulls a
 * `FingerprintManager` from the injected provider and hands it to the static
 * `provideAuthenticatorFactory`, which builds a new factory on every call, so nothing is cached
 * here.
 */
package security.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

@dagger.internal.DaggerGenerated
public final class AuthenticatorFactory_Factory implements dagger.internal.Factory<FingerprintDialogHandler.AuthenticatorFactory> {
    public final javax.inject.Provider<FingerprintManager> fingerprintManagerProvider;

    public AuthenticatorFactory_Factory(javax.inject.Provider<FingerprintManager> fingerprintManagerProvider) {
        this.fingerprintManagerProvider = fingerprintManagerProvider;
    }

    public static AuthenticatorFactory_Factory create(javax.inject.Provider<FingerprintManager> fingerprintManagerProvider) {
        return new AuthenticatorFactory_Factory(fingerprintManagerProvider);
    }

    public static FingerprintDialogHandler.AuthenticatorFactory provideAuthenticatorFactory(FingerprintManager fingerprintManager) {
        return new FingerprintDialogHandler.AuthenticatorFactory(fingerprintManager);
    }

    @Override
    public FingerprintDialogHandler.AuthenticatorFactory get() {
        // The provider is resolved at each call, so each returned factory holds whatever manager
        // the provider yields at that moment.
        return provideAuthenticatorFactory(fingerprintManagerProvider.get());
    }
}
