/*
 * Binds the dialog_require_permission layout: a ConstraintLayout root with a body text, an action
 * button, an image referenced only as a plain View, and a title text. bind looks up the four
 * children in that order and throws a NullPointerException naming the first missing id. inflate
 * inflates the layout and delegates to bind.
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

public final class RequirePermissionDialogBinding
  implements ViewBinding
{
  
  @NonNull
  public final Button actionButton;
  
  @NonNull
  public final TextView bodyText;
  
  /**
   * Typed as View, so any view carrying that id satisfies the lookup, and callers need a cast for
   * type-specific calls.
   */
  @NonNull
  public final View image;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final TextView titleText;
  
  /**
   * The argument order is root, body, button, image, title, which differs from the field
   * declaration order.
   */
  public RequirePermissionDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView bodyText, @NonNull Button actionButton, @NonNull View image, @NonNull TextView titleText)
  {
    this.root = root;
    this.bodyText = bodyText;
    this.actionButton = actionButton;
    this.image = image;
    this.titleText = titleText;
  }
  
  @NonNull
  public static RequirePermissionDialogBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.bodyText;
    TextView bodyText = ViewBindings.findChildViewById(rootView, i);
    if (bodyText != null)
    {
      i = R.id.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, i);
      if (actionButton != null)
      {
        i = R.id.imageView;
        View image = ViewBindings.findChildViewById(rootView, i);
        if (image != null)
        {
          i = R.id.titleText;
          TextView titleText = ViewBindings.findChildViewById(rootView, i);
          if (titleText != null) {
            // The root cast runs last, after every child was found.
            return new RequirePermissionDialogBinding((ConstraintLayout)rootView, bodyText, actionButton, image, titleText);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static RequirePermissionDialogBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static RequirePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View view = inflater.inflate(R.layout.dialog_require_permission, parent, false);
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
