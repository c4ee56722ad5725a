package security.fingerprint;

/**
 * Told by FingerprintController when a fingerprint authentication succeeded (event 0).
 */
public interface FingerprintEventListener {
	void onEvent(int event);
}
