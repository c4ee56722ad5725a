/*
 * Binds console login records from a list the activity owns into rows that fold open on tap. Each
 * bind either turns a row into the load-more button, when userId equals MORE_VIEW, or fills a
 * record row whose name, team, id and IP pass through highlightKeyword with the current keyword.
 * Fold state lives in the unfolded set keyed by logSeq, not in the holders, so recycling and
 * refreshes restore it. roleOf is also called by HomeLoginAdapter, so a change to it shows on both
 * screens.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loginhistory2.LoginHistoryLogs
import app.ui.binding.HistoryLoginItemBinding
import com.telsarix.securitymanager.R

/**
 * Rows of the console login history (HistoryLoginActivity): name, role, team and time; a tap
 * unfolds the account id and the IP address. A trailing row whose userId is "moreView" is the
 * "more" button.
 */
class LoginHistoryAdapter(private val context: Context, private val items: MutableList<LoginHistoryLogs>) :
    RecyclerView.Adapter<LoginHistoryAdapter.LoginViewHolder>() {

    /**
     * Keyword of the current search; it is shown in bold in the name, team, id and IP.
     */
    var keyword: String? = null

    /**
     * Set through setOnLoadMoreListener; while it is null, tapping the more button does nothing.
     */
    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * logSeq of the unfolded rows; they stay unfolded across refreshes.
     */
    private val unfolded = HashSet<Int>()

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    fun setOnLoadMoreListener(l: OnLoadMoreListener) {
        loadMoreListener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginViewHolder {
        val binding = HistoryLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoginViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoginViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (item.userId == MORE_VIEW) {
            binding.nameText.visibility = View.GONE
            binding.roleText.visibility = View.GONE
            binding.teamText.visibility = View.GONE
            binding.termText.visibility = View.GONE
            binding.foldIcon.visibility = View.GONE
            binding.foldLayout.visibility = View.GONE
            binding.dividerTop.visibility = View.GONE
            // A recycled holder may still carry a record row's fold toggle, so it is cleared here.
            binding.root.setOnClickListener(null)
            binding.moreViewButton.visibility = View.VISIBLE
            binding.moreViewButton.setOnClickListener { loadMoreListener?.onLoadMore() }
            return
        }
        // Undoes what a more-button bind left on a recycled holder.
        binding.moreViewButton.visibility = View.GONE
        binding.moreViewButton.setOnClickListener(null)
        binding.nameText.visibility = View.VISIBLE
        binding.roleText.visibility = View.VISIBLE
        binding.teamText.visibility = View.VISIBLE
        binding.termText.visibility = View.VISIBLE
        binding.foldIcon.visibility = View.VISIBLE
        binding.dividerTop.visibility = if (position == 0) View.GONE else View.VISIBLE

        binding.nameText.text = highlightKeyword(item.empName, keyword)
        binding.roleText.text = roleOf(context, item.authSeq)
        binding.teamText.text = highlightKeyword(item.groupName, keyword)
        binding.termText.text = item.logDate
        // Id and IP are set even while folded, so unfolding only changes visibility and needs no
        // rebind.
        binding.useridText.text = highlightKeyword(item.userId, keyword)
        binding.ipText.text = highlightKeyword(item.ip, keyword)

        // Restores this record's fold state, since the holder may last have shown another record.
        showFold(binding, unfolded.contains(item.logSeq))
        binding.root.setOnClickListener {
            // Flips logSeq in unfolded and redraws only this holder: a logSeq of 42 that is absent
            // is added and opened, and a second tap removes it and closes the row. Rows sharing a
            // logSeq share one entry, so another such row shows the change only when it is
            // rebound.
            val open = !unfolded.contains(item.logSeq)
            if (open) unfolded.add(item.logSeq) else unfolded.remove(item.logSeq)
            showFold(binding, open)
        }
    }

    private fun showFold(binding: HistoryLoginItemBinding, open: Boolean) {
        // The fold icon is turned upside down while open.
        binding.foldIcon.rotation = if (open) 180f else 0f
        binding.foldLayout.visibility = if (open) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = items.size

    class LoginViewHolder(val binding: HistoryLoginItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val MORE_VIEW = "moreView"

        /**
         * The console role of authSeq 1 to 3 (as on the second-auth screen); empty for others.
         */
        fun roleOf(context: Context, authSeq: Int): String = when (authSeq) {
            1 -> context.getString(R.string.LOGINLOG_TXT04)
            2 -> context.getString(R.string.LOGINLOG_TXT041)
            3 -> context.getString(R.string.LOGINLOG_TXT042)
            else -> ""
        }
    }
}
