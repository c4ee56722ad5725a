package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

/**
 * A view binding class for the layout {@code R.layout.activity_toast_setting_text}.
 * <p>
 * This class provides direct access to the views in the toast setting layout,
 * enabling safer and more concise view manipulation.
 * <p>
 * <b>EXAMPLE USAGE:</b>
 * <pre>{@code
 * // 1. Inflate the binding class
 * ToastSettingTextBinding binding = ToastSettingTextBinding.inflate(getLayoutInflater());
 *
 * // 2. Set the content view and get the root view
 * setContentView(binding.getRoot());
 *
 * // 3. Access and update views
 * binding.titleText.setText("New Title");
 * binding.messageText.setText("New message content.");
 *
 * // 4. Handle events
 * binding.button.setOnClickListener(v -> {
 *         // Handle button click
 * });
 *
 * binding.xButton.setOnClickListener(v -> finish());
 * }</pre>
 */
public final class ToastSettingTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final View xButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView dummyTitleText;

    @NonNull
    public final View toastIcon;

    @NonNull
    public final ConstraintLayout toastRoot;

    /**
     * Parameters follow alphabetical id order, not field order. bind passes them by position, so
     * reordering either side silently swaps same-typed views such as the three TextViews.
     */
    public ToastSettingTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull TextView dummyTitleText,
            @NonNull TextView messageText,
            @NonNull TextView titleText,
            @NonNull View toastIcon,
            @NonNull ConstraintLayout toastRoot,
            @NonNull View xButton) {
        this.root = rootView;
        this.button = button;
        this.dummyTitleText = dummyTitleText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.toastIcon = toastIcon;
        this.toastRoot = toastRoot;
        this.xButton = xButton;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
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
     * @return A new instance of the ToastSettingTextBinding.
     */
    @NonNull
    public static ToastSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new binding object from the given layout inflater.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent An optional parent ViewGroup to which the returned binding's root should be attached.
     * @return A new instance of the ToastSettingTextBinding.
     */
    @NonNull
    public static ToastSettingTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. attachToRoot stays
        // false so inflate returns the inflated root rather than the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.activity_toast_setting_text, parent, false);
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
     * @return A new instance of the ToastSettingTextBinding.
     */
    @NonNull
    public static ToastSettingTextBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup returns null the exception
        // below names exactly that view.
        int id;
        id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.dummyTitleText;
            TextView dummyTitleText = ViewBindings.findChildViewById(rootView, R.id.dummyTitleText);
            if (dummyTitleText != null) {
                id = R.id.messageText;
                TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
                if (messageText != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                    if (titleText != null) {
                        id = R.id.toastIcon;
                        View toastIcon = ViewBindings.findChildViewById(rootView, R.id.toastIcon);
                        if (toastIcon != null) {
                            id = R.id.toastRoot;
                            // toastRoot is a ConstraintLayout found below the root, a different
                            // object from root.
                            ConstraintLayout toastRoot = ViewBindings.findChildViewById(rootView, R.id.toastRoot);
                            if (toastRoot != null) {
                                id = R.id.xButton;
                                View xButton = ViewBindings.findChildViewById(rootView, R.id.xButton);
                                if (xButton != null) {
                                    // rootView must itself be a ConstraintLayout. Any other root
                                    // type fails here with ClassCastException, after every child
                                    // was already found.
                                    return new ToastSettingTextBinding(
                                            (ConstraintLayout) rootView, button, dummyTitleText, messageText,
                                            titleText, toastIcon, toastRoot, xButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view in lookup order is reported, and later lookups never run.
        // The name has the form package:id/entry, for example ending in :id/xButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
