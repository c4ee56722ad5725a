/*
 * Drives a fingerprint prompt's icon, message text and cancel button from `FingerprintManager`
 * authentication callbacks, and reports the outcome to a `Callback`. `startAuthentication` begins
 * a scan with a fresh `CancellationSignal`. The error, failure and help paths show an alert icon
 * and message, and most of them post `resetErrorRunnable` to restore the idle prompt after 1.6 s.
 * Views and the callback are held weakly, so each UI step first checks that they still exist.
 */
package security.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsarix.securitymanager.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class FingerprintDialogHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Delay before a shown error, failure or help message reverts to the idle prompt, and before a
     * scan error is reported to the callback.
     */
    public static final long ERROR_RESET_DELAY_MILLIS = 1_600L;
    public static final long SUCCESS_DELAY_MILLIS = 100L;

    /**
     * Weak references let the views and the callback be collected while this handler is still
     * referenced, so every use must null-check `get()`.
     */
    public WeakReference<ImageView> iconViewRef;
    public WeakReference<TextView> errorTextRef;
    public WeakReference<Button> cancelButtonRef;
    public WeakReference<Callback> callbackRef;

    public FingerprintManager fingerprintManager;

    /**
     * Set by `startAuthentication` and cleared by `cancelAuthentication`, which uses it to tell
     * whether there is a scan to cancel.
     */
    public CancellationSignal cancellationSignal = null;
    /**
     * Set before cancelling so the cancellation error the framework then delivers is neither shown
     * nor reported.
     */
    public boolean selfCancelled = false;

    /**
     * Kept as one instance so `removeCallbacks` can find and drop a pending reset before a new one
     * is posted.
     */
    public Runnable resetErrorRunnable = () -> resetUi();

    public static class AuthenticatorFactory {
        public final FingerprintManager fingerprintManager;

        @Inject
        public AuthenticatorFactory(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public FingerprintDialogHandler create(ImageView iconView, TextView errorTextView, Button cancelButton, Callback callback) {
            return new FingerprintDialogHandler(fingerprintManager,
                    iconView, errorTextView, cancelButton, callback);
        }
    }


    public FingerprintDialogHandler(FingerprintManager fingerprintManager,
                                    ImageView iconView, TextView errorTextView, Button cancelButton,
                                    Callback callback) {
        this.fingerprintManager = fingerprintManager;
        iconViewRef = new WeakReference<>(iconView);
        errorTextRef = new WeakReference<>(errorTextView);
        cancelButtonRef = new WeakReference<>(cancelButton);
        callbackRef = new WeakReference<>(callback);
    }


    private void resetUi() {
        TextView errorTextView = errorTextRef.get();
        if (errorTextView != null) {
            errorTextView.setTextColor(errorTextView.getResources()
                    .getColor(R.color.K, null));
            errorTextView.setText(errorTextView.getResources().getString(R.string.PASW_FING_TXT01));
        }
        ImageView iconView = iconViewRef.get();
        if (iconView != null) {
            iconView.setImageResource(R.drawable.icon_popup_finger_bl);
        }
    }


    /**
     * Posted after an error so the message stays visible for `ERROR_RESET_DELAY_MILLIS` before the
     * callback is told.
     */
    private void notifyErrorTimeout() {
        if(callbackRef.get() != null) {
            callbackRef.get().onError();
        }
    }

    private void notifySuccessDelayed() {
        if(callbackRef.get() != null) {
            callbackRef.get().onSuccess();
        }
    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public final void showError(int errMsgId, CharSequence errString) {
        TextView errorTextView = errorTextRef.get();
        ImageView iconView = iconViewRef.get();
        Button cancelButton = cancelButtonRef.get();

        // Needs both the text view and the icon view; the cancel button is touched only in the
        // lockout branch.
        if (errorTextView == null || iconView == null) {
            return;
        } else if ( errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            // exceed the number of trials and lock
            iconView.setImageResource(R.drawable.icon_popup_finger_alert);
            // On lockout the fixed lockout string replaces `errString`, the cancel button is
            // hidden, and no reset is posted, so no pending reset reverts the alert.
            errorTextView.setText(errorTextView.getResources().getString(R.string.PASW_FING_TXT05));
            cancelButton.setVisibility(View.GONE);

            errorTextView.removeCallbacks(resetErrorRunnable);
        } else {
            iconView.setImageResource(R.drawable.icon_popup_finger_alert);
            errorTextView.setText(errString);

            // Dropping any earlier reset first makes the 1.6 s countdown start from this newest
            // message.
            errorTextView.removeCallbacks(resetErrorRunnable);
            errorTextView.postDelayed(resetErrorRunnable, ERROR_RESET_DELAY_MILLIS);
        }
        errorTextView.setTextColor(errorTextView.getResources().getColor(R.color.K, null));
    }


    public final void showFailure(CharSequence failureString) {
        ImageView iconView = iconViewRef.get();
        if (iconView != null) {
            iconView.setImageResource(R.drawable.icon_popup_finger_alert);
        }
        TextView errorTextView = errorTextRef.get();
        if (errorTextView != null) {
            errorTextView.setText(failureString);
            errorTextView.setTextColor(errorTextView.getResources().getColor(R.color.K, null));

            errorTextView.removeCallbacks(resetErrorRunnable);
            errorTextView.postDelayed(resetErrorRunnable, ERROR_RESET_DELAY_MILLIS);
        }
    }

    public final void showHelp(int helpMsgId, CharSequence helpString) {
        TextView errorTextView = errorTextRef.get();
        ImageView iconView = iconViewRef.get();

        if (errorTextView == null || iconView == null) {
            return;
        } else if (helpMsgId == FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST) {
            // touch time short
            iconView.setImageResource(R.drawable.icon_popup_finger_alert);
            // `FINGERPRINT_ACQUIRED_TOO_FAST` gets a fixed string instead of `helpString`; every
            // other help code shows `helpString` as given.
            errorTextView.setText(errorTextView.getResources().getString(R.string.PASW_FING_TXT03));

            errorTextView.removeCallbacks(resetErrorRunnable);
            errorTextView.postDelayed(resetErrorRunnable, ERROR_RESET_DELAY_MILLIS);
        } else {
            iconView.setImageResource(R.drawable.icon_popup_finger_alert);
            errorTextView.setText(helpString);

            errorTextView.removeCallbacks(resetErrorRunnable);
            errorTextView.postDelayed(resetErrorRunnable, ERROR_RESET_DELAY_MILLIS);
        }
        errorTextView.setTextColor(errorTextView.getResources().getColor(R.color.K, null));
    }


    public void startAuthentication(FingerprintManager.CryptoObject cryptoObject) {
        if (!isFingerprintAvailable()) {
            return;
        }
        // A new signal is created per scan, since a `CancellationSignal` stays cancelled once
        // cancelled. `selfCancelled` is cleared so errors from this scan are shown again.
        cancellationSignal = new CancellationSignal();
        selfCancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */,
                this, null);
        ImageView iconView = iconViewRef.get();
        if (iconView != null) {
            iconView.setImageResource(R.drawable.icon_popup_finger_bl);
        }
    }


    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Once the callback has been collected, errors are neither shown nor reported.
        if(callbackRef.get() == null)
            return;

        if (!selfCancelled) {
            showError(errMsgId, errString);
            ImageView iconView = iconViewRef.get();
            if (iconView != null) {
                // Reporting is posted on the icon view, so it is skipped when that view is gone,
                // and it fires after the same 1.6 s as the message reset.
                iconView.postDelayed(this::notifyErrorTimeout,
                        ERROR_RESET_DELAY_MILLIS);
            }
        }
    }


    @Override
    public void onAuthenticationFailed() {
        TextView errorTextView = errorTextRef.get();
        if (errorTextView != null) {
            showFailure(errorTextView.getResources()
                    .getString(R.string.PASW_FING_TXT02));
        }
    }


    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showHelp(helpMsgId, helpString);
    }


    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        TextView errorTextView = errorTextRef.get();
        if (errorTextView != null) {
            // Cancels a pending reset so it cannot repaint the prompt while success is reported.
            // If the text view or icon view is gone, `onSuccess` is never called.
            errorTextView.removeCallbacks(resetErrorRunnable);
            ImageView iconView = iconViewRef.get();
            if (iconView != null) {
                iconView.postDelayed(this::notifySuccessDelayed, SUCCESS_DELAY_MILLIS);
            }
        }
    }

    /**
     * Receives the final outcome; `onError` fires only for errors not caused by
     * `cancelAuthentication`.
     */
    public interface Callback {
        void onSuccess();

        void onError();
    }
}
