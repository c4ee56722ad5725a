/*
 * Binds the dialog_no_icon_msg layout, a ConstraintLayout with cancel and OK buttons plus title
 * and content text views. bind casts the root up front, then finds the four children in order and
 * throws a NullPointerException naming the first absent id. inflate creates the layout and
 * delegates to bind. The cast root fills both root and alertLayout, so after bind the two fields
 * refer to one view.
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

public final class NoIconMsgDialogBinding
  implements ViewBinding
{
  
  @NonNull
  public final ConstraintLayout alertLayout;
  
  @NonNull
  public final Button cancelButton;
  
  @NonNull
  public final TextView contentText;
  
  @NonNull
  public final Button okButton;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final TextView titleText;
  
  /**
   * Stores the views without checking them; bind passes the same layout for root and alertLayout.
   */
  public NoIconMsgDialogBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout alertLayout, @NonNull Button cancelButton, @NonNull Button okButton, @NonNull TextView contentText, @NonNull TextView titleText)
  {
    this.root = root;
    this.alertLayout = alertLayout;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }
  
  @NonNull
  public static NoIconMsgDialogBinding bind(@NonNull View rootView)
  {
    // The cast precedes the lookups, so a root of the wrong type throws ClassCastException before
    // any missing child is reported.
    ConstraintLayout rootLayout = (ConstraintLayout)rootView;
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.btnCancel;
    Button cancelButton = ViewBindings.findChildViewById(rootView, i);
    if (cancelButton != null)
    {
      i = R.id.btnOk;
      Button okButton = ViewBindings.findChildViewById(rootView, i);
      if (okButton != null)
      {
        i = R.id.dialog_content;
        TextView contentText = ViewBindings.findChildViewById(rootView, i);
        if (contentText != null)
        {
          i = R.id.dialog_title;
          TextView titleText = ViewBindings.findChildViewById(rootView, i);
          if (titleText != null) {
            return new NoIconMsgDialogBinding(rootLayout, rootLayout, cancelButton, okButton, contentText, titleText);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static NoIconMsgDialogBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static NoIconMsgDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // parent supplies layout parameters only, because attachToRoot is false. The optional addView
    // below needs a non-null parent and runs before bind, so a bind failure leaves the view
    // attached.
    View view = inflater.inflate(R.layout.dialog_no_icon_msg, parent, false);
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
