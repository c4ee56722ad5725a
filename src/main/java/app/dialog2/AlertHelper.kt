/*
 * Builds and shows the app's dialogs and tooltips from layout resources. A caller fills a
 * DialogBundle with texts and callbacks and passes it to createDialog or showDialog. The companion
 * inflates a layout, wraps it in an AlertDialog, fills the text views and binds each button to a
 * private handler that runs the matching callback first and then dismisses the dialog. The warn
 * and exit-choice variants take the same path, but they show the dialog themselves and ignore
 * touches outside it. showTooltip builds a tooltip that closes when its text is tapped and passes
 * its dismissal on to an optional listener.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.telsarix.securitymanager.R
import tooltip.Tooltip
import tooltip.TooltipAnimation

class AlertHelper {

    /**
     * Every field is optional. A default bundle gives a dialog with empty title and message, the
     * default button strings, and buttons that only close it; positiveColor true paints the OK
     * button in the warning color.
     */
    data class DialogBundle(
            var title: String? = null,
            var message: String? = null,
            var negativeTxt: String? = null,
            var negativeAction: (() -> Unit)? = null,
            var positiveTxt: String? = null,
            var positiveAction: (() -> Unit)? = null,
            var cancelAction: DialogInterface.OnCancelListener? = null,
            var positiveColor: Boolean = false //Ok 버튼에 경고 색상을 적용하기 위함
    )

    /**
     * Alert Helper 객체
     */
    companion object AlertUtilHelper {

        /**
         * Dialog를 생성 함.
         *
         * @param aContext - Context
         * @param bundle - 번들
         */
        fun createDialog(aContext: Context, bundle: DialogBundle): AlertDialog {

            val view: View = LayoutInflater.from(aContext).inflate(R.layout.dialog_no_icon_msg, null, false)

            // Being cancelable lets the back key close the dialog, and that is what fires
            // cancelAction.
            val builder: AlertDialog.Builder = AlertDialog.Builder(aContext)
                    .also {
                        it.setCancelable(true)
                        it.setView(view)
                    }

            // The dialog has to exist before the buttons are bound, because their click lambdas
            // capture it in order to dismiss it.
            val dialog: AlertDialog = builder.create()

            view.findViewById<TextView>(R.id.dialog_title).text = bundle.title
            view.findViewById<TextView>(R.id.dialog_content).text = bundle.message

            val positiveBtn: Button = view.findViewById<Button>(R.id.btnOk).also btnOk@{
                it.text = bundle.positiveTxt ?: aContext.getString(R.string.COM_BTN_YES) // Set text OR Default
                it.setOnClickListener { onOkClick(bundle, dialog, it) } // Bind Listener
            }

            view.findViewById<Button>(R.id.btnCancel).also btnCancel@{
                it.text = bundle.negativeTxt ?: aContext.getString(R.string.COM_BTN_NO) // Set Text OR Default
                it.setOnClickListener { onCancelClick(bundle, dialog, it) } // Bind Listener
            }

            // This listener fires only on a cancel, from the back key or a touch outside. A button
            // closes the dialog with dismiss, which does not call it. A null cancelAction leaves
            // no listener.
            dialog.setOnCancelListener(bundle.cancelAction) // Set Cancel Listener

            if (bundle.positiveColor) {
                positiveBtn.setTextColor(ContextCompat.getColor(aContext, R.color.pw_warn))
            }

            return dialog
        }

        private fun onOkClick(dialogBundle: DialogBundle, dialog: AlertDialog, view: View) {
            // The callback runs before dismiss, so if it throws, the dialog stays open.
            dialogBundle.positiveAction?.invoke()
            dialog.dismiss()
        }

        private fun onCancelClick(dialogBundle: DialogBundle, dialog: AlertDialog, view: View) {
            dialogBundle.negativeAction?.invoke()
            dialog.dismiss()
        }

        /**
         * The clicked view is passed to the listener. With a null listener the click only closes
         * the dialog.
         */
        private fun onLeftClick(listener: View.OnClickListener?, dialog: AlertDialog, view: View) {
            listener?.onClick(view)
            dialog.dismiss()
        }

        private fun onRightClick(listener: View.OnClickListener?, dialog: AlertDialog, view: View) {
            listener?.onClick(view)
            dialog.dismiss()
        }

        /**
         * With hideLeft true, the left button is set to GONE and takes no space, and leftText and
         * leftListener are never read. Null button texts fall back to the shared No and Yes string
         * resources.
         */
        private fun showWarnDialog(context: Context, title: String?, des: String?, leftText: String?,
                           leftListener: View.OnClickListener?, rightText: String?, rightListener: View.OnClickListener?,
                           hideLeft: Boolean) {

            val view = LayoutInflater.from(context).inflate(R.layout.dialog_warn, null, false)

            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    .also {
                        it.setCancelable(true)
                        it.setView(view)
                    }

            val dialog: AlertDialog = builder.create()

            view.findViewById<TextView>(R.id.tv_ttl).text = title
            view.findViewById<TextView>(R.id.tv_des01).text = des
            if (hideLeft) {
                view.findViewById<Button>(R.id.btn_left).visibility = View.GONE
            } else {
                view.findViewById<Button>(R.id.btn_left).text = leftText ?: context.getText(R.string.COM_BTN_NO)
                view.findViewById<Button>(R.id.btn_left).setOnClickListener { onLeftClick(leftListener, dialog, it) }
            }
            view.findViewById<Button>(R.id.btn_right).text = rightText ?: context.getText(R.string.COM_BTN_YES)
            view.findViewById<Button>(R.id.btn_right).setOnClickListener { onRightClick(rightListener, dialog, it) }

            // Touches outside are ignored, but the dialog is still cancelable, so the back key
            // closes it without running any listener.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        /**
         * 종료 선택 다이알로그
         */
        private fun showExitChoiceDialog(context: Context, bundle: DialogBundle) {
            // Only title, message, negativeAction and positiveAction are read from the bundle.
            // Both buttons keep the texts set in the layout.
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.dialog_exit_choice_msg, null, false
            )
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                .also {
                    it.setCancelable(true)
                    it.setView(view)
                }
            val dialog: AlertDialog = builder.create()
            view.findViewById<TextView>(R.id.dialog_title).text = bundle.title
            view.findViewById<TextView>(R.id.dialog_content).text = bundle.message
            view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                onExitCancelClick(bundle, dialog, it)
            }
            view.findViewById<Button>(R.id.btnExit).setOnClickListener {
                onExitClick(bundle, dialog, it)
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        private fun onExitCancelClick(
            bundle: DialogBundle,
            dialog: AlertDialog,
            it: View
        ) {
            bundle.negativeAction?.invoke()
            dialog.dismiss()
        }

        private fun onExitClick(
            bundle: DialogBundle,
            dialog: AlertDialog,
            it: View
        ) {
            bundle.positiveAction?.invoke()
            dialog.dismiss()
        }

        /**
         * showInfo and showNotice make the same call: a single button with the OK string and no
         * listener, so tapping it only closes the dialog.
         */
        fun showInfo(context: Context, title: String, des: String) {
            showWarnDialog(context, title, des, null, null, context.getString(R.string.COM_BTN_OK), null, true)
        }

        /**
         * btnAction receives the clicked button and runs before the dialog closes.
         */
        fun showActionDialog(context: Context, title: String, des: String, btnText: String, btnAction: View.OnClickListener) {
            showWarnDialog(context, title, des, null, null, btnText, btnAction, true)
        }

        fun showNotice(context: Context, title: String, des: String) {
            showWarnDialog(context, title, des, null, null, context.getString(R.string.COM_BTN_OK), null, true)
        }

        /**
         * 종료 Dialog
         */
        fun showEndDialog(activity: Activity){
            // Only positiveAction is set, so the cancel button just closes the dialog. The exit
            // button calls finishAffinity, which finishes this activity and the ones below it in
            // the task that share its affinity.
            showExitChoiceDialog(activity, AlertHelper.DialogBundle().also {
                it.title = activity.getString(R.string.COM_END_TTL) // 타이틀
                it.message = activity.getString(R.string.COM_END_TXT) // 텍스트
                it.positiveAction = {
                    activity.finishAffinity()
                }
            })
        }

        /**
         * createDialog returns the dialog without showing it; this shows it straight away.
         */
        fun showDialog(aContext: Context, bundle: DialogBundle) {
            createDialog(aContext, bundle).show()
        }

        /**
         * Tooltip 보여주기
         */
        fun showTooltip(
                context: Context,
                des: String,
                root: ViewGroup,
                anchor: View,
                callback: Tooltip.DismissListener?
        ): Tooltip? {
            // This nullable var is captured by the text's click lambda, which reads it at click
            // time. By then it holds the built tooltip assigned below.
            var tooltip: Tooltip? = null
            val view = LayoutInflater.from(context).inflate(R.layout.layout_tooltip, root, false)
            val textDes: TextView = view.findViewById(R.id.text_des)
            textDes.text = des
            textDes.setOnClickListener { dismissTooltip(tooltip, it) }

            val builder = Tooltip.Builder(context).apply {
                anchorView = anchor
                gravity = Tooltip.BOTTOM
                contentView = view
                rootView = root
                dismissOnTouch = true
                tip = Tooltip.Tip(context.resources.getDimensionPixelOffset(R.dimen.tooltip_tip_width)
                        , context.resources.getDimensionPixelOffset(R.dimen.tooltip_tip_height)
                        , ContextCompat.getColor(context, R.color.Tooltip1_BG)
                        , 0)
                animation = TooltipAnimation(TooltipAnimation.FADE, 300, false)
                autoAdjust = true
                duration = 20000
                // Passes the dismissal on to callback; with a null callback nothing happens.
                onDismiss = { invokeTooltipCallback(callback) }
            }
            val built = builder.build()
            tooltip = built
            return built
        }

        private fun dismissTooltip(tooltip: Tooltip?, view: View) {
            tooltip?.dismiss()
        }

        private fun invokeTooltipCallback(callback: Tooltip.DismissListener?) {
            callback?.onDismiss()
        }
    }
}
