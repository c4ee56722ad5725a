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

/**
 * A view binding class for the layout {@code R.layout.layout_empty}.
 * <p>
 * This class provides direct access to the views in the empty list layout,
 * such as the icon and text view.
 * <p>
 * <b>EXAMPLE USAGE:</b>
 * <pre>{@code
 * // 1. Inflate the binding class
 * EmptyLayoutBinding binding = EmptyLayoutBinding.inflate(getLayoutInflater());
 *
 * // 2. Use the root view or specific views
 * parent.addView(binding.getRoot());
 *
 * // 3. Update the content
 * binding.tvEmpty.setText("No items found.");
 * }</pre>
 */
public final class EmptyLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Both children are required. bind constructs this only after both lookups succeed.
     */
    public EmptyLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEmpty,
            @NonNull TextView tvEmpty) {
        this.root = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
      return root;
    }

    /**
     * Inflates a new binding object from the given layout inflater.
     *
     * @param inflater The LayoutInflater to use.
     * @return A new instance of the EmptyLayoutBinding.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new binding object from the given layout inflater, and optionally attaches it to the
     * parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent An optional parent ViewGroup to which the returned binding's root should be attached.
     * @param attachToParent Whether to attach the binding's root to the parent.
     * @return A new instance of the EmptyLayoutBinding.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToRoot stays false so inflate returns the
        // inflated root, not the parent, for bind to use.
        var root = inflater.inflate(R.layout.layout_empty, parent, false);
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
     * @return A new instance of the EmptyLayoutBinding.
     */
    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception below names the view that was not found.
        int id;
        id = R.id.iv_empty;
        var ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_empty);
        if (ivEmpty != null) {
            id = R.id.tv_empty;
            var tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
            if (tvEmpty != null) {
                // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
                return new EmptyLayoutBinding(
                        (ConstraintLayout) rootView,
                        ivEmpty,
                        tvEmpty);
            }
        }
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
