/*
 * Runs the filter panel for the alert history list: an alert-type field, a start date and an end
 * date, and a search button that turns the current inputs into a request. onCreateView builds the
 * date picker builder and the type sheet, and onActivityCreated then wires the clicks to them, so
 * that order must hold. The selected type code lives in filterType, while the dates live only as
 * the text of tvStartDate and tvEndDate, which every handler re-reads. Each handler also
 * recomputes whether search is enabled and which field gets the blue border, and applySearch sends
 * the result to the SearchResultListener.
 */
package alerthistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.FragmentAlertHistoryFilterBinding
import alert.AlertHistoryReqData
import com.telsarix.securitymanager.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import app.dialog2.AlertHelper
import util.DateUtils
import app.dialog2.Logger
import model.AlertType
import listener.AlertListener
import listener.SearchResultListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Registered as the type sheet's listener, so onTypeSelected and clearDateInputs are called by
 * AlertTypeSelectSheet.
 */
class FilterAlertHistoryFragment : Fragment(), TextWatcher, AlertListener {
    private lateinit var binding: FragmentAlertHistoryFilterBinding
    lateinit var mBottomSheet: AlertTypeSelectSheet
    private lateinit var datePickerBuilder: MaterialDatePicker.Builder<Long>
    /**
     * Both an empty string and the ALL code mean "no type filter"; every check below tests for
     * both.
     */
    var filterType = AlertType.ALL.code

    /**
     * Receives null when there is nothing to filter by, otherwise a built AlertHistoryReqData.
     */
    private var resultListener: SearchResultListener? = null

    fun setSearchResultListener(l: SearchResultListener) {
        resultListener = l
    }

    /**
     * Called first on the close icon, before this fragment clears its own fields.
     */
    private var resetListener: (() -> Unit)? = null
    fun setResetListener(listener: () -> Unit) {
        resetListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlertHistoryFilterBinding.inflate(inflater, container, false)

        // DateValidatorPointBackward.now() disables days after today, so both pickers only allow
        // today or earlier.
        val constraints = CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now()).build()
        // Only the builder is kept; each date click calls build() for a fresh dialog, so
        // positive-button listeners never pile up on one dialog.
        datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setCalendarConstraints(constraints)
        datePickerBuilder.setTheme(R.style.DatePicker)
        // One sheet instance is reused for every type click.
        mBottomSheet = AlertTypeSelectSheet()
        mBottomSheet.setListener(this)

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tvKeyword.setOnClickListener { onFilterTypeClicked(it) }
        binding.ivClose.setOnClickListener { onResetClicked(it) }
        binding.tvStartDate.setOnClickListener { onStartDateClicked(it) }
        binding.tvEndDate.setOnClickListener { onEndDateClicked(it) }
        binding.btnSearch.setOnClickListener { onApplyClicked(it) }
        // An empty click listener makes emptyView clickable, so taps on it are consumed there.
        binding.emptyView.setOnClickListener { }
        binding.btnSearch.isEnabled = false

        // 하단 Fragment 전체 터치 막기
        binding.clAlertHistoryFilter.setOnTouchListener { v, event ->
            true
        }
    }

    private fun onFilterTypeClicked(view: View) {
        // Preselects the current type in the sheet; if no AlertType has this code, the sheet keeps
        // whatever alertType it had.
        AlertType.values().firstOrNull { it.code == filterType }?.let { mBottomSheet.alertType = it	}
        mBottomSheet.show((activity as FragmentActivity).supportFragmentManager, mBottomSheet.tag)
    }

    /**
     * Only the shown text is cleared; filterType keeps its value.
     */
    private fun onResetClicked(view: View) {
        resetListener?.let { it() }
        binding.tvKeyword.text = ""
        // Dates are cleared only when at least one is empty: with only a start date, both become
        // empty; with both filled, both are kept.
        if (binding.tvStartDate.text.length == 0 || binding.tvEndDate.text.length == 0) {
            binding.tvStartDate.text = ""
            binding.tvEndDate.text = ""
        }
    }

    private fun onStartDateClicked(view: View) {
        // The picker hands back the chosen day in milliseconds, which formatDate turns into
        // yyyy-MM-dd text.
        val dialog = datePickerBuilder.build()
        dialog.addOnPositiveButtonClickListener { date ->
            binding.tvStartDate.text = formatDate(date)
            // 시작일과 종료일이 모두 있을 때 날짜 범위가 잘못되었으면 버튼 비활성화.
            if (binding.tvStartDate.text.length > 0 && binding.tvEndDate.text.length > 0) {


                // Runs only when both dates are present; a start after the end disables search,
                // shows the alert and blanks the start date so it must be picked again.
                if (!isDateRangeValid(binding.tvStartDate.text as String, binding.tvEndDate.text as String)) {
                    binding.btnSearch.isEnabled = false

                    BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvStartDate)

                    // Alert 창 형식 사용 할때.
                    AlertHelper.showInfo(
                        requireContext(),
                        getString(R.string.LOGINLOG_ALERT_TTL01),
                        getString(R.string.LOGINLOG_ALERT_TXT01))
                    binding.tvStartDate.text = ""
                } else {
                    // A valid pair enables search and marks the start date, the field just set, in
                    // blue.
                    binding.btnSearch.isEnabled = true
                    BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvKeyword)
                    BorderHelper.setBorder(this, R.drawable.bg_border_blue, binding.tvStartDate)
                    BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvEndDate)

                }
            } else {
                // With one date still missing the button state is left as it was; only the borders
                // change.
                BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvKeyword)
                BorderHelper.setBorder(this, R.drawable.bg_border_blue, binding.tvStartDate)
                BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvEndDate)
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "START_DATE_PICKER")
    }

    // start date가 end date 보다 작아야 함.
    private fun isDateRangeValid(startDate: String, endDate: String): Boolean {
        // The pattern comes from a string resource and is parsed with Locale.KOREA; text that does
        // not match it makes parse throw ParseException.
        val sdf = SimpleDateFormat(getString(R.string.LOGINLOG_FILTER_DES02), Locale.KOREA)

        val dateStart = sdf.parse(startDate)
        val dateEnd = sdf.parse(endDate)

        // A null parse result counts as 0 ms.
        val diff = (dateStart?.time ?: 0L) - (dateEnd?.time ?: 0L)

        // Equal days give a diff of 0 and are valid; a start 4 days after the end gives a positive
        // diff and returns false.
        return diff <= 0
    }

    private fun onEndDateClicked(view: View) {
        val dialog = datePickerBuilder.build()
        // Mirrors the start-date handler: the new end date is written first, then checked against
        // the start.
        dialog.addOnPositiveButtonClickListener { date ->
            // 시작일과 종료일이 모두 있을 때 날짜 범위가 잘못되었으면 버튼 비활성화.
            binding.tvEndDate.text = formatDate(date)

            // With only one date set, just the end field is highlighted and the button is left
            // untouched.
            if (binding.tvStartDate.text.length == 0 || binding.tvEndDate.text.length == 0) {
                BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvKeyword)
                BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvStartDate)
                BorderHelper.setBorder(this, R.drawable.bg_border_blue, binding.tvEndDate)
            } else {
                // An end before the start disables search, shows the same alert and blanks the end
                // date.
                if (!isDateRangeValid(binding.tvStartDate.text as String, binding.tvEndDate.text as String)) {
                    binding.btnSearch.isEnabled = false
                    BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvEndDate)

                    // Alert 창 형식 사용 할때.
                    AlertHelper.showInfo(
                        requireContext(),
                        getString(R.string.LOGINLOG_ALERT_TTL01),
                        getString(R.string.LOGINLOG_ALERT_TXT01))

                    binding.tvEndDate.text = ""
                } else {
                    binding.btnSearch.isEnabled = true
                    BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvKeyword)
                    BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvStartDate)
                    BorderHelper.setBorder(this, R.drawable.bg_border_blue, binding.tvEndDate)
                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "END_DATE_PICKER")
    }

    private fun onApplyClicked(view: View) {
        // The search is sent before the button state is recomputed from the same inputs.
        applySearch()
        // Without a type filter, search stays enabled only if both dates are filled; with a type
        // it is always enabled.
        val enabled = if (filterType.isEmpty() || filterType == AlertType.ALL.code) {
            binding.tvStartDate.text.isNotEmpty() && binding.tvEndDate.text.isNotEmpty()
        } else {
            true
        }
        binding.btnSearch.isEnabled = enabled
        // After a search no field is highlighted.
        updateDateBorders()
    }

    private fun updateDateBorders() {
        BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvKeyword)
        BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvStartDate)
        BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvEndDate)
    }

    private fun formatDate(time: Long): String {
        return DateUtils.getStringDateTime("yyyy-MM-dd", time)
    }

    /**
     * No type and no dates sends null to the listener and builds no request.
     */
    private fun applySearch() {
        if (filterType.isEmpty() || filterType == AlertType.ALL.code) {
            if (binding.tvStartDate.text.toString().isEmpty() && binding.tvEndDate.text.toString().isEmpty()) {
                resultListener?.onSearchResult(null)
                return
            }
        }

        // toString() never gives null here, so this turns empty text into null; one date may be
        // sent while the other is null.
        val startDate = binding.tvStartDate.text.toString().takeIf { !it.isNullOrEmpty() }
        val endDate = binding.tvEndDate.text.toString().takeIf { !it.isNullOrEmpty() }
        // With no type selected, boardTypeCodes is null rather than an array holding "0".
        val boardTypeCodes = if (filterType.isEmpty() || filterType == AlertType.ALL.code) null else arrayOf(filterType)
        // Apart from the dates and type codes, the arguments are the same constants for every
        // search.
        val searchData = AlertHistoryReqData(null, null, startDate, endDate, boardTypeCodes, null, "asc", "Y")
        resultListener?.onSearchResult(searchData)
    }

    override fun onTypeSelected(code: String, text: String) {
        filterType = code
        // Normalizes an empty code to the ALL code, so later checks see one value for "no type".
        filterType = if (filterType.isEmpty() || filterType == AlertType.ALL.code) AlertType.ALL.code else filterType
        if (filterType.isEmpty() || filterType == AlertType.ALL.code) {
            binding.tvKeyword.text = ""
            // Choosing ALL disables search when a date is missing but does not enable it when both
            // are set.
            if (binding.tvStartDate.text.isEmpty() || binding.tvEndDate.text.isEmpty()) {
                binding.btnSearch.isEnabled = false
            }
        } else {
            // A real type is enough to search on its own, so the button is enabled whatever the
            // dates hold.
            binding.tvKeyword.setText(text)
            binding.btnSearch.isEnabled = true
            BorderHelper.setBorder(this, R.drawable.bg_border_blue, binding.tvKeyword)
            BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvStartDate)
            BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvEndDate)
        }

        Logger.log("xxx onTypeSelected Code: $code, Text: $text")
    }

    /**
     * Non-empty text enables search unless exactly one date is filled; empty text disables it
     * unless both dates are filled.
     */
    override fun afterTextChanged(p0: Editable?) {
        Logger.log("afterTextChanged p0: $p0")

        if (p0.toString().isNotEmpty()) {
            binding.btnSearch.isEnabled = true
            if (binding.tvStartDate.text.isEmpty() && binding.tvEndDate.text.isNotEmpty()) binding.btnSearch.isEnabled = false
            if (binding.tvStartDate.text.isNotEmpty() && binding.tvEndDate.text.isEmpty()) binding.btnSearch.isEnabled = false

            BorderHelper.setBorder(this, R.drawable.bg_border_blue, binding.tvKeyword)
            BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvStartDate)
            BorderHelper.setBorder(this, R.drawable.bg_border_grey, binding.tvEndDate)
        } else {
            if (binding.tvStartDate.text.isNotEmpty() && binding.tvEndDate.text.isNotEmpty()) {
            } else {
                binding.btnSearch.isEnabled = false
            }
        }

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        Logger.log("onTextChanged p0: $p0")
    }

    /**
     * These setters use binding, so they must only be called after onCreateView has run.
     */
    fun setFilterText(text: String?) { binding.tvKeyword.text = text }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        Logger.log("beforeTextChanged p0: $p0")
    }

    fun setStartDateText(date: String?) { binding.tvStartDate.text = date }
    fun setEndDateText(date: String?) { binding.tvEndDate.text = date }
    fun setSearchEnabled(enabled: Boolean) { binding.btnSearch.isEnabled = enabled }

    // 날짜 필터 초기화
    override fun clearDateInputs(flag: Boolean) {
        binding.tvStartDate.text = ""
        binding.tvEndDate.text = ""
    }
}
