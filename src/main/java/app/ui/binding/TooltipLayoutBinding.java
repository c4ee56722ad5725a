/*
 * Binds the layout_tooltip layout, a ConstraintLayout root with one text view: inflate inflates it
 * and passes the root to bind, which finds that text view or throws a NullPointerException naming
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsarix.securitymanager.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TooltipLayoutBinding
  implements ViewBinding
{
  
  @NonNull
  public final TextView descriptionText;
  
  @NonNull
  public final ConstraintLayout root;
  
  public TooltipLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView descriptionText)
  {
    this.root = root;
    this.descriptionText = descriptionText;
  }
  
  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView)
  {
    // There is only one lookup, so on failure i is always R.id.text_des and the message names that
    // id.
    int i = R.id.text_des;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, i);
    if (descriptionText != null) {
      // The root is cast only after the text view is found; a root of another type throws
      // ClassCastException.
      return new TooltipLayoutBinding((ConstraintLayout)rootView, descriptionText);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot false keeps the returned view as the layout root. The parent, if any, only
    // supplies layout parameters until the addView below.
    View view = inflater.inflate(R.layout.layout_tooltip, parent, false);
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
