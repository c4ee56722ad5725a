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

/**
 * A view binding class for the layout {@code R.layout.btn_pincode_effect}.
 * <p>
 * This class provides direct access to the views in the PIN code keypad layout.
 * <p>
 * <b>EXAMPLE USAGE:</b>
 * <pre>{@code
 * // 1. Inflate the binding class
 * PincodeEffectBinding binding = PincodeEffectBinding.inflate(getLayoutInflater());
 *
 * // 2. Set the content view and get the root view
 * setContentView(binding.getRoot());
 *
 * // 3. Access and interact with views
 * binding.keys.setOnClickListener(v -> {
 *         // Handle key press here
 * });
 * }</pre>
 */
public final class PincodeEffectBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button keys;

    public PincodeEffectBinding(@NonNull LinearLayout rootView, @NonNull Button keys) {
        this.root = rootView;
        this.keys = keys;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates a new binding object from the given layout inflater.
     *
     * @param inflater The LayoutInflater to use.
     * @return A new instance of the PincodeEffectBinding.
     */
    @NonNull
    public static PincodeEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new binding object from the given layout inflater, and optionally attaches it to the
     * parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent An optional parent ViewGroup to which the returned binding's root should be attached.
     * @param attachToParent Whether to attach the binding's root to the parent.
     * @return A new instance of the PincodeEffectBinding.
     */
    @NonNull
    public static PincodeEffectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToRoot stays false so inflate returns the
        // inflated root, not the parent, for bind to use.
        var root = inflater.inflate(R.layout.btn_pincode_effect, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new binding object.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the PincodeEffectBinding.
     */
    @NonNull
    public static PincodeEffectBinding bind(@NonNull View rootView) {
        // There is only one required view, so the failing id is known without a tracking variable.
        var keys = (Button) ViewBindings.findChildViewById(rootView, R.id.keys);
        if (keys == null) {
            // The message ends with the full resource name, in the form package:id/keys.
            var missingId = rootView.getResources().getResourceName(R.id.keys);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a LinearLayout, or the cast throws ClassCastException.
        return new PincodeEffectBinding((LinearLayout) rootView, keys);
    }
}
