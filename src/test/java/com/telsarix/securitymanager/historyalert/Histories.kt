package com.telsarix.securitymanager.historyalert

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.OscManager
import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import bridge.LoginJavascriptInterface
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.telsarix.securitymanager.R
import l6.StatusResData
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ConsoleStubServer
import support.idleUntil
import java.text.DateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone

/** Signs in as the console's login page does; the returned screen opens pages as the app's screens do. */
fun signIn(server: ConsoleStubServer, email: String, password: String): Activity {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    LoginJavascriptInterface(host, true, {}, {}).loginResult(server.login(email, password))
    return host
}

/** The screen host was asked to open, created as the system would. */
fun <T : Activity> opened(host: Activity, type: Class<T>): T {
    val intent = shadowOf(host).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.shown(id: Int): Boolean = findViewById<View>(id).visibility == View.VISIBLE

/** Waits for the list to show n rows and lays them out. */
fun Activity.rows(listId: Int, n: Int): RecyclerView {
    val list = findViewById<RecyclerView>(listId)
    idleUntil { list.adapter!!.itemCount == n }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return list
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** Taps the "more" row, the list's last. */
fun RecyclerView.more() {
    val button = row(adapter!!.itemCount - 1).findViewById<View>(R.id.more_view_button)
    assertEquals(View.VISIBLE, button.visibility)
    button.performClick()
}

fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the view in the latest dialog (a sheet or an alert) that shows text. */
fun tapInDialog(text: String) {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(root)!!.performClick()
    idleUntil { true }
}

/** Texts of the latest dialog. */
fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

/** Picks day in the MaterialDatePicker that tapping field opens (typed in its text mode) and confirms. */
fun FragmentActivity.pickDate(field: View, tag: String, day: LocalDate) {
    field.performClick()
    idleUntil { supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
    val picker = supportFragmentManager.findFragmentByTag(tag) as MaterialDatePicker<*>
    val root = picker.requireDialog().window!!.decorView
    root.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
    idleUntil { root.findViewById<View?>(com.google.android.material.R.id.mtrl_picker_text_input_date) != null }
    val format = DateFormat.getDateInstance(DateFormat.SHORT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    root.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
        .setText(format.format(Date.from(day.atStartOfDay(ZoneOffset.UTC).toInstant())))
    root.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    idleUntil { supportFragmentManager.findFragmentByTag(tag) == null }
}

/** The console's unread counts, as the home screen reads them. */
fun unread(host: Activity): StatusResData.MessageCount {
    var got: StatusResData? = null
    OscManager(host).requestStatus(object : ResponseCallback<StatusResData> {
        override fun onSuccess(resData: StatusResData) { got = resData }
        override fun onFailure(t: Throwable?, errorInfo: ErrorInfo?) = throw AssertionError("message-cnt failed")
    })
    idleUntil { got != null }
    return got!!.datas!!
}
