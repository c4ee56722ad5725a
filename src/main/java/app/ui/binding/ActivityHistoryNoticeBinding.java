/*
 * Holds typed references to the views of the activity_history_notice layout, so callers avoid
 * repeated id lookups. Both inflate methods build the tree and end in bind, and a caller holding
 * an already inflated root can call bind directly. bind checks each of the thirteen required child
 * ids in a fixed order and builds the instance only when all are found; otherwise it throws,
 * naming the first id it could not find. The fields are final and set once in the constructor, so
 * one instance always refers to one view tree.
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

public final class ActivityHistoryNoticeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelQuery;

  @NonNull
  public final EditText etQueryItemKeyword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivKeywordDelete;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ConstraintLayout layoutQueryItem;

  @NonNull
  public final RecyclerView listHistoryNotice;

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
   * Stores the given views without any checks; only bind guarantees that each one is non-null and
   * comes from the same tree.
   */
  public ActivityHistoryNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelQuery, @NonNull EditText etQueryItemKeyword,
      @NonNull ImageView imageView, @NonNull ImageView ivKeywordDelete,
      @NonNull ConstraintLayout layoutEmptyList, @NonNull ConstraintLayout layoutQueryItem,
      @NonNull RecyclerView listHistoryNotice, @NonNull TextView textView2,
      @NonNull ImageView titleDivider, @NonNull Toolbar toolbar, @NonNull FrameLayout topSheet,
      @NonNull TextView tvCount, @NonNull NestedScrollView viewContent) {
    this.rootView = rootView;
    this.cancelQuery = cancelQuery;
    this.etQueryItemKeyword = etQueryItemKeyword;
    this.imageView = imageView;
    this.ivKeywordDelete = ivKeywordDelete;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutQueryItem = layoutQueryItem;
    this.listHistoryNotice = listHistoryNotice;
    this.textView2 = textView2;
    this.titleDivider = titleDivider;
    this.toolbar = toolbar;
    this.topSheet = topSheet;
    this.tvCount = tvCount;
    this.viewContent = viewContent;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHistoryNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the inflater can use the parent for
    // layout params while attachment happens separately below; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds every required id with a compatible view type; the layout
   * resource itself is never checked.
   */
  @NonNull
  public static ActivityHistoryNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path; id is assigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.cancel_query;
      TextView cancelQuery = ViewBindings.findChildViewById(rootView, id);
      if (cancelQuery == null) {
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

      id = R.id.list_history_notice;
      RecyclerView listHistoryNotice = ViewBindings.findChildViewById(rootView, id);
      if (listHistoryNotice == null) {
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

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityHistoryNoticeBinding((ConstraintLayout) rootView, cancelQuery,
          etQueryItemKeyword, imageView, ivKeywordDelete, layoutEmptyList, layoutQueryItem,
          listHistoryNotice, textView2, titleDivider, toolbar, topSheet, tvCount, viewContent);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
