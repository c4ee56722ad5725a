/*
 * Gives typed access to the activity_settings layout: a LinearLayout root, three TextView items
 * and a Toolbar. bind checks the four children in a fixed order (item_alert, item_pincode,
 * item_unreg, toolbar) and throws on the first one absent. If several are missing, only that first
 * ID appears in the message. inflate builds the tree and always goes through bind, so any binding
 * it returns has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemAlert;

    @NonNull
    public final TextView itemPincode;

    @NonNull
    public final TextView itemUnreg;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Performs no lookups or null checks; callers building it directly must supply the views
     * themselves.
     */
    public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAlert,
            @NonNull TextView itemPincode, @NonNull TextView itemUnreg, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.itemAlert = itemAlert;
        this.itemPincode = itemPincode;
        this.itemUnreg = itemUnreg;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the ID just tried. For example, if
        // item_alert is found but item_pincode is not, id is R.id.item_pincode when control
        // reaches the throw.
        missingId: {
            id = R.id.item_alert;
            TextView itemAlert = ViewBindings.findChildViewById(rootView, id);
            if (itemAlert == null) {
                break missingId;
            }

            id = R.id.item_pincode;
            TextView itemPincode = ViewBindings.findChildViewById(rootView, id);
            if (itemPincode == null) {
                break missingId;
            }

            id = R.id.item_unreg;
            TextView itemUnreg = ViewBindings.findChildViewById(rootView, id);
            if (itemUnreg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySettingsBinding((LinearLayout) rootView, itemAlert, itemPincode,
                    itemUnreg, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout parameters from the XML are not applied, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // If attachToParent is true but parent is null, this call throws NullPointerException, so
        // callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
