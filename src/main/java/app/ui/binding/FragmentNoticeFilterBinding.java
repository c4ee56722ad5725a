/*
 * Binds the fragment_notice_filter layout to nine typed references: the root, seven children found
 * by id, and clNoticeFilter, which is the root itself cast to ConstraintLayout. inflate builds the
 * tree and passes it to bind; bind checks the seven ids in order and throws, naming the first one
 * it does not find.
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

public final class FragmentNoticeFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child id.
   */
  @NonNull
  public final ConstraintLayout clNoticeFilter;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Accepts its arguments as given; only bind guarantees that they are non-null and come from one
   * tree.
   */
  public FragmentNoticeFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull ConstraintLayout clNoticeFilter, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout emptyView, @NonNull EditText etKeyword, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearchDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clNoticeFilter = clNoticeFilter;
    this.content = content;
    this.emptyView = emptyView;
    this.etKeyword = etKeyword;
    this.ivClose = ivClose;
    this.ivSearchDelete = ivSearchDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached but built with the parent's
    // layout params when parent is non-null; with true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notice_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The cast runs only after btn_search is found, so a root of the wrong type fails with
      // ClassCastException only when btn_search exists.
      ConstraintLayout clNoticeFilter = (ConstraintLayout) rootView;
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every argument is non-null here.
      return new FragmentNoticeFilterBinding((ConstraintLayout) rootView, btnSearch,
          clNoticeFilter, content, emptyView, etKeyword, ivClose, ivSearchDelete, tvTitle);
    }
    // Converts the failed id to its resource name; for instance, if et_keyword is absent, the
    // message names et_keyword and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
