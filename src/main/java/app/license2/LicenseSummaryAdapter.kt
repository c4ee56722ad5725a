/*
 * Shows license groups in a RecyclerView with one row per group. It inflates the summary row
 * layout and keeps the row's three text views in a view holder. For each position it fills them
 * from that group: the product name, the expiry date with the used count, and the remaining term.
 */
package app.license2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.license.LicenseGroup
import com.telsarix.securitymanager.R

class LicenseSummaryAdapter(
    private val context: Context,
    private val items: List<LicenseGroup>
) : RecyclerView.Adapter<LicenseSummaryAdapter.LicenseSummaryViewHolder>() {

    class LicenseSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val termView: TextView = itemView.findViewById(R.id.tv_term)
        val leftView: TextView = itemView.findViewById(R.id.tv_left)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseSummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_license_summary, parent, false)

        return LicenseSummaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: LicenseSummaryViewHolder, position: Int) {
        holder.titleView.text = items[position].productName
        holder.termView.text = context.getString(R.string.LISC_TXT02, items[position].expireDate, items[position].usedCount)
        // A termDay of zero or below shows the LISC_TXT04 text with no number. A positive value,
        // such as 5, is passed into the LISC_TXT03 format.
        holder.leftView.text = if (items[position].termDay <= 0) context.getString(R.string.LISC_TXT04) else context.getString(R.string.LISC_TXT03, items[position].termDay)
    }

    override fun getItemCount() = items.size
}
