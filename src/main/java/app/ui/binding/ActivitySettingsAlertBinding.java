/*
 * Holds typed references to the views of the activity_settings_alert layout: a LinearLayout root,
 * a RecyclerView, a Toolbar and a TextView. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required child by ID and, if one is absent, throws with that ID's
 * resource name. Every field is final and set once in the constructor, so a binding keeps the
 * views it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivitySettingsAlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listAlert;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDes;

    /**
     * Only stores the references and checks nothing; bind is the path that verifies each view
     * exists before calling it.
     */
    public ActivitySettingsAlertBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listAlert, @NonNull Toolbar toolbar, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.listAlert = listAlert;
        this.toolbar = toolbar;
        this.tvDes = tvDes;
    }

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
    public static ActivitySettingsAlertBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that came back null.
        int id;
        missingId: {
            id = R.id.list_alert;
            RecyclerView listAlert = ViewBindings.findChildViewById(rootView, id);
            if (listAlert == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ActivitySettingsAlertBinding((LinearLayout) rootView, listAlert, toolbar,
                    tvDes);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name, so
        // a missing list_alert is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies the root's layout
        // parameters, and the addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_settings_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
