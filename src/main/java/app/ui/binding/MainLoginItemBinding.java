/*
 * Binds the item_main_login layout, exposing a divider image and four text views under a
 * ConstraintLayout root. Callers either inflate, which creates the hierarchy and optionally
 * attaches it, or call bind on a view they already have. Both routes check every child id before
 * an instance exists, so no field is null.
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

public final class MainLoginItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTerm;

  /**
   * Argument order matches both the field order and the order in which bind resolves the views.
   */
  public MainLoginItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dividerTop,
      @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvTeam,
      @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvTeam = tvTeam;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Provides direct access to the root of the inflated hierarchy with its concrete type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MainLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_login, parent, false);
    // Runs after inflation and before bind; with attachToParent true and a null parent this line
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoginItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Once any lookup returns null, none of the later ids is checked.
    missingId: {
      id = R.id.divider_top;
      ImageView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The divider and all four text views are non-null at this point; the root cast can still
      // fail with ClassCastException.
      return new MainLoginItemBinding((ConstraintLayout) rootView, dividerTop, tvName, tvRole,
          tvTeam, tvTerm);
    }
    // Example: a layout lacking tv_team passes divider_top, tv_name and tv_role, then breaks with
    // id set to R.id.tv_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
