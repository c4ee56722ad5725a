package adapter

import alert.AlertContents
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DeviceInfo
import app.ui.binding.MainAlertItemBinding

/**
 * Rows of the home screen's recent-alerts card: the alert's title in the device language (the
 * plain title when the alert has no text in that language) and its date.
 */
class AlertAdapter : RecyclerView.Adapter<AlertAdapter.AlertViewHolder>() {

    private var items: List<AlertContents> = emptyList()

    class AlertViewHolder(val binding: MainAlertItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The caller refreshes the list (notifyDataSetChanged) after setting the rows.
     */
    fun setItems(items: List<AlertContents>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding = MainAlertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = titleOf(item)
        holder.binding.tvTerm.text = item.createDate
        // The divider separates rows, so the first row has none.
        holder.binding.dividerTop.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = items.size

    companion object {
        /**
         * The alert's title in the phone's language; its plain title when it has no text in that
         * language.
         */
        fun titleOf(item: AlertContents): String =
            DeviceInfo.inPhoneLanguage(item.i18n?.ko, item.i18n?.en)?.title?.takeIf { it.isNotEmpty() } ?: item.title
    }
}
