package biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * One fingerprint authentication over FingerprintManager, reported to an AuthenticatorEventListener:
 * onStart when the sensor listens, onResult with a RESULT_ code, onCancel when the system or the
 * user cancelled it, and onFinish once the session is over.
 */
@SuppressWarnings("deprecation")
public class FingerprintAuthenticator {
	/** The finger matched an enrolled one. */
	public static final int RESULT_SUCCESS = 0;
	/** A finger was read but did not match. */
	public static final int RESULT_NOT_MATCHED = 1;
	/** Too many attempts: the sensor is locked out for a while (or until the device is unlocked). */
	public static final int RESULT_LOCKOUT = 2;
	/** Any other error (sensor unavailable, timeout, no space, ...), or authentication could not start. */
	public static final int RESULT_ERROR = 3;

	public interface AuthenticatorEventListener {
		void onStart();

		void onCancel();

		void onResult(int code);

		void onFinish();
	}

	private final FingerprintManager fingerprintManager;
	private CancellationSignal cancellationSignal = null;

	public FingerprintAuthenticator(Context context)
	{
		fingerprintManager = context.getSystemService(FingerprintManager.class);
	}

	/**
	 * True when the sensor is there and at least one fingerprint is enrolled.
	 */
	public boolean isAvailable()
	{
		if (fingerprintManager == null)
			return false;
		try
		{
			return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
		}
		catch (SecurityException ex)
		{
			return false;
		}
	}

	/**
	 * Starts listening for a finger; a session still running is cancelled first.
	 *
	 * @param retryOnMismatch true: a finger that does not match is reported (RESULT_NOT_MATCHED)
	 *                        and the sensor keeps listening; false: that ends the session.
	 */
	public void start(Context context, final AuthenticatorEventListener listener, final boolean retryOnMismatch)
	{
		if (cancellationSignal != null)
		{
			cancellationSignal.cancel();
			cancellationSignal = null;
		}
		if (!isAvailable())
		{
			listener.onResult(RESULT_ERROR);
			listener.onFinish();
			return;
		}

		final CancellationSignal signal = new CancellationSignal();
		cancellationSignal = signal;
		FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
			private boolean finished = false;

			private void finish()
			{
				if (finished)
					return;
				finished = true;
				if (cancellationSignal == signal)
					cancellationSignal = null;
				listener.onFinish();
			}

			@Override
			public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
			{
				if (finished)
					return;
				listener.onResult(RESULT_SUCCESS);
				finish();
			}

			@Override
			public void onAuthenticationFailed()
			{
				if (finished)
					return;
				listener.onResult(RESULT_NOT_MATCHED);
				if (!retryOnMismatch)
				{
					// finish first, so the cancel error that follows is ignored
					finish();
					signal.cancel();
				}
			}

			@Override
			public void onAuthenticationError(int errorCode, CharSequence errString)
			{
				if (finished)
					return;
				if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
						|| errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED)
				{
					listener.onCancel();
				}
				else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
						|| errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT)
				{
					listener.onResult(RESULT_LOCKOUT);
				}
				else
				{
					listener.onResult(RESULT_ERROR);
				}
				finish();
			}
		};

		try
		{
			// With a null Handler the callbacks arrive on the main thread.
			fingerprintManager.authenticate(null, signal, 0, callback, null);
		}
		catch (SecurityException ex)
		{
			cancellationSignal = null;
			listener.onResult(RESULT_ERROR);
			listener.onFinish();
			return;
		}
		listener.onStart();
	}
}
