package biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Looks up the device's biometric services once, before FingerprintAuthenticator is used.
 * init throws when the device has no fingerprint service at all; isServiceEnabled then tells
 * whether a given service (SERVICE_FINGERPRINT) is usable.
 */
@SuppressWarnings("deprecation")
public class SecurityManagerInitializer {
	public static final int SERVICE_FINGERPRINT = 0;

	private FingerprintManager fingerprintManager = null;

	public void init(Context context) throws UnsupportedOperationException
	{
		fingerprintManager = null;
		FingerprintManager manager = context.getSystemService(FingerprintManager.class);
		if (manager == null)
			throw new UnsupportedOperationException("no fingerprint service");

		fingerprintManager = manager;
	}

	/**
	 * False before a successful init, for an unknown service, and while the sensor is not
	 * detected.
	 */
	public boolean isServiceEnabled(int service)
	{
		if (service != SERVICE_FINGERPRINT || fingerprintManager == null)
			return false;

		try
		{
			return fingerprintManager.isHardwareDetected();
		}
		catch (SecurityException ex)
		{
			return false;
		}
	}
}
