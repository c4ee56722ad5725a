/*
 * Wraps the fingerprint_dialog_container layout in a holder of final typed fields: a LinearLayout
 * root with a cancel Button, an ImageView and a status TextView. Either inflate overload inflates
 * the layout and passes its root to bind. bind can also be used on a tree inflated elsewhere, as
 * long as it came from the same layout. A holder exists only when all three children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class FingerprintDialogContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView fingerprintIcon;

    @NonNull
    public final TextView fingerprintStatus;

    public FingerprintDialogContainerBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton, @NonNull ImageView fingerprintIcon,
            @NonNull TextView fingerprintStatus) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.fingerprintIcon = fingerprintIcon;
        this.fingerprintStatus = fingerprintStatus;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; when attachToParent is true the root is added here
     * instead, so parent must not be null in that case.
     */
    @NonNull
    public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fingerprint_dialog_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerprintDialogContainerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Only three lookups are made: cancel_button, fingerprint_icon and fingerprint_status. A
        // missing view ends the block with id set to that view's id, and getResourceName turns it
        // into a readable resource name for the message.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.fingerprint_icon;
            ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintIcon == null) {
                break missingId;
            }

            id = R.id.fingerprint_status;
            TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintStatus == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other type throws
            // ClassCastException after the lookups succeed.
            return new FingerprintDialogContainerBinding((LinearLayout) rootView, cancelButton,
                    fingerprintIcon, fingerprintStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
