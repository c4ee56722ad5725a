/*
 * Binds the item_setting_alert layout: a ConstraintLayout root holding a CheckBox and a title
 * TextView. bind looks up check_alert and then tv_title, and throws NullPointerException with the
 * resource name of the first one missing. inflate builds the row and routes it through bind, so
 * the returned binding has both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemSettingAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Must be a CheckBox in the layout; a view of another type with check_alert makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final CheckBox checkAlert;

    @NonNull
    public final TextView tvTitle;

    public ItemSettingAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkAlert, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkAlert = checkAlert;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingAlertBinding bind(@NonNull View rootView) {
        int id;
        // id carries the ID being searched for, so the throw after the block can name the view
        // that was not found.
        missingId: {
            id = R.id.check_alert;
            CheckBox checkAlert = ViewBindings.findChildViewById(rootView, id);
            if (checkAlert == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both children were found, so the constructor receives only non-null references.
            return new ItemSettingAlertBinding((ConstraintLayout) rootView, checkAlert, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSettingAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; with attachToParent true, the explicit addView attaches
        // the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_setting_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
