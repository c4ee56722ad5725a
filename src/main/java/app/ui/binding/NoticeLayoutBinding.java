/*
 * Binds the layout_notice layout, whose root is a LinearLayout rather than a ConstraintLayout, so
 * root and getRootLayout use that type. bind finds an image button, a progress bar, a checkbox, a
 * second LinearLayout and a WebView, in that order, and throws a NullPointerException that names
 * the first missing id. inflate inflates the layout, optionally attaches it to a parent, then runs
 * bind on the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telsarix.securitymanager.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeLayoutBinding
  implements ViewBinding
{
  
  @NonNull
  public final ImageButton closeButton;
  
  @NonNull
  public final ProgressBar loadingProgress;
  
  @NonNull
  public final CheckBox noShowCheckBox;
  
  @NonNull
  public final LinearLayout noShowLayout;
  
  @NonNull
  public final LinearLayout root;
  
  @NonNull
  public final WebView noticeWebView;
  
  public NoticeLayoutBinding(@NonNull LinearLayout root, @NonNull ImageButton closeButton, @NonNull ProgressBar loadingProgress, @NonNull CheckBox noShowCheckBox, @NonNull LinearLayout noShowLayout, @NonNull WebView noticeWebView)
  {
    this.root = root;
    this.closeButton = closeButton;
    this.loadingProgress = loadingProgress;
    this.noShowCheckBox = noShowCheckBox;
    this.noShowLayout = noShowLayout;
    this.noticeWebView = noticeWebView;
  }
  
  /**
   * Children are matched among the descendants of rootView, so none of the looked-up ids can be
   * the root's own.
   */
  @NonNull
  public static NoticeLayoutBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.close_btn;
    ImageButton closeButton = ViewBindings.findChildViewById(rootView, i);
    // Each nested check must pass before the next lookup. A null leaves i on the failing id, for
    // example R.id.noshow_chk when the checkbox is absent, and control drops to the throw.
    if (closeButton != null)
    {
      i = R.id.loading_img;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, i);
      if (loadingProgress != null)
      {
        i = R.id.noshow_chk;
        CheckBox noShowCheckBox = ViewBindings.findChildViewById(rootView, i);
        if (noShowCheckBox != null)
        {
          i = R.id.noshow_view;
          LinearLayout noShowLayout = ViewBindings.findChildViewById(rootView, i);
          if (noShowLayout != null)
          {
            i = R.id.notice_webview;
            WebView noticeWebView = ViewBindings.findChildViewById(rootView, i);
            if (noticeWebView != null) {
              // The cast to LinearLayout runs only after all five children exist; a root of
              // another type throws ClassCastException here.
              return new NoticeLayoutBinding((LinearLayout)rootView, closeButton, loadingProgress, noShowCheckBox, noShowLayout, noticeWebView);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attaching, so a missing child still leaves the view added to parent.
    return bind(view);
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return this.root;
  }
  
  @NonNull
  public LinearLayout getRootLayout()
  {
    // Returns the same object as getRoot, typed as LinearLayout.
    return this.root;
  }
}
