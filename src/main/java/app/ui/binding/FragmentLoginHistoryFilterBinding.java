/*
 * Binds the fragment_login_history_filter layout to eleven typed references besides the root, ten
 * of them found by id. bind looks up each child id in a fixed order and throws, naming the first
 * one not found; inflate only creates the tree and forwards it to bind. clLoginHistoryFilter is
 * not looked up but is the root view itself, so it and rootView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class FragmentLoginHistoryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clLoginHistoryFilter;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as a TextView, so the view with id divider must be a TextView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and clLoginHistoryFilter as separate arguments even though bind passes the same
   * view for both.
   */
  public FragmentLoginHistoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull ConstraintLayout clLoginHistoryFilter,
      @NonNull ConstraintLayout content, @NonNull TextView divider,
      @NonNull ConstraintLayout emptyView, @NonNull EditText etKeyword, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearchDelete, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clLoginHistoryFilter = clLoginHistoryFilter;
    this.content = content;
    this.divider = divider;
    this.emptyView = emptyView;
    this.etKeyword = etKeyword;
    this.ivClose = ivClose;
    this.ivSearchDelete = ivSearchDelete;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching stays false lets the inflater use the parent for layout
    // params; attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHistoryFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failed id in place for the error message.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout fails with
      // ClassCastException after btn_search is found but before content is checked.
      ConstraintLayout clLoginHistoryFilter = (ConstraintLayout) rootView;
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

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      // Ids mix camel case, as in tv_endDate, with underscores, and each name here must match the
      // layout's id exactly or the lookup returns null.
      id = R.id.tv_endDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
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

      return new FragmentLoginHistoryFilterBinding((ConstraintLayout) rootView, btnSearch,
          clLoginHistoryFilter, content, divider, emptyView, etKeyword, ivClose, ivSearchDelete,
          tvEndDate, tvStartDate, tvTitle);
    }
    // Reached only through a break; getResourceName gives the full resource name, for example one
    // ending in id/tv_title if that view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
