/*
 * Holds typed references to the activity_reg_error layout's ConstraintLayout root, its retry
 * button, three images and a description text. inflate builds the view tree and hands it to bind.
 * bind looks up the five children by id in declared order and constructs the binding only if all
 * are present; otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivityRegErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivBi;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final TextView tvDes;

  public ActivityRegErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView ivBi, @NonNull ImageView ivFail, @NonNull ImageView ivNetError,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivBi = ivBi;
    this.ivFail = ivFail;
    this.ivNetError = ivNetError;
    this.tvDes = tvDes;
  }

  /**
   * Same object as getRoot, exposed with its concrete ConstraintLayout type.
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
  public static ActivityRegErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call reaches parent.addView and throws
    // NullPointerException. With false, the root only takes layout params from parent when one is
    // passed.
    View root = inflater.inflate(R.layout.activity_reg_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if btn_retry is present but iv_bi is not, id holds
    // R.id.iv_bi when control jumps to the throw, so iv_fail and the later views are never
    // searched.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_bi;
      ImageView ivBi = ViewBindings.findChildViewById(rootView, id);
      if (ivBi == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_net_error;
      ImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityRegErrorBinding((ConstraintLayout) rootView, btnRetry, ivBi, ivFail,
          ivNetError, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
