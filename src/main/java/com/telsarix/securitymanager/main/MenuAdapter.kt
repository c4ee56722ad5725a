/*
 * Shows the main menu as a RecyclerView in which each row is one MainSetMenu constant, in
 * declaration order. Every row inflates the same item layout, which holds four alternative
 * sections: normal menu, link menu, border line and shortcut text. Binding shows exactly one
 * section, fills in its icon and title, and sets or clears the row's click handler. A tap hands
 * the row's constant to the caller-supplied touchListener, which decides what to open.
 */
package com.telsarix.securitymanager.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.telsarix.securitymanager.R
import app.ui.binding.ItemMainMenuBinding

/**
 * touchListener is called with the constant of the tapped row; it is a var, so a new handler takes
 * effect for clicks made after the change.
 */
class MenuAdapter(var touchListener: (MainSetMenu) -> Unit) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // The position indexes values() directly, so the order of the enum is the on-screen order;
        // for example, position 6 is BORDER_LINE.
        val currentItem = MainSetMenu.values()[position]

        when (currentItem) {
            // These three rows use the link section, whose icon and title views are separate from
            // the normal section's views.
            MainSetMenu.SECURITY_CENTER, MainSetMenu.CUSTOMER_SUPPORT, MainSetMenu.BUSINESS_CUSTOMER_SUPPORT -> {
                holder.binding.normalMenu.visibility = View.GONE
                holder.binding.urlMenu.visibility = View.VISIBLE
                holder.binding.borderLine.visibility = View.GONE
                holder.binding.shortcutText.visibility = View.GONE

                // The listener is set on every bind because holders are recycled and may come from
                // a row of another kind.
                holder.binding.menuItemLayout.setOnClickListener {
                    touchListener(currentItem)
                }

                holder.binding.urlMenuIcon.setImageResource(currentItem.iconRes)
                holder.binding.urlMenuTitle.setText(currentItem.titleRes)
            }
            // 라인 삽입
            MainSetMenu.BORDER_LINE -> {
                holder.binding.normalMenu.visibility = View.GONE
                holder.binding.urlMenu.visibility = View.GONE
                holder.binding.borderLine.visibility = View.VISIBLE
                holder.binding.shortcutText.visibility = View.GONE
                // Clearing the listener matters because a recycled holder may still carry the
                // click handler of a clickable row.
                holder.binding.menuItemLayout.setOnClickListener(null)
            }
            // 단축 메뉴로 표시하기 위한 텍스트 삽입
            MainSetMenu.SHORT_CUT -> {
                holder.binding.normalMenu.visibility = View.GONE
                holder.binding.urlMenu.visibility = View.GONE
                holder.binding.borderLine.visibility = View.GONE
                holder.binding.shortcutText.visibility = View.VISIBLE
                holder.binding.menuItemLayout.setOnClickListener(null)
            }
            else -> {
                holder.binding.normalMenu.visibility = View.VISIBLE
                holder.binding.urlMenu.visibility = View.GONE
                holder.binding.borderLine.visibility = View.GONE
                holder.binding.shortcutText.visibility = View.GONE

                holder.binding.menuItemLayout.setOnClickListener {
                    touchListener(currentItem)
                }

                holder.binding.menuIcon.setImageResource(currentItem.iconRes)
                holder.binding.menuTitle.setText(currentItem.titleRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemMainMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    /**
     * The count is the enum size, so BORDER_LINE and SHORT_CUT also become rows.
     */
    override fun getItemCount() = MainSetMenu.values().size

    inner class MenuViewHolder(val binding: ItemMainMenuBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * BORDER_LINE and SHORT_CUT carry resources only to fill the constructor; onBindViewHolder
     * never reads iconRes or titleRes for them.
     */
    enum class MainSetMenu(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
        HISTORY_LOGIN(R.drawable.icon_menu_loginlog, R.string.MENU_TXT01),
        HISTORY_ALARM(R.drawable.icon_menu_alarm, R.string.MENU_TXT02),
        NOTICE(R.drawable.icon_menu_notice, R.string.MENU_TXT03),
        SETTINGS(R.drawable.icon_menu_setting, R.string.MENU_TXT04),
        ABOUT(R.drawable.icon_menu_about, R.string.MENU_TXT05),
        HELP(R.drawable.icon_menu_help, R.string.MENU_TXT06),
        // 라인 삽입
        BORDER_LINE(R.drawable.rectangle, R.string.MENU_TXT01),
        SHORT_CUT(R.drawable.rectangle, R.string.MENU_CAT01),
        SECURITY_CENTER(R.drawable.icon_arrow_link, R.string.MENU_TXT07),
        BUSINESS_CUSTOMER_SUPPORT(R.drawable.icon_arrow_link, R.string.MENU_TXT08),
        CUSTOMER_SUPPORT(R.drawable.icon_arrow_link, R.string.MENU_TXT09);
    }

}
