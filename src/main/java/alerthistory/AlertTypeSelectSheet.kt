/*
 * Shows a bottom sheet listing ten alert types, marks the chosen one, and reports the row the user
 * taps. onCreateView inflates the binding. onActivityCreated gives each row its label and its
 * AlertType code as a tag, then marks alertType through showAlertType. onClick passes the tapped
 * row's tag and label to listener and closes the sheet. alertType must be set before the sheet is
 * shown for the right row to be marked.
 */
package alerthistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.AlertTypeSelectSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.AlertType
import listener.AlertListener

class AlertTypeSelectSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Receives onTypeSelected when a row is tapped; when it is null, a tap only dismisses the
     * sheet.
     */
    internal var listener: AlertListener? = null

    /**
     * Assigned in onCreateView, so calling showAlertType before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AlertTypeSelectSheetBinding

    // ユーザ選択データ
    var alertType: AlertType = AlertType.ALL

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the root is returned to the fragment, which attaches it
        // itself.
        binding = AlertTypeSelectSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is ready. Each row gets its title from titleRes, its
     * code as the tag that onClick reads, and this sheet as its click listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // dataset
        binding.txt01.also {
            // Example: tapping this row reports AlertType.ALL.code together with this title text.
            it.text = getString(AlertType.ALL.titleRes)
            it.tag = AlertType.ALL.code
            it.setOnClickListener(this)
        }
        binding.txt02.also {
            it.text = getString(AlertType.INACTIVE_ACCOUNT.titleRes)
            it.tag = AlertType.INACTIVE_ACCOUNT.code
            it.setOnClickListener(this)
        }
        binding.txt03.also {
            it.text = getString(AlertType.LICENSE_PURCHASE.titleRes)
            it.tag = AlertType.LICENSE_PURCHASE.code
            it.setOnClickListener(this)
        }
        binding.txt04.also {
            it.text = getString(AlertType.USAGE.titleRes)
            it.tag = AlertType.USAGE.code
            it.setOnClickListener(this)
        }
        binding.txt05.also {
            it.text = getString(AlertType.REGISTER_EXCEED.titleRes)
            it.tag = AlertType.REGISTER_EXCEED.code
            it.setOnClickListener(this)
        }
        binding.txt06.also {
            it.text = getString(AlertType.LICENSE_EXPIRATION_WARNING.titleRes)
            it.tag = AlertType.LICENSE_EXPIRATION_WARNING.code
            it.setOnClickListener(this)
        }
        binding.txt07.also {
            it.text = getString(AlertType.LICENSE_EXPIRATION.titleRes)
            it.tag = AlertType.LICENSE_EXPIRATION.code
            it.setOnClickListener(this)
        }
        binding.txt08.also {
            it.text = getString(AlertType.MALWARE_INFECTION.titleRes)
            it.tag = AlertType.MALWARE_INFECTION.code
            it.setOnClickListener(this)
        }
        binding.txt09.also {
            it.text = getString(AlertType.POLICY_CHANGED.titleRes)
            it.tag = AlertType.POLICY_CHANGED.code
            it.setOnClickListener(this)
        }
        binding.txt10.also {
            it.text = getString(AlertType.SECURITY_WEAKNESS.titleRes)
            it.tag = AlertType.SECURITY_WEAKNESS.code
            it.setOnClickListener(this)
        }

        // initialize view
        showAlertType(alertType)
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Has the same effect as assigning listener directly.
     */
    fun setListener(l: AlertListener) {
        listener = l
    }

    /**
     * アラート種別の選択内容を画面に表示させます。
     *
     */
    fun showAlertType(alertType: AlertType) {
        // Every marker is hidden first so at most one ends up visible; iv01 is never touched here.
        binding.iv02.visibility = View.INVISIBLE
        binding.iv03.visibility = View.INVISIBLE
        binding.iv04.visibility = View.INVISIBLE
        binding.iv05.visibility = View.INVISIBLE
        binding.iv06.visibility = View.INVISIBLE
        binding.iv07.visibility = View.INVISIBLE
        binding.iv08.visibility = View.INVISIBLE
        binding.iv09.visibility = View.INVISIBLE
        binding.iv10.visibility = View.INVISIBLE
        // Example: USAGE leaves only iv04 visible, while ALL goes to else and leaves all nine
        // markers hidden.
        when (alertType) {
            AlertType.INACTIVE_ACCOUNT -> binding.iv02.visibility = View.VISIBLE
            AlertType.LICENSE_PURCHASE -> binding.iv03.visibility = View.VISIBLE
            AlertType.USAGE -> binding.iv04.visibility = View.VISIBLE
            AlertType.REGISTER_EXCEED -> binding.iv05.visibility = View.VISIBLE
            AlertType.LICENSE_EXPIRATION_WARNING -> binding.iv06.visibility = View.VISIBLE
            AlertType.LICENSE_EXPIRATION -> binding.iv07.visibility = View.VISIBLE
            AlertType.MALWARE_INFECTION -> binding.iv08.visibility = View.VISIBLE
            AlertType.POLICY_CHANGED -> binding.iv09.visibility = View.VISIBLE
            AlertType.SECURITY_WEAKNESS -> binding.iv10.visibility = View.VISIBLE
            else -> binding.iv02.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored and the sheet stays open.
        if (v == null) return

        // Both casts assume a tapped row: its tag is the AlertType code set in onActivityCreated
        // and the view is a TextView, otherwise a ClassCastException is thrown.
        listener?.onTypeSelected(v.tag as String, (v as TextView).text.toString())
        // Runs whether or not a listener was notified.
        dismiss()
    }
}
