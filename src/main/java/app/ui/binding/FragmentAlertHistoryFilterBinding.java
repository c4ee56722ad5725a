/*
 * Gives typed access to the views of the alert history filter layout, whose root also serves as
 * one of the named fields. The inflate overloads build the tree and pass the root to bind. bind
 * resolves nine children by ID and reuses the root for the tenth, then creates the instance; the
 * first missing ID aborts with an exception. The fields are final and set only in the constructor.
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

public final class FragmentAlertHistoryFilterBinding implements ViewBinding {
  /**
   * Root of the filter layout as returned by getRoot; clAlertHistoryFilter refers to this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Holds the root again rather than a child, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clAlertHistoryFilter;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView divider;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the arguments into the fields without checks; bind supplies the root in both the first
   * and third positions.
   */
  public FragmentAlertHistoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull ConstraintLayout clAlertHistoryFilter,
      @NonNull ConstraintLayout content, @NonNull TextView divider,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivClose, @NonNull TextView tvEndDate,
      @NonNull TextView tvKeyword, @NonNull TextView tvStartDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clAlertHistoryFilter = clAlertHistoryFilter;
    this.content = content;
    this.divider = divider;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.tvEndDate = tvEndDate;
    this.tvKeyword = tvKeyword;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, so layout methods are usable without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAlertHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root and it has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_alert_history_filter, parent, false);
    // Manual attach; true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertHistoryFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing aborts with its ID.
    int id;
    // A failed lookup breaks to the throw below with id set to that lookup's ID.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root itself fills this field, so id is not changed and nothing is looked up; a root
      // that is not a ConstraintLayout throws ClassCastException here, but only after btn_search
      // was found.
      ConstraintLayout clAlertHistoryFilter = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if both tv_endDate and tv_title are missing, only
      // tv_endDate is reported.
      id = R.id.tv_endDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root appears twice in the arguments, as
      // rootView and clAlertHistoryFilter.
      return new FragmentAlertHistoryFilterBinding((ConstraintLayout) rootView, btnSearch,
          clAlertHistoryFilter, content, divider, emptyView, ivClose, tvEndDate, tvKeyword,
          tvStartDate, tvTitle);
    }
    // Converts the failing id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
