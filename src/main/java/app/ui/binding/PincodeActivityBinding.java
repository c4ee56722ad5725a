/*
 * Binds the activity_pincode layout to a ConstraintLayout root that also serves as mainContainer.
 * It also holds a close card, an image, a PinCodeEditText, a title, a top LinearLayout and a
 * description text. Callers reach bind directly or through inflate. bind resolves six children by
 * id in order, takes mainContainer from the root without a lookup, and throws on the first missing
 * child with its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;
import com.telsarix.securitymanager.pincode.customview.PinCodeEditText;
import com.google.android.material.card.MaterialCardView;

public final class PincodeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnClose;

  @NonNull
  public final ImageView ivPincode;

  /**
   * Same object as rootView; both fields refer to the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PinCodeEditText pinCodeEdit;

  @NonNull
  public final TextView pincodeTtl;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvPwDes;

  public PincodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnClose, @NonNull ImageView ivPincode,
      @NonNull ConstraintLayout mainContainer, @NonNull PinCodeEditText pinCodeEdit,
      @NonNull TextView pincodeTtl, @NonNull LinearLayout topLayout, @NonNull TextView tvPwDes) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivPincode = ivPincode;
    this.mainContainer = mainContainer;
    this.pinCodeEdit = pinCodeEdit;
    this.pincodeTtl = pincodeTtl;
    this.topLayout = topLayout;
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
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PincodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PincodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional attach below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.activity_pincode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PincodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Order matters only for reporting: the six ids are checked from btn_close through tv_pw_des,
    // and the first absent one is named.
    missingId: {
      id = R.id.btn_close;
      MaterialCardView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_pincode;
      ImageView ivPincode = ViewBindings.findChildViewById(rootView, id);
      if (ivPincode == null) {
        break missingId;
      }

      // Taken straight from the root with no null check, so id still holds iv_pincode here and
      // this step never triggers the error.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.pinCodeEdit;
      PinCodeEditText pinCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEdit == null) {
        break missingId;
      }

      id = R.id.pincode_ttl;
      TextView pincodeTtl = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTtl == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_pw_des;
      TextView tvPwDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPwDes == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the root field and once above for mainContainer; a
      // root that is not a ConstraintLayout fails at the earlier cast.
      return new PincodeActivityBinding((ConstraintLayout) rootView, btnClose, ivPincode,
          mainContainer, pinCodeEdit, pincodeTtl, topLayout, tvPwDes);
    }
    // Example: with topLayout absent, the first four lookups succeed and the message names
    // R.id.topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
