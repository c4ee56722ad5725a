/*
 * Binds the activity_help layout to final typed fields: a LinearLayout root holding a Toolbar, a
 * WebView and a section found under the id conErrView. The inflate overloads inflate that layout
 * and hand its root to bind. bind finds each child by id and wraps the conErrView section in its
 * own LayoutConnectErrorBinding before the holder is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as the nested binding built from the view with id conErrView, not as that raw View.
     */
    @NonNull
    public final LayoutConnectErrorBinding conErrView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public ActivityHelpBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutConnectErrorBinding conErrView, @NonNull Toolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.conErrView = conErrView;
        this.toolbar = toolbar;
        this.webView = webView;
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
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached, so the parent contributes only layout parameters; when
     * attachToParent is true the root is added by hand, which requires a non-null parent.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.conErrView;
            View conErrView = ViewBindings.findChildViewById(rootView, id);
            if (conErrView == null) {
                break missingId;
            }
            // The nested bind runs as soon as conErrView is found, before toolbar and webView are
            // checked, so its result is thrown away if either of those is missing.
            LayoutConnectErrorBinding binding_conErrView = LayoutConnectErrorBinding.bind(conErrView);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new ActivityHelpBinding((LinearLayout) rootView, binding_conErrView, toolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
