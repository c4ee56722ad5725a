/*
 * Wraps one row of the item_permission_recycler layout: a ConstraintLayout root with two TextViews
 * and an ImageView. inflate creates the row, optionally adds it to a parent, and passes it to
 * bind. bind checks text_des, text_icon and text_title in that order and throws
 * NullPointerException naming the first one missing. Each binding refers to the views of a single
 * inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemPermissionRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textDes;

    /**
     * Must be an ImageView in the layout; otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView textIcon;

    @NonNull
    public final TextView textTitle;

    public ItemPermissionRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textDes, @NonNull ImageView textIcon, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textDes = textDes;
        this.textIcon = textIcon;
        this.textTitle = textTitle;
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
    public static ItemPermissionRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the child that was not
        // found.
        missingId: {
            id = R.id.text_des;
            TextView textDes = ViewBindings.findChildViewById(rootView, id);
            if (textDes == null) {
                break missingId;
            }

            id = R.id.text_icon;
            ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
            if (textIcon == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemPermissionRecyclerBinding((ConstraintLayout) rootView, textDes, textIcon,
                    textTitle);
        }
        // For example, with text_des present and text_icon absent, the message carries the
        // resource name of text_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPermissionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the row take layout parameters from parent without
        // being added to it; with attachToParent true, addView adds it immediately.
        View root = inflater.inflate(R.layout.item_permission_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
