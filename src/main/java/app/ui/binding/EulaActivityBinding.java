/*
 * Holds direct references to the views of the activity_eula layout so callers can use them without
 * repeated lookups. A binding is built either by inflate, which inflates that layout and passes
 * its root to bind, or by calling bind on a tree that is already inflated. bind looks up eleven
 * required child views in a fixed order and throws on the first one that is absent. The
 * constructor only stores what it receives. The root field is the layout's top view cast to
 * ConstraintLayout, and both getRoot and getRootLayout return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telsarix.securitymanager.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EulaActivityBinding
  implements ViewBinding
{
  
  /**
   * Set from the rootView passed to bind itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final ImageView bigImage;
  
  @NonNull
  public final LinearLayout bottomLayout;
  
  @NonNull
  public final Button confirmButton;
  
  @NonNull
  public final CheckBox eulaCheckBox;
  
  @NonNull
  public final RelativeLayout eulaLayout;
  
  @NonNull
  public final ImageView eulaImage;
  
  @NonNull
  public final TextView eulaText;
  
  @NonNull
  public final TextView guideText;
  
  @NonNull
  public final Guideline guideline;
  
  @NonNull
  public final View dividerTop;
  
  @NonNull
  public final ConstraintLayout topLayout;
  
  /**
   * Stores each view as given, with no checks; bind is the path that ensures none is null. The
   * argument order differs from the field declaration order, so positional calls must follow this
   * signature.
   */
  public EulaActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView bigImage, @NonNull LinearLayout bottomLayout, @NonNull Button confirmButton, @NonNull View dividerTop, @NonNull RelativeLayout eulaLayout, @NonNull CheckBox eulaCheckBox, @NonNull ImageView eulaImage, @NonNull TextView eulaText, @NonNull TextView guideText, @NonNull Guideline guideline, @NonNull ConstraintLayout topLayout)
  {
    this.root = root;
    this.bigImage = bigImage;
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.dividerTop = dividerTop;
    this.eulaLayout = eulaLayout;
    this.eulaCheckBox = eulaCheckBox;
    this.eulaImage = eulaImage;
    this.eulaText = eulaText;
    this.guideText = guideText;
    this.guideline = guideline;
    this.topLayout = topLayout;
  }
  
  @NonNull
  public static EulaActivityBinding bind(@NonNull View rootView)
  {
    // id of the view being looked up, named in the error if it is missing
    int i = R.id.biBigIv;
    // findChildViewById searches the descendants of rootView, so each of these ids must belong to
    // a child, not to the root itself.
    ImageView bigImage = ViewBindings.findChildViewById(rootView, i);
    // Each lookup is nested inside the previous success, so a null result skips every later lookup
    // and drops to the throw with i still holding the id that failed.
    if (bigImage != null)
    {
      i = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, i);
      if (bottomLayout != null)
      {
        i = R.id.confirmBtn;
        Button confirmButton = ViewBindings.findChildViewById(rootView, i);
        if (confirmButton != null)
        {
          i = R.id.divider_top;
          View dividerTop = ViewBindings.findChildViewById(rootView, i);
          if (dividerTop != null)
          {
            i = R.id.eulaBtn;
            RelativeLayout eulaLayout = ViewBindings.findChildViewById(rootView, i);
            if (eulaLayout != null)
            {
              i = R.id.eulaChk;
              CheckBox eulaCheckBox = ViewBindings.findChildViewById(rootView, i);
              if (eulaCheckBox != null)
              {
                i = R.id.eulaIv;
                ImageView eulaImage = ViewBindings.findChildViewById(rootView, i);
                if (eulaImage != null)
                {
                  i = R.id.eulaTv;
                  TextView eulaText = ViewBindings.findChildViewById(rootView, i);
                  if (eulaText != null)
                  {
                    i = R.id.guideTv;
                    TextView guideText = ViewBindings.findChildViewById(rootView, i);
                    if (guideText != null)
                    {
                      i = R.id.guideline;
                      Guideline guideline = ViewBindings.findChildViewById(rootView, i);
                      if (guideline != null)
                      {
                        i = R.id.topLayout;
                        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, i);
                        if (topLayout != null) {
                          // The cast runs only after all eleven lookups succeed, so a root that is
                          // not a ConstraintLayout throws ClassCastException rather than the
                          // missing-view error.
                          return new EulaActivityBinding((ConstraintLayout)rootView, bigImage, bottomLayout, confirmButton, dividerTop, eulaLayout, eulaCheckBox, eulaImage, eulaText, guideText, guideline, topLayout);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if confirmBtn is absent, i was last set to R.id.confirmBtn, so getResourceName
    // yields that id's full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static EulaActivityBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With a null parent, the inflated root gets no parent-supplied layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static EulaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false, so the returned view is the layout root itself, which bind needs to
    // cast; parent only supplies layout parameters here.
    View view = inflater.inflate(R.layout.activity_eula, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so a missing-view failure leaves it added to parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    // Same object as getRootLayout, returned under the View type the ViewBinding interface
    // requires.
    return this.root;
  }
  
  @NonNull
  public ConstraintLayout getRootLayout()
  {
    return this.root;
  }
}
