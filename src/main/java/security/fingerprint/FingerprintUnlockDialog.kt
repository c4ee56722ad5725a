package security.fingerprint

import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.ui.binding.FingerprintDialogContainerBinding
import javax.inject.Provider

/**
 * The fingerprint prompt over the PIN lock: a recognised finger calls onUnlocked; Cancel, back or
 * an error the sensor reports (lockout among them) close it and leave the PIN keypad.
 * The dialog is the handler's callback, so it stays reachable (the handler holds it weakly) while
 * it is shown.
 */
class FingerprintUnlockDialog(activity: Activity, private val onUnlocked: () -> Unit) :
    Dialog(activity), FingerprintDialogHandler.Callback {

    private val binding = FingerprintDialogContainerBinding.inflate(layoutInflater)

    // The module's FingerprintManager, through the factories Dagger generated for the handler.
    private val handler = AuthenticatorFactory_Factory.create(
        FingerprintManagerFactory.create(FingerprintModule(), Provider<Context> { activity.applicationContext })
    ).get().create(binding.fingerprintIcon, binding.fingerprintStatus, binding.cancelButton, this)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.cancelButton.setOnClickListener { cancel() }
        setOnShowListener { handler.startAuthentication(null) }
        setOnDismissListener { handler.cancelAuthentication() }
    }

    override fun onSuccess() {
        dismiss()
        onUnlocked()
    }

    override fun onError() = dismiss()
}
