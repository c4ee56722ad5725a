/*
 * Binds the activity_eula_detail layout: inflate inflates it and hands the root to bind, which
 * finds a divider, a WebView and a Toolbar among the root's descendants and stores them with the
 * root. A missing child aborts with a NullPointerException that names that child's id. getRoot and
 * getRootLayout both return the same ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsarix.securitymanager.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EulaDetailActivityBinding
  implements ViewBinding
{
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final WebView eulaWebView;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final Toolbar toolbar;
  
  public EulaDetailActivityBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull WebView eulaWebView, @NonNull Toolbar toolbar)
  {
    this.root = root;
    this.divider = divider;
    this.eulaWebView = eulaWebView;
    this.toolbar = toolbar;
  }
  
  @NonNull
  public static EulaDetailActivityBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.dividerView;
    // Lookups run in the order divider, web view, toolbar; the first null stops the chain and
    // leaves i on that id for the error message.
    View divider = ViewBindings.findChildViewById(rootView, i);
    if (divider != null)
    {
      i = R.id.eulaWebview;
      WebView eulaWebView = ViewBindings.findChildViewById(rootView, i);
      if (eulaWebView != null)
      {
        i = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
          // The root cast runs last, so a root that is not a ConstraintLayout fails only after all
          // three children were found.
          return new EulaDetailActivityBinding((ConstraintLayout)rootView, divider, eulaWebView, toolbar);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static EulaDetailActivityBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static EulaDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // parent is passed only for layout parameters. When attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View view = inflater.inflate(R.layout.activity_eula_detail, parent, false);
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
