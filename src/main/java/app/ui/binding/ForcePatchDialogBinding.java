/*
 * Binds the dialog_force_patch layout, whose ConstraintLayout root holds two text views and two
 * buttons. bind casts the root first, then finds the four children in order and throws a
 * NullPointerException naming the first missing id. inflate creates the layout and routes through
 * bind. alertLayout is not looked up separately: bind fills it with the same root object as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsarix.securitymanager.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForcePatchDialogBinding
  implements ViewBinding
{
  
  /**
   * When built by bind, this is the same instance as root, since both come from one cast.
   */
  @NonNull
  public final ConstraintLayout alertLayout;
  
  @NonNull
  public final TextView detailText;
  
  @NonNull
  public final Button leftFinishButton;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final Button rightOkButton;
  
  @NonNull
  public final TextView text;
  
  public ForcePatchDialogBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout alertLayout, @NonNull TextView detailText, @NonNull TextView text, @NonNull Button leftFinishButton, @NonNull Button rightOkButton)
  {
    this.root = root;
    this.alertLayout = alertLayout;
    this.detailText = detailText;
    this.text = text;
    this.leftFinishButton = leftFinishButton;
    this.rightOkButton = rightOkButton;
  }
  
  @NonNull
  public static ForcePatchDialogBinding bind(@NonNull View rootView)
  {
    // Casting before any lookup means a root of another type throws ClassCastException even if
    // every child is present.
    ConstraintLayout rootLayout = (ConstraintLayout)rootView;
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.dlgdetailtext;
    TextView detailText = ViewBindings.findChildViewById(rootView, i);
    if (detailText != null)
    {
      i = R.id.dlgtext;
      TextView text = ViewBindings.findChildViewById(rootView, i);
      if (text != null)
      {
        i = R.id.left_finish_btn;
        Button leftFinishButton = ViewBindings.findChildViewById(rootView, i);
        if (leftFinishButton != null)
        {
          i = R.id.right_ok_btn;
          Button rightOkButton = ViewBindings.findChildViewById(rootView, i);
          if (rightOkButton != null) {
            // rootLayout is passed twice, filling both root and alertLayout.
            return new ForcePatchDialogBinding(rootLayout, rootLayout, detailText, text, leftFinishButton, rightOkButton);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ForcePatchDialogBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ForcePatchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false, so the returned view is the layout root. Attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View view = inflater.inflate(R.layout.dialog_force_patch, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.root;
  }
  
  @NonNull
  public ConstraintLayout getRootLayout()
  {
    return this.root;
  }
}
