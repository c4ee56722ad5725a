/*
 * Binds the activity_login_web_view layout, whose LinearLayout root holds a toolbar, a WebView and
 * an included connection-error section. bind resolves that section first and wraps it in its own
 * LayoutConnectErrorBinding, then looks up the toolbar and the WebView. Any absent view ends
 * binding with a NullPointerException that names its id.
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

public final class LoginWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the binding built from the view found at conErrView, not that view itself.
     */
    @NonNull
    public final LayoutConnectErrorBinding connectionErrorView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public LoginWebViewBinding(@NonNull LinearLayout rootView,
                               @NonNull LayoutConnectErrorBinding connectionErrorView, @NonNull Toolbar toolbar,
                               @NonNull WebView webView) {
        this.rootView = rootView;
        this.connectionErrorView = connectionErrorView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached. It is added to parent only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.conErrView;
            View conErrView = ViewBindings.findChildViewById(rootView, id);
            // This lookup continues on success instead of breaking on failure. When conErrView is
            // absent, control falls out of the if and the labelled block with id still set to
            // conErrView, so that id is the one reported.
            if (conErrView != null) {
                // The nested bind runs before the toolbar and WebView are checked. Anything it
                // throws therefore surfaces before a missing toolbar or WebView would be reported.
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

                // The root is cast to LinearLayout only once all three lookups have succeeded.
                return new LoginWebViewBinding((LinearLayout) rootView, binding_conErrView, toolbar,
                        webView);
            }
        }
        // id is the last id tried: conErrView, toolbar or webView, whichever lookup came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
