/*
 * Binds the activity_open_source layout: a ConstraintLayout root with a divider, a toolbar and a
 * WebView. inflate builds the view tree and calls bind, which looks up the three children in order
 * before constructing the binding. If any is missing, bind throws a NullPointerException carrying
 * the resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class OpenSourceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    /**
     * Filled from the view with the opensourceWebview id, so the field name and the layout id
     * differ.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final Toolbar toolbar;

    public OpenSourceBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                             @NonNull WebView webView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenSourceBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned without being attached. The add below happens only when
        // requested, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_open_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenSourceBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. A break therefore leaves it naming the view that
        // was absent, and the earliest missing of the three is the one reported.
        missingId: {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.opensourceWebview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast after the three lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new OpenSourceBinding((ConstraintLayout) rootView, dividerView, webView, toolbar);
        }
        // Runs only after a break. If the toolbar is missing, for example, id equals R.id.toolbar
        // and the message ends with its name, in the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
