/*
 * Binds the item_permission_tail layout: a ConstraintLayout root with a title TextView and a plain
 * View. bind checks text_title and then view_line_top, and throws naming whichever is missing
 * first. inflate feeds bind the freshly inflated tree and can add it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ItemPermissionTailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textTitle;

    /**
     * Typed only as View, so any view class with the view_line_top ID satisfies bind;
     * widget-specific methods need a cast.
     */
    @NonNull
    public final View viewLineTop;

    public ItemPermissionTailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textTitle, @NonNull View viewLineTop) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.viewLineTop = viewLineTop;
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
    public static ItemPermissionTailBinding bind(@NonNull View rootView) {
        int id;
        // The block ends either by returning a complete binding or by breaking with id set to the
        // absent child's ID.
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View viewLineTop = ViewBindings.findChildViewById(rootView, id);
            if (viewLineTop == null) {
                break missingId;
            }

            // Casting requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ItemPermissionTailBinding((ConstraintLayout) rootView, textTitle,
                    viewLineTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPermissionTailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionTailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; attaching is left to addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_permission_tail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
