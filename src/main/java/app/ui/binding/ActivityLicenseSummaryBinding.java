/*
 * Binds the activity_license_summary layout, whose root is a FrameLayout, to three typed child
 * views: a RecyclerView, a Toolbar and a TextView. The inflate methods build the tree and hand it
 * to bind, which looks the children up in order and throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivityLicenseSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView listLicense;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDes;

  public ActivityLicenseSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listLicense, @NonNull Toolbar toolbar, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.listLicense = listLicense;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so with attachToParent true a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_license_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception below can report which one failed; for
    // example, if list_license is found but toolbar is not, the message names toolbar.
    int id;
    missingId: {
      id = R.id.list_license;
      RecyclerView listLicense = ViewBindings.findChildViewById(rootView, id);
      if (listLicense == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout, a check separate from the child
      // lookups above.
      return new ActivityLicenseSummaryBinding((FrameLayout) rootView, listLicense, toolbar, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
