/*
 * Binds the activity_reg_failure layout, a ConstraintLayout root with a finish button, two images
 * and a description text, and stores them as final fields. Both inflate overloads funnel into
 * bind. bind finds the four children by id under the root and either returns a fully populated
 * binding or throws NullPointerException naming the missing view.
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

public final class ActivityRegFailureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivBi;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final TextView tvDes;

  public ActivityRegFailureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinish,
      @NonNull ImageView ivBi, @NonNull ImageView ivFail, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivBi = ivBi;
    this.ivFail = ivFail;
    this.tvDes = tvDes;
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
  public static ActivityRegFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reg_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegFailureBinding bind(@NonNull View rootView) {
    int id;
    // The error message takes its resource name from id, so every lookup assigns id before calling
    // findChildViewById. A lookup added without that assignment would report the wrong name on
    // failure.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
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

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActivityRegFailureBinding((ConstraintLayout) rootView, btnFinish, ivBi, ivFail,
          tvDes);
    }
    // getResourceName throws Resources.NotFoundException if id has no name in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
