/*
 * Binds the fragment_alert_type_select_sheet layout, rooted in a CardView, to nine image views
 * numbered 02 to 10 and ten text views numbered 01 to 10. Inflation runs through inflate, which
 * hands the new tree to bind. bind looks up all nineteen children in a fixed order, images first
 * and then texts. A binding is created only when every lookup succeeds; otherwise bind throws with
 * the resource name of the first id it could not find. Each field comes from the id with the same
 * suffix, so iv05 comes from iv_05.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class AlertTypeSelectSheetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The image fields start at 02 while the text fields start at 01, so there is no iv01 and the
   * image group has one fewer member than the text group.
   */
  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final ImageView iv06;

  @NonNull
  public final ImageView iv07;

  @NonNull
  public final ImageView iv08;

  @NonNull
  public final ImageView iv09;

  @NonNull
  public final ImageView iv10;

  /**
   * Ten text views, txt01 through txt10, follow the nine images in field and constructor order.
   */
  @NonNull
  public final TextView txt01;

  @NonNull
  public final TextView txt02;

  @NonNull
  public final TextView txt03;

  @NonNull
  public final TextView txt04;

  @NonNull
  public final TextView txt05;

  @NonNull
  public final TextView txt06;

  @NonNull
  public final TextView txt07;

  @NonNull
  public final TextView txt08;

  @NonNull
  public final TextView txt09;

  @NonNull
  public final TextView txt10;

  /**
   * Parameter order is root, the nine images, then the ten texts, and bind passes them in exactly
   * this order; because all images share one type and all texts another, swapping two arguments of
   * the same type would still compile.
   */
  public AlertTypeSelectSheetBinding(@NonNull CardView rootView, @NonNull ImageView iv02,
      @NonNull ImageView iv03, @NonNull ImageView iv04, @NonNull ImageView iv05,
      @NonNull ImageView iv06, @NonNull ImageView iv07, @NonNull ImageView iv08,
      @NonNull ImageView iv09, @NonNull ImageView iv10, @NonNull TextView txt01,
      @NonNull TextView txt02, @NonNull TextView txt03, @NonNull TextView txt04,
      @NonNull TextView txt05, @NonNull TextView txt06, @NonNull TextView txt07,
      @NonNull TextView txt08, @NonNull TextView txt09, @NonNull TextView txt10) {
    this.rootView = rootView;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.iv06 = iv06;
    this.iv07 = iv07;
    this.iv08 = iv08;
    this.iv09 = iv09;
    this.iv10 = iv10;
    this.txt01 = txt01;
    this.txt02 = txt02;
    this.txt03 = txt03;
    this.txt04 = txt04;
    this.txt05 = txt05;
    this.txt06 = txt06;
    this.txt07 = txt07;
    this.txt08 = txt08;
    this.txt09 = txt09;
    this.txt10 = txt10;
  }

  /**
   * Returns the CardView root that bind received, typed as CardView rather than View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTypeSelectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; with attachToParent true, the root is added as the last
   * child of parent, which must then be non-null.
   */
  @NonNull
  public static AlertTypeSelectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_type_select_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTypeSelectSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the first id not found, since no
    // later assignment runs.
    int id;
    // Lookups run images first and then texts, so if both iv_03 and txt_01 were absent, the
    // exception would name iv_03.
    missingId: {
      id = R.id.iv_02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv_03;
      ImageView iv03 = ViewBindings.findChildViewById(rootView, id);
      if (iv03 == null) {
        break missingId;
      }

      id = R.id.iv_04;
      ImageView iv04 = ViewBindings.findChildViewById(rootView, id);
      if (iv04 == null) {
        break missingId;
      }

      id = R.id.iv_05;
      ImageView iv05 = ViewBindings.findChildViewById(rootView, id);
      if (iv05 == null) {
        break missingId;
      }

      id = R.id.iv_06;
      ImageView iv06 = ViewBindings.findChildViewById(rootView, id);
      if (iv06 == null) {
        break missingId;
      }

      id = R.id.iv_07;
      ImageView iv07 = ViewBindings.findChildViewById(rootView, id);
      if (iv07 == null) {
        break missingId;
      }

      id = R.id.iv_08;
      ImageView iv08 = ViewBindings.findChildViewById(rootView, id);
      if (iv08 == null) {
        break missingId;
      }

      id = R.id.iv_09;
      ImageView iv09 = ViewBindings.findChildViewById(rootView, id);
      if (iv09 == null) {
        break missingId;
      }

      id = R.id.iv_10;
      ImageView iv10 = ViewBindings.findChildViewById(rootView, id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.txt_01;
      TextView txt01 = ViewBindings.findChildViewById(rootView, id);
      if (txt01 == null) {
        break missingId;
      }

      id = R.id.txt_02;
      TextView txt02 = ViewBindings.findChildViewById(rootView, id);
      if (txt02 == null) {
        break missingId;
      }

      id = R.id.txt_03;
      TextView txt03 = ViewBindings.findChildViewById(rootView, id);
      if (txt03 == null) {
        break missingId;
      }

      id = R.id.txt_04;
      TextView txt04 = ViewBindings.findChildViewById(rootView, id);
      if (txt04 == null) {
        break missingId;
      }

      id = R.id.txt_05;
      TextView txt05 = ViewBindings.findChildViewById(rootView, id);
      if (txt05 == null) {
        break missingId;
      }

      id = R.id.txt_06;
      TextView txt06 = ViewBindings.findChildViewById(rootView, id);
      if (txt06 == null) {
        break missingId;
      }

      id = R.id.txt_07;
      TextView txt07 = ViewBindings.findChildViewById(rootView, id);
      if (txt07 == null) {
        break missingId;
      }

      id = R.id.txt_08;
      TextView txt08 = ViewBindings.findChildViewById(rootView, id);
      if (txt08 == null) {
        break missingId;
      }

      id = R.id.txt_09;
      TextView txt09 = ViewBindings.findChildViewById(rootView, id);
      if (txt09 == null) {
        break missingId;
      }

      id = R.id.txt_10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups returned non-null, so every field of the new binding
      // is set.
      return new AlertTypeSelectSheetBinding((CardView) rootView, iv02, iv03, iv04, iv05, iv06, iv07,
          iv08, iv09, iv10, txt01, txt02, txt03, txt04, txt05, txt06, txt07, txt08, txt09, txt10);
    }
    // Builds the message from the resource name of the failed id and throws NullPointerException,
    // so the failure surfaces at bind time rather than later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
