package adapter

import alert.AlertContents
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HistoryAlertItemBinding
import model.AlertType

/**
 * Rows of the alert history (HistoryAlertActivity). The list is the activity's own and is refilled
 * in place; a trailing row whose alertTypeCode is "moreView" is the "more" button that asks the
 * activity for a bigger page.
 */
class AlertHistoryAdapter(private val context: Context, private val items: MutableList<AlertContents?>) :
    RecyclerView.Adapter<AlertHistoryAdapter.AlertViewHolder>() {

    /**
     * Type codes of the current filter. With no type filter (null, empty or "0") each title is
     * preceded by its type's title, so the rows of different types can be told apart.
     */
    var typeCodes: Array<String>? = null

    private var moreClickListener: OnMoreClickListener? = null

    interface OnMoreClickListener {
        fun onMoreClick()
    }

    fun setOnMoreClickListener(l: OnMoreClickListener) {
        moreClickListener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding = HistoryAlertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = items[position] ?: return
        val binding = holder.binding
        // Holders are recycled, so every branch sets the visibility of every part of the row.
        if (item.alertTypeCode == MORE_VIEW) {
            binding.titleText.visibility = View.GONE
            binding.termText.visibility = View.GONE
            binding.descriptionText.visibility = View.GONE
            binding.manageButton.visibility = View.GONE
            binding.dividerTop.visibility = View.GONE
            binding.moreViewButton.visibility = View.VISIBLE
            binding.moreViewButton.setOnClickListener { moreClickListener?.onMoreClick() }
            return
        }
        binding.moreViewButton.visibility = View.GONE
        binding.moreViewButton.setOnClickListener(null)
        binding.titleText.visibility = View.VISIBLE
        binding.termText.visibility = View.VISIBLE
        binding.descriptionText.visibility = View.VISIBLE
        binding.dividerTop.visibility = if (position == 0) View.GONE else View.VISIBLE

        binding.titleText.text = titleOf(item)
        binding.termText.text = item.createDate
        binding.descriptionText.text = item.contents

        // The manage button opens the alert's page of the console (the mobile address first).
        val link = item.murl.takeUnless { it.isNullOrEmpty() } ?: item.url
        if (link.isNullOrEmpty()) {
            binding.manageButton.visibility = View.GONE
            binding.manageButton.setOnClickListener(null)
        } else {
            binding.manageButton.visibility = View.VISIBLE
            binding.manageButton.setOnClickListener { openLink(link) }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The title in the device language when the alert carries one (i18n ko/en), else its title.
     */
    private fun titleOf(item: AlertContents): String {
        val title = AlertAdapter.titleOf(item)
        val codes = typeCodes
        if (codes.isNullOrEmpty() || codes[0] == AlertType.ALL.code) {
            val type = AlertType.entries.firstOrNull { it.code == item.alertTypeCode && it != AlertType.ALL }
            if (type != null) {
                return "[" + context.getString(type.titleRes) + "] " + title
            }
        }
        return title
    }

    private fun openLink(link: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // No browser: the button does nothing.
        }
    }

    class AlertViewHolder(val binding: HistoryAlertItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val MORE_VIEW = "moreView"
    }
}
