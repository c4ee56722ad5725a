/*
 * Shows a keyword filter panel for a notice list and turns the typed keyword into a
 * NoticeListReqData handed to a SearchListener. The host wires it up through setSearchListener and
 * setCloseCallback. setFilterText and performSearch use the binding, so onCreateView must have run
 * before either is called. The fragment is its own TextWatcher: afterTextChanged shows the clear
 * icon and enables the search button only while the field has text. A completed search disables
 * the button again until the next edit, and touches on the panel are swallowed.
 */
package app.brarofen

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentNoticeFilterBinding
import com.telsarix.securitymanager.R
import notice.model.NoticeListReqData
import search.SearchListener
import app.dialog2.Logger

class FilterNoticeHistoryFragment : Fragment(), TextWatcher

{

    // Run when ivClose is tapped; while it is null the tap does nothing.
    private var closeCallback: (() -> Unit)? = null
    private lateinit var binding: FragmentNoticeFilterBinding

    private var datePicker: DatePickerDialog? = null

    // Receives the request built by performSearch; while it is null a search builds the request
    // and drops it.
    private var searchListener: SearchListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentNoticeFilterBinding.inflate(inflater, container, false)
        datePicker = DatePickerDialog(requireContext())

        return binding.root
    }

    fun setCloseCallback(callback:  () -> Unit){
        closeCallback = callback
    }

    fun setSearchListener(listener : SearchListener){
        searchListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState : Bundle?){
        super.onActivityCreated(savedInstanceState)

        // Inside run, this is the binding, so the fragment must be named as
        // this@FilterNoticeHistoryFragment.
        binding.run(){
            etKeyword    .addTextChangedListener(this@FilterNoticeHistoryFragment)
            // Losing focus hides the soft keyboard for this field; gaining focus does nothing
            // here.
            etKeyword    .setOnFocusChangeListener { v, hasFocus ->
                if(!hasFocus){
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etKeyword.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            ivClose      .setOnClickListener { view ->
                closeCallback?.invoke()
            }
            ivSearchDelete.setOnClickListener { view ->
                etKeyword.text.clear()
            }
            // After searching, the border returns to grey and the button is disabled. It stays
            // disabled until afterTextChanged sees non-empty text again.
            btnSearch    .setOnClickListener { view ->
                performSearch()
                etKeyword.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_grey)
                btnSearch.isEnabled = false
            }
            // Starts disabled because the field is empty when the view is first set up.
            btnSearch    .isEnabled = false
            // Consume all touches so they don't reach the views behind the filter panel
            clNoticeFilter.setOnTouchListener {view, event ->
                true
            }
        }
    }

    // Setting text goes through the TextWatcher, so a non-empty value also shows the clear icon
    // and enables search.
    fun setFilterText(text :  String) = binding.run{
        etKeyword.setText(text)
    }

    fun performSearch() = binding.run{
        // An empty field becomes null, so "" yields no keyword in the request. Whitespace such as
        // " " is not empty and is sent as is.
        val keyword     = etKeyword .text.toString().ifEmpty { null }

        // The two leading arguments are always null, and the last two are fixed to createDate and
        // desc for every search.
        val noticeReq = NoticeListReqData(
            null,
            null,
            keyword,
            "createDate",
            "desc"
        )
        searchListener?.onSearch(noticeReq)
    }

    override fun afterTextChanged(p0: Editable?) {
        Logger.debug("afterTextChanged p0: $p0")
        val text = p0.toString()
        // Non-empty text switches the border to blue. Empty text hides the clear icon and disables
        // search but leaves the border as it was.
        if(text.isNotEmpty()){
            binding.ivSearchDelete  .setVisibility(View.VISIBLE)
            binding.etKeyword       .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_blue))
            binding.btnSearch       .isEnabled = true
        }else{
            binding.ivSearchDelete.setVisibility(View.GONE)
            binding.btnSearch       .isEnabled = false
        }
    }

    // Only logs; all state changes happen in afterTextChanged.
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        Logger.debug("beforeTextChanged p0: $p0")
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        Logger.debug("onTextChanged p0: $p0")
    }
}
