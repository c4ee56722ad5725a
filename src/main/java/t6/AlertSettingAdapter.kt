package t6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AlertPreferences
import app.ui.binding.ItemSettingAlertBinding

/**
 * The alert-settings list: row i is the AlertType with index i, titled titles[i]. Each checkbox
 * writes its state into prefs under the type's key (a missing key shows as checked) and then
 * reports through ChangeListener.checkChanges.
 */
class AlertSettingAdapter(
    private val titles: Array<String>,
    private val prefs: HashMap<String, Boolean?>
) : RecyclerView.Adapter<AlertSettingAdapter.ViewHolder>() {

    interface ChangeListener {
        fun checkChanges()
    }

    private val types = AlertPreferences.AlertType.values().sortedBy { it.index }

    private var itemListener: ChangeListener? = null

    fun setItemListener(listener: ChangeListener) {
        itemListener = listener
    }

    override fun getItemCount(): Int = minOf(titles.size, types.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSettingAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val key = types[position].key
        with(holder.binding) {
            tvTitle.text = titles[position]
            // Detached first, so showing a recycled row's value is not taken for a change.
            checkAlert.setOnCheckedChangeListener(null)
            checkAlert.isChecked = prefs[key] ?: true
            checkAlert.setOnCheckedChangeListener { _, isChecked ->
                prefs[key] = isChecked
                itemListener?.checkChanges()
            }
            root.setOnClickListener { checkAlert.toggle() }
        }
    }

    class ViewHolder(val binding: ItemSettingAlertBinding) : RecyclerView.ViewHolder(binding.root)
}
