/*
 * Binds the item_license_summary layout to its root ConstraintLayout and five named children, one
 * of them a nested ConstraintLayout held as content. inflate builds the hierarchy and hands it to
 * bind. bind resolves the children in declaration order and either returns a fully populated
 * instance or throws, naming the first missing id.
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

public final class LicenseSummaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the id content, while rootView is the root passed to bind, cast to its concrete
   * type.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTitle;

  public LicenseSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivIcon, @NonNull TextView tvLeft,
      @NonNull TextView tvTerm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvLeft = tvLeft;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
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
  public static LicenseSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the root is added at most once, below,
    // and only when asked.
    View root = inflater.inflate(R.layout.item_license_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // On a failed lookup the code breaks out of this labeled block to the lines after it; the
    // successful path returns from inside and never reaches the throw.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      // Reached only after all five lookups succeed; the root cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LicenseSummaryItemBinding((ConstraintLayout) rootView, content, ivIcon, tvLeft,
          tvTerm, tvTitle);
    }
    // Example: with iv_icon missing, the content check passes, the second check breaks, and id
    // names iv_icon in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
