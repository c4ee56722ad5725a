/*
 * Binds the layout_connect_error layout: a LinearLayout root containing one Button, retryBtn. With
 * a single required view, bind checks it directly without a labeled block. inflate builds the tree
 * and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class LayoutConnectErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button retryBtn;

    public LayoutConnectErrorBinding(@NonNull LinearLayout rootView, @NonNull Button retryBtn) {
        this.rootView = rootView;
        this.retryBtn = retryBtn;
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
    public static LayoutConnectErrorBinding bind(@NonNull View rootView) {
        // null when no view below the root carries the retryBtn ID.
        Button retryBtn = ViewBindings.findChildViewById(rootView, R.id.retryBtn);
        if (retryBtn == null) {
            // The resource name is resolved only on this failure path, so a successful bind does
            // no name lookup.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.retryBtn)));
        }
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new LayoutConnectErrorBinding((LinearLayout) rootView, retryBtn);
    }

    @NonNull
    public static LayoutConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_connect_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
