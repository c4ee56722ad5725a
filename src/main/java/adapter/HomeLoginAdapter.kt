package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loginhistory2.LoginHistoryLogs
import app.ui.binding.MainLoginItemBinding

/**
 * Rows of the home screen's recent-logins card: who logged in to the console, with which role,
 * from which group and when.
 */
class HomeLoginAdapter(private val context: Context) : RecyclerView.Adapter<HomeLoginAdapter.LoginViewHolder>() {

    private var items: List<LoginHistoryLogs> = emptyList()

    class LoginViewHolder(val binding: MainLoginItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The caller refreshes the list (notifyDataSetChanged) after setting the rows.
     */
    fun setItems(items: List<LoginHistoryLogs>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginViewHolder {
        val binding = MainLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoginViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoginViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.empName
        holder.binding.tvRole.text = LoginHistoryAdapter.roleOf(context, item.authSeq)
        holder.binding.tvTeam.text = item.groupName
        holder.binding.tvTerm.text = item.logDate
        // The divider separates rows, so the first row has none.
        holder.binding.dividerTop.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = items.size
}
