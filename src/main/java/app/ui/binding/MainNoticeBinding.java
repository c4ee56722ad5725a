/*
 * Binds the layout_main_notice layout: three image views and three text views under a
 * ConstraintLayout root. bind finds the six children among the root's descendants in a fixed order
 * and stops at the first missing one with a NullPointerException naming its id. Only when all six
 * are found is the root cast and the binding built. inflate inflates the layout, optionally
 * attaches it to a parent and delegates to bind, so both ways of building share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsarix.securitymanager.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainNoticeBinding
  implements ViewBinding
{
  
  @NonNull
  public final ImageView arrow;
  
  @NonNull
  public final ImageView badge;
  
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final ImageView icon;
  
  @NonNull
  public final TextView noticeEmptyText;
  
  @NonNull
  public final TextView termNoticeText;
  
  @NonNull
  public final TextView titleNoticeText;
  
  /**
   * Keeps references only. The argument order is root, the three images, then the three texts,
   * matching what bind passes.
   */
  public MainNoticeBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow, @NonNull ImageView badge, @NonNull ImageView icon, @NonNull TextView noticeEmptyText, @NonNull TextView termNoticeText, @NonNull TextView titleNoticeText)
  {
    this.root = root;
    this.arrow = arrow;
    this.badge = badge;
    this.icon = icon;
    this.noticeEmptyText = noticeEmptyText;
    this.termNoticeText = termNoticeText;
    this.titleNoticeText = titleNoticeText;
  }
  
  @NonNull
  public static MainNoticeBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.ivArrow;
    // A lookup is tried only if the previous one found its view, so after a failure i names
    // exactly the first absent child. For instance, with tvTermNotice missing, the message names
    // tvTermNotice even though tvTitleNotice was never checked.
    ImageView arrow = ViewBindings.findChildViewById(rootView, i);
    if (arrow != null)
    {
      i = R.id.ivBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, i);
      if (badge != null)
      {
        i = R.id.ivIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, i);
        if (icon != null)
        {
          i = R.id.tv_notice_empty;
          TextView noticeEmptyText = ViewBindings.findChildViewById(rootView, i);
          if (noticeEmptyText != null)
          {
            i = R.id.tvTermNotice;
            TextView termNoticeText = ViewBindings.findChildViewById(rootView, i);
            if (termNoticeText != null)
            {
              i = R.id.tvTitleNotice;
              TextView titleNoticeText = ViewBindings.findChildViewById(rootView, i);
              if (titleNoticeText != null) {
                // The cast is reached only when all six children exist; a root of another type
                // throws ClassCastException here.
                return new MainNoticeBinding((ConstraintLayout)rootView, arrow, badge, icon, noticeEmptyText, termNoticeText, titleNoticeText);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static MainNoticeBinding inflate(@NonNull LayoutInflater inflater)
  {
    // No parent: the root is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static MainNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.layout_main_notice, parent, false);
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
