/*
 * Binds the item_permission_header layout: a ConstraintLayout root containing a title text and a
 * top line view. bind finds both children by id and returns the binding, or throws
 * NullPointerException naming whichever id was missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemPermissionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as a plain View, so any view class carrying the id view_line_top satisfies the lookup.
   */
  @NonNull
  public final View viewLineTop;

  public ItemPermissionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.viewLineTop = viewLineTop;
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
  public static ItemPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_permission_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If text_title is absent, the break happens before view_line_top is searched, and the error
    // names text_title, because id always holds the last id attempted.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new ItemPermissionHeaderBinding((ConstraintLayout) rootView, textTitle, viewLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
