/*
 * Shows a filter panel for login history with a start date, an end date and a keyword, and reports
 * the chosen filter to the host. The date text views are filled from Material date pickers. After
 * each pick, isStartNotAfterEnd checks the order of the two dates and may show an alert and clear
 * the field just picked. Typing in the keyword box runs afterTextChanged, which enables or
 * disables search and shows or hides the clear icon. Pressing search builds a LoginHistoryReqData
 * from the three fields and passes it to the listener the host registered. Host setters touch the
 * lateinit binding, so they must run only after onCreateView.
 */
package app.loginhistory

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.loginhistory2.LoginHistoryReqData
import app.ui.binding.FragmentLoginHistoryFilterBinding
import callback.ResponseListener
import com.telsarix.securitymanager.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Locale
import app.dialog2.AlertHelper
import util.DateUtils
import app.dialog2.Logger

/**
 * The fragment is its own TextWatcher on the keyword box, so the three overrides below receive
 * every edit.
 */
class FilterLoginHistoryFragment : Fragment(), TextWatcher {

    /**
     * Assigned in onCreateView, so any public setter called before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginHistoryFilterBinding
    /**
     * Kept from onCreateView and shared by both date fields; each click calls build() to get a new
     * dialog with the same constraints and theme.
     */
    private lateinit var datePickerBuilder: MaterialDatePicker.Builder<Long>
    /**
     * Both listeners stay null until the host sets them, and every call site uses ?. so an unset
     * listener is a no-op.
     */
    private var clearListener: (() -> Unit)? = null
    private var filterListener: ResponseListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginHistoryFilterBinding.inflate(inflater, container, false)

        // DateValidatorPointBackward.now() disables every day after the current moment, so neither
        // date can be chosen in the future.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(com.google.android.material.datepicker.DateValidatorPointBackward.now())

        val dateRangePickerBuilder = MaterialDatePicker.Builder.datePicker()
        dateRangePickerBuilder.setCalendarConstraints(constraintsBuilder.build())
        dateRangePickerBuilder.setTheme(R.style.DatePicker)



        datePickerBuilder = dateRangePickerBuilder
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Search enablement and field highlighting are recomputed in afterTextChanged on every
        // keyword edit.
        binding.etKeyword.addTextChangedListener(this)
        // When the keyword box loses focus, the soft keyboard is hidden using that box's window
        // token.
        binding.etKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.etKeyword.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        binding.ivClose.setOnClickListener(this::onResetClicked)
        binding.ivSearchDelete.setOnClickListener(this::onClearClicked)
        binding.tvStartDate.setOnClickListener(this::onStartDateClicked)
        binding.tvEndDate.setOnClickListener(this::onEndDateClicked)
        binding.btnSearch.setOnClickListener(this::onSearchClicked)
        // Search starts disabled; a keyword, valid dates or setSearchEnabled turns it on later.
        binding.btnSearch.isEnabled = false
        // Swallow all touches on the filter panel
        binding.clLoginHistoryFilter.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    /**
     * The clear listener always runs first. The date fields are cleared only when at least one of
     * them is empty. For example, if start is filled and end is empty, both become empty; if both
     * are filled, the method returns and leaves them.
     */
    private fun onResetClicked(view: View) {
        clearListener?.invoke()
        if (binding.tvStartDate.text.length != 0
            && binding.tvEndDate.text.length != 0
        ) return
        binding.tvStartDate.text = ""
        binding.tvEndDate.text = ""
    }

    /**
     * Clearing the text fires afterTextChanged with empty input, which hides the clear icon and
     * disables search unless both dates are set.
     */
    private fun onClearClicked(view: View) {
        binding.etKeyword.text.clear()
    }

    /**
     * The positive button sends the picked UTC millis to StartDatePickerCallback; the tag names
     * the dialog in the activity's fragment manager.
     */
    private fun onStartDateClicked(view: View) {
        val datePicker = datePickerBuilder.build()
        val callback = StartDatePickerCallback()
        datePicker.addOnPositiveButtonClickListener {
            callback.onDateSelected(it)
        }
        datePicker.show(requireActivity().supportFragmentManager, "START_DATE_PICKER")
    }

    /**
     * Same flow as the start picker, but the result goes to EndDatePickerCallback and fills the
     * end field.
     */
    private fun onEndDateClicked(view: View) {
        val datePicker = datePickerBuilder.build()
        val callback = EndDatePickerCallback()
        datePicker.addOnPositiveButtonClickListener {
            callback.onDateSelected(it)
        }
        datePicker.show(requireActivity().supportFragmentManager, "END_DATE_PICKER")
    }

    /**
     * The filter is submitted before the button state is recomputed. Afterwards search stays
     * enabled when both dates are set, and otherwise only when the keyword is non-empty.
     */
    private fun onSearchClicked(view: View) {
        submitFilter()
        val btnSearch = binding.btnSearch
        if (binding.tvStartDate.text.length > 0 && binding.tvEndDate.text.length > 0) {
            btnSearch.isEnabled = true
            updateFieldBackgrounds()
        } else {
            btnSearch.isEnabled = !(binding.etKeyword.text.isNullOrEmpty())
            updateFieldBackgrounds()
        }
    }

    /**
     * Turns every field border grey, removing the blue highlight that marks the last edited field.
     */
    private fun updateFieldBackgrounds() {
        binding.etKeyword.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
        binding.tvStartDate.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
        binding.tvEndDate.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
    }

    /**
     * With a non-empty keyword, search is disabled only when exactly one date is filled. For
     * example, start set, end empty and keyword "a" gives disabled; both dates empty gives
     * enabled. With an empty keyword, search is disabled unless both dates are filled.
     */
    override fun afterTextChanged(p0: Editable?) {
        Logger.log("afterTextChanged p0: $p0")
        if (p0.toString().length > 0) {
            if ((binding.tvStartDate.text.length == 0 && binding.tvEndDate.text.length > 0) || (
                    binding.tvStartDate.text.length > 0 && binding.tvEndDate.text.length == 0)
            ) {
                binding.btnSearch.isEnabled = false
            } else {
                binding.btnSearch.isEnabled = true
            }
            binding.ivSearchDelete.visibility = View.VISIBLE
            binding.etKeyword.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_blue)
            binding.tvStartDate.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
            binding.tvEndDate.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
        } else {
            if (!(binding.tvStartDate.text.length != 0 && binding.tvEndDate.text.length != 0)
            ) {
                binding.btnSearch.isEnabled = false
            }
            binding.ivSearchDelete.visibility = View.GONE
        }
    }

    /**
     * Logs only; enablement logic lives in afterTextChanged.
     */
    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
        Logger.log("beforeTextChanged p0: $p0")
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
        Logger.log("onTextChanged p0: $p0")
    }

    /**
     * Empty fields become null rather than empty strings, so an unset date or keyword is sent as
     * absent. The seventh argument is always "asc" and the other unlabelled slots are always null.
     */
    private fun submitFilter() {
        val loginHistoryFilterParams = LoginHistoryReqData(
            binding.tvStartDate.text.toString().ifEmpty { null },
            binding.tvEndDate.text.toString().ifEmpty { null },
            binding.etKeyword.text.toString().ifEmpty { null },
            null,
            null,
            null,
            "asc",
            null,
        )
        filterListener?.onResponse(loginHistoryFilterParams)
    }

    fun setClearListener(listener: () -> Unit) {
        this.clearListener = listener
    }

    /**
     * Overrides the internally computed state; the next keyword edit, date pick or search press
     * recomputes it.
     */
    fun setSearchEnabled(blSearchEnable: Boolean) {
        binding.btnSearch.isEnabled = blSearchEnable
    }

    fun setEndDateText(endDate: String?) {
        binding.tvEndDate.setText(endDate)
    }

    fun setFilterListener(l: ResponseListener) {
        this.filterListener = l
    }

    fun setKeyword(keyword: String?) {
        binding.etKeyword.setText(keyword)
    }

    fun setStartDateText(startDate: String?) {
        binding.tvStartDate.setText(startDate)
    }

    /**
     * Handles a confirmed start-date pick. If the end date is still empty, it only highlights the
     * start field and returns, leaving search unchanged.
     */
    inner class StartDatePickerCallback {
        fun onDateSelected(dateInMillis: Long) {
            binding.tvStartDate.setText(formatDate(dateInMillis))
            if (!(binding.tvStartDate.text.length > 0 && binding.tvEndDate.text.length > 0)) {
                binding.etKeyword.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                binding.tvStartDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_blue)
                binding.tvEndDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                return
            }
            // Runs only when both dates are filled; a start later than the end is rejected.
            if (!isStartNotAfterEnd(binding.tvStartDate.text as String, binding.tvEndDate.text as String)) {
                binding.btnSearch.isEnabled = false
                binding.tvStartDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                AlertHelper.showInfo(
                    requireContext(),
                    getString(R.string.LOGINLOG_ALERT_TTL01),
                    getString(R.string.LOGINLOG_ALERT_TXT01)
                )
                // The rejected start date is cleared while search stays disabled, so the user must
                // pick again.
                binding.tvStartDate.text = ""
            } else {
                // The dates are in order, so search is enabled and the start field keeps the blue
                // highlight.
                binding.btnSearch.isEnabled = true
                binding.etKeyword.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                binding.tvStartDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_blue)
                binding.tvEndDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
            }
        }
    }

    /**
     * Mirror of StartDatePickerCallback for the end field: it highlights the end field, and on a
     * bad order it clears the end date instead.
     */
    inner class EndDatePickerCallback {
        fun onDateSelected(dateInMillis: Long) {
            binding.tvEndDate.setText(formatDate(dateInMillis))
            if (!(binding.tvStartDate.text.length > 0 && binding.tvEndDate.text.length > 0)) {
                binding.etKeyword.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                binding.tvStartDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                binding.tvEndDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_blue)
                return
            }
            // Uses the same check as the start callback, so equal dates pass and an end earlier
            // than the start fails.
            if (!isStartNotAfterEnd(binding.tvStartDate.text as String, binding.tvEndDate.text as String)) {
                binding.btnSearch.isEnabled = false
                binding.tvEndDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                AlertHelper.showInfo(
                    requireContext(),
                    getString(R.string.LOGINLOG_ALERT_TTL01),
                    getString(R.string.LOGINLOG_ALERT_TXT01)
                )
                // Only the end field is cleared; the valid start date is kept.
                binding.tvEndDate.text = ""
            } else {
                binding.btnSearch.isEnabled = true
                binding.etKeyword.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                binding.tvStartDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_grey)
                binding.tvEndDate.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_border_blue)
            }
        }
    }

    /**
     * Both strings are parsed with a pattern taken from a string resource, so that pattern must
     * read the text formatDate produces. Equal dates give a difference of 0 and pass. A null parse
     * result counts as 0 millis.
     */
    private fun isStartNotAfterEnd(startDate: String, endDate: String): Boolean {
        val dateFormat = SimpleDateFormat(getString(R.string.LOGINLOG_FILTER_DES02), Locale.KOREA)
        val startDateLong = dateFormat.parse(startDate)?.time ?: 0L
        val endDateLong = dateFormat.parse(endDate)?.time ?: 0L
        val difference = startDateLong - endDateLong
        return difference <= 0
    }

    /**
     * Picker millis become display text here, and isStartNotAfterEnd later parses that same text
     * back to compare the dates.
     */
    private fun formatDate(date: Long): String {
        return DateUtils.getStringDateTime("yyyy-MM-dd", date)
    }
}
