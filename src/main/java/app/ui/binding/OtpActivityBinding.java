/*
 * Binds the activity_otp layout, whose root is a LinearLayout, to typed references for an image, a
 * PinCodeEditText and a description text. Unlike the other children, mainContainer is not looked
 * up by id. bind reuses the root view for it, so the rootView and mainContainer fields refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;
import com.telsarix.securitymanager.pincode.customview.PinCodeEditText;

public final class OtpActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPincode;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final PinCodeEditText pinCodeEdit;

  @NonNull
  public final TextView tvPwDes;

  public OtpActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPincode,
      @NonNull LinearLayout mainContainer, @NonNull PinCodeEditText pinCodeEdit,
      @NonNull TextView tvPwDes) {
    this.rootView = rootView;
    this.ivPincode = ivPincode;
    this.mainContainer = mainContainer;
    this.pinCodeEdit = pinCodeEdit;
    this.tvPwDes = tvPwDes;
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
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_otp without attaching; the root must be a LinearLayout for the casts in
    // bind to succeed.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      // parent is required here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Lookups run iv_pincode, then pinCodeEdit, then tv_pw_des; the first null one becomes the
    // reported id.
    missingId: {
      id = R.id.iv_pincode;
      ImageView ivPincode = ViewBindings.findChildViewById(rootView, id);
      if (ivPincode == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as the container, and id stays at
      // iv_pincode, so this step is never the one reported.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.pinCodeEdit;
      PinCodeEditText pinCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEdit == null) {
        break missingId;
      }

      id = R.id.tv_pw_des;
      TextView tvPwDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPwDes == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as mainContainer.
      return new OtpActivityBinding((LinearLayout) rootView, ivPincode, mainContainer, pinCodeEdit,
          tvPwDes);
    }
    // Example: if pinCodeEdit is missing, the break happens with id equal to R.id.pinCodeEdit, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
