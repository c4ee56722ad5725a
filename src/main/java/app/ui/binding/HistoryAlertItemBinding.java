/*
 * Wraps an inflated item_history_alert view, a ConstraintLayout root with two buttons, a divider
 * image and three text views, and exposes each as a final field. Callers either inflate the
 * layout, which then calls bind, or pass an existing root straight to bind. bind resolves every
 * required child by id before constructing, so a returned instance has no null fields. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class HistoryAlertItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button manageButton;

    @NonNull
    public final ImageView dividerTop;

    @NonNull
    public final Button moreViewButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView termText;

    @NonNull
    public final TextView titleText;

    public HistoryAlertItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button manageButton,
                                   @NonNull ImageView dividerTop, @NonNull Button moreViewButton,
                                   @NonNull TextView descriptionText, @NonNull TextView termText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.manageButton = manageButton;
        this.dividerTop = dividerTop;
        this.moreViewButton = moreViewButton;
        this.descriptionText = descriptionText;
        this.termText = termText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryAlertItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater with attachToRoot false lets it build layout
        // parameters for that parent without adding the view, so the returned view is the item
        // root itself. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.item_history_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryAlertItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so a break out of this labelled
        // block leaves id on the view that was not found. Checks run in this order, and only the
        // first absent view is reported.
        missingId: {
            id = R.id.btn_manage;
            Button manageButton = ViewBindings.findChildViewById(rootView, id);
            if (manageButton == null) {
                break missingId;
            }

            id = R.id.divider_top;
            ImageView dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.more_view_button;
            Button moreViewButton = ViewBindings.findChildViewById(rootView, id);
            if (moreViewButton == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_term;
            TextView termText = ViewBindings.findChildViewById(rootView, id);
            if (termText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new HistoryAlertItemBinding((ConstraintLayout) rootView, manageButton,
                    dividerTop, moreViewButton, descriptionText, termText, titleText);
        }
        // Reached only through a break. For a layout lacking tv_title, id is still R.id.tv_title
        // and the message ends with that resource name, in the form package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
