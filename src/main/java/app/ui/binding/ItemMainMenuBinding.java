/*
 * Binds the item_main_menu layout, which holds views for two menu forms, normal_menu and url_menu,
 * each with its own icon and title, plus a border line and a shortcut container. bind finds eight
 * children by id and reuses the root itself as menuItemLayout, so rootView and menuItemLayout
 * always refer to the same object. If any child is missing, binding stops with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the main_menu_border_line id; the field name differs from the layout id.
   */
  @NonNull
  public final ConstraintLayout borderLine;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout menuItemLayout;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ConstraintLayout normalMenu;

  /**
   * Filled from the shortcut_txt id and declared as a ConstraintLayout rather than a text view.
   */
  @NonNull
  public final ConstraintLayout shortcutText;

  @NonNull
  public final ConstraintLayout urlMenu;

  @NonNull
  public final ImageView urlMenuIcon;

  @NonNull
  public final TextView urlMenuTitle;

  /**
   * The parameters mainMenuBorderLine and shortcutTxt are stored in the fields borderLine and
   * shortcutText. Argument order must match the declaration, because neighbouring ConstraintLayout
   * parameters would swap silently if reordered.
   */
  public ItemMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainMenuBorderLine, @NonNull ImageView menuIcon,
      @NonNull ConstraintLayout menuItemLayout, @NonNull TextView menuTitle,
      @NonNull ConstraintLayout normalMenu, @NonNull ConstraintLayout shortcutTxt,
      @NonNull ConstraintLayout urlMenu, @NonNull ImageView urlMenuIcon,
      @NonNull TextView urlMenuTitle) {
    this.rootView = rootView;
    this.borderLine = mainMenuBorderLine;
    this.menuIcon = menuIcon;
    this.menuItemLayout = menuItemLayout;
    this.menuTitle = menuTitle;
    this.normalMenu = normalMenu;
    this.shortcutText = shortcutTxt;
    this.urlMenu = urlMenu;
    this.urlMenuIcon = urlMenuIcon;
    this.urlMenuTitle = urlMenuTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_menu_border_line;
      ConstraintLayout mainMenuBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBorderLine == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the menu item layout
      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      // id is not reassigned for menuItemLayout, so a failure at menu_title or later still reports
      // the right id. findChildViewById searches only the root's descendants, so the root cannot
      // be found through it and is cast directly above.
      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.normal_menu;
      ConstraintLayout normalMenu = ViewBindings.findChildViewById(rootView, id);
      if (normalMenu == null) {
        break missingId;
      }

      id = R.id.shortcut_txt;
      ConstraintLayout shortcutTxt = ViewBindings.findChildViewById(rootView, id);
      if (shortcutTxt == null) {
        break missingId;
      }

      id = R.id.url_menu;
      ConstraintLayout urlMenu = ViewBindings.findChildViewById(rootView, id);
      if (urlMenu == null) {
        break missingId;
      }

      id = R.id.url_menu_icon;
      ImageView urlMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlMenuIcon == null) {
        break missingId;
      }

      id = R.id.url_menu_title;
      TextView urlMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (urlMenuTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as menuItemLayout. Both the cast above
      // and this one throw ClassCastException unless the root is a ConstraintLayout.
      return new ItemMainMenuBinding((ConstraintLayout) rootView, mainMenuBorderLine, menuIcon,
          menuItemLayout, menuTitle, normalMenu, shortcutTxt, urlMenu, urlMenuIcon, urlMenuTitle);
    }
    // Example: a row layout lacking url_menu_icon breaks out with id equal to R.id.url_menu_icon,
    // so the message names that view and url_menu_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
