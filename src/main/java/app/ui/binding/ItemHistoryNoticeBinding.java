/*
 * Inflates or wraps the item_history_notice layout and keeps typed, final references to its root
 * ConstraintLayout and eight child views. Both inflate overloads pass the new root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one not found, throwing with
 * that view's resource name, so only a complete set of views reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemHistoryNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerTop;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final Button moreViewButton;

  /**
   * Typed as a WebView, so the contents are loaded as web content; TextView calls such as setText
   * do not apply to it.
   */
  @NonNull
  public final WebView tvContents;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewFold;

  public ItemHistoryNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerTop, @NonNull ImageView ivFold, @NonNull Button moreViewButton,
      @NonNull WebView tvContents, @NonNull TextView tvReadCount, @NonNull TextView tvTerm,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewFold) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.ivFold = ivFold;
    this.moreViewButton = moreViewButton;
    this.tvContents = tvContents;
    this.tvReadCount = tvReadCount;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
    this.viewFold = viewFold;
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
  public static ItemHistoryNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never left to attach the root; parent only supplies the container used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_history_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNoticeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Any break below skips the constructor and falls through to the throw, with id still holding
    // the lookup that failed.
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

      id = R.id.tv_contents;
      WebView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_fold;
      ConstraintLayout viewFold = ViewBindings.findChildViewById(rootView, id);
      if (viewFold == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemHistoryNoticeBinding((ConstraintLayout) rootView, dividerTop, ivFold,
          moreViewButton, tvContents, tvReadCount, tvTerm, tvTitle, viewFold);
    }
    // Example: if tv_term is absent, id is R.id.tv_term when the block is left, so the message
    // carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
