/*
 * Wraps a `FingerprintAuthenticator` so callers can check fingerprint support and start a scan
 * that reports only success to a `FingerprintEventListener`. Both `isAvailable` and `start` first
 * initialize a `SecurityManagerInitializer` and require its fingerprint service to be enabled.
 * `start` then keeps the authenticator in `helper` and passes it the shared callback, which turns
 * a success result into `onEvent(0)`.
 */
package security.fingerprint;

import android.content.Context;

import biometric.FingerprintAuthenticator;
import biometric.SecurityManagerInitializer;

public class FingerprintController {
	public FingerprintEventListener listener = null;
	public FingerprintAuthenticator helper = null;

	public FingerprintAuthenticator.AuthenticatorEventListener callback = new FingerprintAuthenticator.AuthenticatorEventListener() {
		@Override
		public void onStart() {}

		@Override
		public void onCancel() {}

		@Override
		public void onResult(int code) {
			// only a result code of 0 is forwarded to the listener
			if(code == FingerprintAuthenticator.RESULT_SUCCESS)
			{
				if(listener != null)
				{
					listener.onEvent(0);
				}
			}
		}

		@Override
		public void onFinish() {}
	};

	public static boolean isAvailable(Context context)
	{
		SecurityManagerInitializer initializer = new SecurityManagerInitializer();
		try
		{
			initializer.init(context);
		}
		catch (Exception ex)
		{
			// Any initialization failure is treated as no fingerprint support.
			return false;
		}

		if(!initializer.isServiceEnabled(SecurityManagerInitializer.SERVICE_FINGERPRINT))
			return false;

		FingerprintAuthenticator authenticator = new FingerprintAuthenticator(context);
		return authenticator.isAvailable();
	}

	public void start(Context context)
	{
		SecurityManagerInitializer initializer = new SecurityManagerInitializer();
		try
		{
			initializer.init(context);
		}
		catch (Exception ignore) {}

		// Unlike `isAvailable`, an init failure here is ignored and the service check still runs;
		// when the check fails, `helper` keeps whatever value it already had.
		if(initializer.isServiceEnabled(SecurityManagerInitializer.SERVICE_FINGERPRINT)) {
			helper = new FingerprintAuthenticator(context);
		}

		if(helper != null && helper.isAvailable())
			helper.start(context, this.callback, true);
	}

	public void setListener(FingerprintEventListener listener) {
		this.listener = listener;
	}
}
