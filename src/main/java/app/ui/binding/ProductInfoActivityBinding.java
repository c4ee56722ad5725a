/*
 * Binds the activity_product_info layout to typed references under a ConstraintLayout root: a
 * divider, an image, two buttons, two text views and an AppCompat Toolbar. inflate creates the
 * hierarchy, attaches it only on request and hands it to bind. bind checks seven ids in a fixed
 * order and either builds the immutable binding or throws, naming the first id not found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ProductInfoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageViewCi;

  @NonNull
  public final Button licenseTermsBtn;

  @NonNull
  public final Button opensourceLicenseBtn;

  @NonNull
  public final TextView productVersionTv;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar, so it fits AppCompat APIs such as
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCopyRight;

  /**
   * Stores the arguments as given without checking them, so direct callers must pass non-null
   * views themselves.
   */
  public ProductInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ImageView imageViewCi,
      @NonNull Button licenseTermsBtn, @NonNull Button opensourceLicenseBtn,
      @NonNull TextView productVersionTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvCopyRight) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imageViewCi = imageViewCi;
    this.licenseTermsBtn = licenseTermsBtn;
    this.opensourceLicenseBtn = opensourceLicenseBtn;
    this.productVersionTv = productVersionTv;
    this.toolbar = toolbar;
    this.tvCopyRight = tvCopyRight;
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
  public static ProductInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no container layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false here keeps the root from being added twice when attachToParent is also true.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Every failed check breaks to the throw after this block; only the return inside can leave it
    // normally.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imageViewCi;
      ImageView imageViewCi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCi == null) {
        break missingId;
      }

      id = R.id.licenseTermsBtn;
      Button licenseTermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (licenseTermsBtn == null) {
        break missingId;
      }

      id = R.id.opensourceLicenseBtn;
      Button opensourceLicenseBtn = ViewBindings.findChildViewById(rootView, id);
      if (opensourceLicenseBtn == null) {
        break missingId;
      }

      id = R.id.productVersionTv;
      TextView productVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (productVersionTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      // Reached with all seven views found; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ProductInfoActivityBinding((ConstraintLayout) rootView, dividerView, imageViewCi,
          licenseTermsBtn, opensourceLicenseBtn, productVersionTv, toolbar, tvCopyRight);
    }
    // Example: if toolbar is missing, the five lookups before it pass, the block breaks with id
    // set to R.id.toolbar, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
