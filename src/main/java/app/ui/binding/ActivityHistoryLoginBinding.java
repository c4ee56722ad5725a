/*
 * Gives typed access to the views of the login history screen layout, found by ID once, so callers
 * read fields rather than repeating lookups. Each inflate overload builds the tree and hands the
 * root to bind. bind checks fifteen required children in order and creates the instance only if
 * all exist, otherwise it throws with the first missing ID. The fields are final and assigned in
 * the constructor, so a binding never switches to another tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivityHistoryLoginBinding implements ViewBinding {
  /**
   * Root of the login history layout, returned unchanged by getRoot; every other field is a view
   * located under it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelQuery;

  @NonNull
  public final EditText etQueryItemDay;

  @NonNull
  public final EditText etQueryItemKeyword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDayDelete;

  /**
   * Keyword clear icon, looked up as iv_keyword_delete.
   */
  @NonNull
  public final ImageView ivKeywordDelete;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ConstraintLayout layoutQueryItem;

  /**
   * List for login history rows; it is located here but receives no adapter or layout manager,
   * which the caller has to attach.
   */
  @NonNull
  public final RecyclerView listHistoryLogin;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView titleDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topSheet;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final NestedScrollView viewContent;

  /**
   * Assigns every argument straight to its field with no validation; only bind guarantees non-null
   * views, so code calling this directly carries that duty.
   */
  public ActivityHistoryLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelQuery, @NonNull EditText etQueryItemDay,
      @NonNull EditText etQueryItemKeyword, @NonNull ImageView imageView,
      @NonNull ImageView ivDayDelete, @NonNull ImageView ivKeywordDelete,
      @NonNull ConstraintLayout layoutEmptyList, @NonNull ConstraintLayout layoutQueryItem,
      @NonNull RecyclerView listHistoryLogin, @NonNull TextView textView2,
      @NonNull ImageView titleDivider, @NonNull Toolbar toolbar, @NonNull FrameLayout topSheet,
      @NonNull TextView tvCount, @NonNull NestedScrollView viewContent) {
    this.rootView = rootView;
    this.cancelQuery = cancelQuery;
    this.etQueryItemDay = etQueryItemDay;
    this.etQueryItemKeyword = etQueryItemKeyword;
    this.imageView = imageView;
    this.ivDayDelete = ivDayDelete;
    this.ivKeywordDelete = ivKeywordDelete;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutQueryItem = layoutQueryItem;
    this.listHistoryLogin = listHistoryLogin;
    this.textView2 = textView2;
    this.titleDivider = titleDivider;
    this.toolbar = toolbar;
    this.topSheet = topSheet;
    this.tvCount = tvCount;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View the interface requires,
    // so no cast is needed by callers.
    return rootView;
  }

  @NonNull
  public static ActivityHistoryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout params
    // and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the attach flag, so the parent, when present, only supplies layout
    // params and the result is the layout's own root.
    View root = inflater.inflate(R.layout.activity_history_login, parent, false);
    // Adding to the parent happens manually here; passing true with a null parent throws
    // NullPointerException from addView, so true demands a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attach, so a missing view still leaves the root inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing aborts with its ID.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw; id at that
    // point is the ID whose lookup came back null.
    missingId: {
      // Checks follow this order and stop at the first failure: if both toolbar and view_content
      // are absent, the error names toolbar.
      id = R.id.cancel_query;
      TextView cancelQuery = ViewBindings.findChildViewById(rootView, id);
      if (cancelQuery == null) {
        break missingId;
      }

      id = R.id.et_query_item_day;
      EditText etQueryItemDay = ViewBindings.findChildViewById(rootView, id);
      if (etQueryItemDay == null) {
        break missingId;
      }

      id = R.id.et_query_item_keyword;
      EditText etQueryItemKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etQueryItemKeyword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_day_delete;
      ImageView ivDayDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDayDelete == null) {
        break missingId;
      }

      id = R.id.iv_keyword_delete;
      ImageView ivKeywordDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivKeywordDelete == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      ConstraintLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.layout_query_item;
      ConstraintLayout layoutQueryItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryItem == null) {
        break missingId;
      }

      id = R.id.list_history_login;
      RecyclerView listHistoryLogin = ViewBindings.findChildViewById(rootView, id);
      if (listHistoryLogin == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_divider;
      ImageView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_sheet;
      FrameLayout topSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSheet == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_content;
      NestedScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Runs only once all fifteen views were found; casting the root means a root of another type
      // throws ClassCastException, not the missing-view error.
      return new ActivityHistoryLoginBinding((ConstraintLayout) rootView, cancelQuery,
          etQueryItemDay, etQueryItemKeyword, imageView, ivDayDelete, ivKeywordDelete,
          layoutEmptyList, layoutQueryItem, listHistoryLogin, textView2, titleDivider, toolbar,
          topSheet, tvCount, viewContent);
    }
    // The id is converted to its package:type/entry resource name so the message identifies the
    // view by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException keeps a partly bound instance from ever reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
