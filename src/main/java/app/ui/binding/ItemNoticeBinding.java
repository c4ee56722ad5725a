/*
 * Binds the item_notice layout, a ConstraintLayout with ten looked-up children. These are a top
 * divider, a fold icon and fold container, a more-view button, and six text views for ip, name,
 * role, team, term and user id. Callers inflate the layout, optionally into a parent, and bind
 * resolves every child by id in the order the fields are declared. The instance exposes the views
 * as public final fields, all non-null because construction happens only after every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerTop;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final Button moreViewButton;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final ConstraintLayout viewFold;

  /**
   * Stores references only and performs no checks. A caller building the binding directly must
   * pass non-null views in this parameter order, where the six consecutive TextView parameters
   * could be swapped without a compile error.
   */
  public ItemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dividerTop,
      @NonNull ImageView ivFold, @NonNull Button moreViewButton, @NonNull TextView tvIp,
      @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvTeam,
      @NonNull TextView tvTerm, @NonNull TextView tvUserid, @NonNull ConstraintLayout viewFold) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.ivFold = ivFold;
    this.moreViewButton = moreViewButton;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvTeam = tvTeam;
    this.tvTerm = tvTerm;
    this.tvUserid = tvUserid;
    this.viewFold = viewFold;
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
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching happens through addView afterwards,
    // and a null parent with attachToParent true throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in sequence, and the first null breaks to the throw with id still set to
    // the view that failed. For example, a layout missing tv_team stops right after tv_role and
    // reports the tv_team id.
    missingId: {
      id = R.id.divider_top;
      ImageView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.more_view_button;
      Button moreViewButton = ViewBindings.findChildViewById(rootView, id);
      if (moreViewButton == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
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

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // view_fold is the last lookup, so reaching the return means all ten views were found.
      id = R.id.view_fold;
      ConstraintLayout viewFold = ViewBindings.findChildViewById(rootView, id);
      if (viewFold == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemNoticeBinding((ConstraintLayout) rootView, dividerTop, ivFold,
          moreViewButton, tvIp, tvName, tvRole, tvTeam, tvTerm, tvUserid, viewFold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
