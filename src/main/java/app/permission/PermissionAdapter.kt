/*
 * Shows a fixed list of eight rows: a header, two titled dividers, four icon items and a tail.
 * Three parallel arrays are read by row position. getItemViewType picks the row type from iconIds,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the same position in the arrays. The view-type constants also serve as placeholder
 * entries in the arrays.
 */
package app.permission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsarix.securitymanager.R

class PermissionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Titles for item rows and for divider rows. This array must keep the same length and order as
     * iconIds, because getItemCount uses iconIds and binding indexes this array by the same
     * position.
     */
    private val titleIds = intArrayOf(TYPE_HEADER,
        R.string.DMOS_USE_ALER_TTL02,
        R.string.DMOS_USE_ALER_TXT01,
        R.string.DMOS_USE_ALER_TXT02,
        R.string.DMOS_USE_ALER_TXT03,
        R.string.DMOS_USE_ALER_TTL03,
        R.string.DMOS_USE_ALER_TXT04,
        TYPE_TAIL
    )
    /**
     * Only item rows read this array, so the divider entries are placeholders.
     */
    private val descriptionIds = intArrayOf(TYPE_HEADER,
        TYPE_DIVIDER,
        R.string.DMOS_USE_ALER_DES01,
        R.string.DMOS_USE_ALER_DES02,
        R.string.DMOS_USE_ALER_DES03,
        TYPE_DIVIDER,
        R.string.DMOS_USE_ALER_DES04,
        TYPE_TAIL
    )
    // Header, divider and tail rows hold their view type in place of an icon.
    private val iconIds = intArrayOf(TYPE_HEADER,
        TYPE_DIVIDER,
        R.drawable.icon_permission_internet,
        R.drawable.icon_permission_wifi,
        R.drawable.icon_permission_mobile,
        TYPE_DIVIDER,
        R.drawable.icon_permission_push,
        TYPE_TAIL
    )

    override fun getItemCount(): Int {
        return iconIds.size
    }

    /**
     * An iconIds entry equal to a view-type constant makes the row that type, and any other entry
     * makes it an item. For example, position 3 holds the Wi-Fi icon and becomes TYPE_ITEM, while
     * position 5 holds TYPE_DIVIDER.
     */
    override fun getItemViewType(position: Int): Int {
        val id = iconIds[position]

        return when(id){
            TYPE_HEADER, TYPE_DIVIDER, TYPE_TAIL -> id
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder.itemViewType){
            TYPE_ITEM ->{
                (holder as ItemHolder).apply {
                    // Position 3, for instance, binds the Wi-Fi icon, title TXT02 and description
                    // DES02.
                    iconView.setImageResource(iconIds[position])
                    titleView.setText(titleIds[position])
                    descriptionView.setText(descriptionIds[position])
                }
            }
            TYPE_HEADER ->{}
            // A divider shows the title at its own position, for example TTL03 at position 5.
            TYPE_DIVIDER ->{
                (holder as DividerHolder).titleView?.setText(titleIds[position])
            }
            TYPE_TAIL ->{}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Each type inflates its own layout, and any unknown type falls back to the item layout
        // and holder.
        return when(viewType){
            TYPE_ITEM ->{ inflater.inflate(R.layout.item_permission_recycler, parent, false).run { ItemHolder(this) } }
            TYPE_HEADER ->{ inflater.inflate(R.layout.item_permission_header, parent, false).run { HeaderHolder(this) } }
            TYPE_DIVIDER ->{ inflater.inflate(R.layout.item_permission_divider, parent, false).run { DividerHolder(this) } }
            TYPE_TAIL -> {inflater.inflate(R.layout.item_permission_tail, parent, false).run { TailHolder(this) } }
            else -> inflater.inflate(R.layout.item_permission_recycler, parent, false).run { ItemHolder(this) }
        }
    }

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class DividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * This is nullable, so a divider layout without text_title leaves the row untitled instead
         * of failing on bind.
         */
        var titleView: TextView? = itemView.findViewById(R.id.text_title)
    }
    class TailHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        val iconView: ImageView = itemView.findViewById(R.id.text_icon)
        val titleView: TextView = itemView.findViewById(R.id.text_title)
        val descriptionView: TextView = itemView.findViewById(R.id.text_des)
    }

    /**
     * The values 1 to 3 are also stored in the ID arrays so getItemViewType can recognise them,
     * but TYPE_ITEM is never stored there.
     */
    companion object{
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_TAIL = 3
    }
}
