/*
 * Holds typed references to the nine views of the activity_reg_complete layout: the
 * ConstraintLayout root, a button, two date and device text views, two images, a title text and
 * two linear layouts. Callers can inflate the layout through either inflate method, and both end
 * in bind. They can also pass an already inflated root straight to bind. bind looks up each child
 * by id in a fixed order and builds the instance only when all eight are found, so every field is
 * non-null once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivityRegCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnComp;

  @NonNull
  public final TextView desDate;

  @NonNull
  public final TextView desDevice;

  @NonNull
  public final ImageView ivBi;

  @NonNull
  public final ImageView ivComp;

  @NonNull
  public final TextView tvTtl;

  @NonNull
  public final LinearLayout viewDate;

  @NonNull
  public final LinearLayout viewDevice;

  public ActivityRegCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComp,
      @NonNull TextView desDate, @NonNull TextView desDevice, @NonNull ImageView ivBi,
      @NonNull ImageView ivComp, @NonNull TextView tvTtl, @NonNull LinearLayout viewDate,
      @NonNull LinearLayout viewDevice) {
    this.rootView = rootView;
    this.btnComp = btnComp;
    this.desDate = desDate;
    this.desDevice = desDevice;
    this.ivBi = ivBi;
    this.ivComp = ivComp;
    this.tvTtl = tvTtl;
    this.viewDate = viewDate;
    this.viewDevice = viewDevice;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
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
  public static ActivityRegCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // attaching to the addView call below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reg_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // first missing view's id. The label shares its name with the local variable below, which Java
    // allows because labels and variables use separate namespaces.
    missingId: {
      id = R.id.btn_comp;
      Button btnComp = ViewBindings.findChildViewById(rootView, id);
      if (btnComp == null) {
        break missingId;
      }

      id = R.id.des_date;
      TextView desDate = ViewBindings.findChildViewById(rootView, id);
      if (desDate == null) {
        break missingId;
      }

      id = R.id.des_device;
      TextView desDevice = ViewBindings.findChildViewById(rootView, id);
      if (desDevice == null) {
        break missingId;
      }

      id = R.id.iv_bi;
      ImageView ivBi = ViewBindings.findChildViewById(rootView, id);
      if (ivBi == null) {
        break missingId;
      }

      id = R.id.iv_comp;
      ImageView ivComp = ViewBindings.findChildViewById(rootView, id);
      if (ivComp == null) {
        break missingId;
      }

      id = R.id.tv_ttl;
      TextView tvTtl = ViewBindings.findChildViewById(rootView, id);
      if (tvTtl == null) {
        break missingId;
      }

      id = R.id.view_date;
      LinearLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_device;
      LinearLayout viewDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewDevice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegCompleteBinding((ConstraintLayout) rootView, btnComp, desDate,
          desDevice, ivBi, ivComp, tvTtl, viewDate, viewDevice);
    }
    // Example: if des_date is absent, id still equals R.id.des_date, getResourceName yields its
    // full package:id/des_date style name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
