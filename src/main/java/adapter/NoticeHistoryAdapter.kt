/*
 * Binds notices from a list the activity owns into rows whose HTML contents fold open on tap, and
 * holds highlightKeyword, the bolding helper shared with LoginHistoryAdapter. A row whose title
 * equals MORE_VIEW becomes the button that invokes loadMore. Other rows get a highlighted title, a
 * date and a read count. Fold state is kept in unfolded by boardSeq, so after refresh the open
 * notices stay open and reload their contents.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHistoryNoticeBinding
import com.telsarix.securitymanager.R
import notice.model.NoticeListContents

/**
 * Rows of the notice history (HistoryNoticeActivity): title, date and read count; a tap unfolds
 * the notice's HTML contents. A trailing row whose title is "moreView" is the "more" button.
 */
class NoticeHistoryAdapter(private val context: Context, private val items: MutableList<NoticeListContents>) :
    RecyclerView.Adapter<NoticeHistoryAdapter.NoticeViewHolder>() {

    /**
     * Keyword of the current search; it is shown in bold in the titles.
     */
    var filterKeyword: String? = null

    /**
     * Set through setOnLoadMore; while it is null, the more button does nothing.
     */
    private var loadMore: (() -> Unit)? = null

    /**
     * boardSeq of the unfolded notices; they stay unfolded across refreshes.
     */
    private val unfolded = HashSet<Int>()

    fun setOnLoadMore(l: () -> Unit) {
        loadMore = l
    }

    /**
     * Rebinds every row, for example after the activity refills items or changes filterKeyword.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val binding = ItemHistoryNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (item.title == MORE_VIEW) {
            binding.tvTitle.visibility = View.GONE
            binding.tvTerm.visibility = View.GONE
            binding.tvReadCount.visibility = View.GONE
            binding.ivFold.visibility = View.GONE
            binding.viewFold.visibility = View.GONE
            binding.dividerTop.visibility = View.GONE
            // Drops a fold toggle that a recycled holder may still carry from a notice row.
            binding.root.setOnClickListener(null)
            binding.moreViewButton.visibility = View.VISIBLE
            binding.moreViewButton.setOnClickListener { loadMore?.invoke() }
            return
        }
        binding.moreViewButton.visibility = View.GONE
        binding.moreViewButton.setOnClickListener(null)
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTerm.visibility = View.VISIBLE
        binding.tvReadCount.visibility = View.VISIBLE
        binding.ivFold.visibility = View.VISIBLE
        binding.dividerTop.visibility = if (position == 0) View.GONE else View.VISIBLE

        binding.tvTitle.text = highlightKeyword(item.title, filterKeyword)
        binding.tvTerm.text = item.createDate
        binding.tvReadCount.text = context.getString(R.string.read_count, item.readCount)

        val open = unfolded.contains(item.boardSeq)
        showFold(binding, item, open)
        binding.root.setOnClickListener {
            // Flips boardSeq in unfolded and redraws only this holder; notices sharing a boardSeq
            // share one entry.
            val nowOpen = !unfolded.contains(item.boardSeq)
            if (nowOpen) unfolded.add(item.boardSeq) else unfolded.remove(item.boardSeq)
            showFold(binding, item, nowOpen)
        }
    }

    /**
     * Contents are loaded only when opening, and again on every bind of an open row; closing just
     * hides viewFold and leaves the loaded page in place.
     */
    private fun showFold(binding: ItemHistoryNoticeBinding, item: NoticeListContents, open: Boolean) {
        binding.ivFold.rotation = if (open) 180f else 0f
        if (open) {
            // Null contents load an empty page; the data is treated as UTF-8 HTML with no base URL
            // and no history URL.
            binding.tvContents.loadDataWithBaseURL(null, item.contents ?: "", "text/html", "utf-8", null)
            binding.viewFold.visibility = View.VISIBLE
        } else {
            binding.viewFold.visibility = View.GONE
        }
    }

    override fun getItemCount() = items.size

    class NoticeViewHolder(val binding: ItemHistoryNoticeBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val MORE_VIEW = "moreView"
    }
}

/**
 * text with every occurrence of keyword (ignoring case) in bold; text itself when there is no
 * keyword.
 */
internal fun highlightKeyword(text: String?, keyword: String?): CharSequence {
    val value = text ?: ""
    // A null or empty keyword returns the plain string with no spans; past this check, keyword is
    // a non-null String.
    if (keyword.isNullOrEmpty()) return value
    val spannable = SpannableString(value)
    // The case-insensitive search resumes after each match, so matches never overlap: "Admin
    // admin" with "ad" bolds 0 to 2, then 6 to 8, and then indexOf gives -1 and the loop ends;
    // "aaa" with "aa" bolds only 0 to 2.
    var start = value.indexOf(keyword, 0, true)
    while (start >= 0) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = value.indexOf(keyword, start + keyword.length, true)
    }
    return spannable
}
