package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

/**
 * A view binding class for the dialog layout {@code R.layout.dialog_finger_print}.
 * <p>
 * This class provides direct access to the views in the fingerprint dialog,
 * allowing for safe and concise manipulation of its components.
 * <p>
 * <b>EXAMPLE USAGE:</b>
 * <pre>{@code
 * // 1. Inflate the binding class
 * FingerPrintDialogBinding binding = FingerPrintDialogBinding.inflate(getLayoutInflater());
 *
 * // 2. Set the dialog's view
 * builder.setView(binding.getRoot());
 *
 * // 3. Access and update views
 * binding.tvTtl.setText("Authentication");
 * binding.tvDes01.setText("Please authenticate with your fingerprint.");
 *
 * // 4. Handle button clicks
 * binding.btnRight.setOnClickListener(v -> {
 *         // Handle right button
 * });
 * binding.btnLeft.setOnClickListener(v -> {
 *         // Handle left button
 * });
 * }</pre>
 */
public final class FingerPrintDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final TextView tvDes01;
    @NonNull
    public final TextView tvTtl;

    /**
     * Two Buttons and two TextViews are passed by position. Swapping btnLeft with btnRight, or
     * tvDes01 with tvTtl, compiles but binds the wrong views.
     */
    public FingerPrintDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnLeft,
            @NonNull Button btnRight,
            @NonNull TextView tvDes01,
            @NonNull TextView tvTtl) {
        this.root = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvDes01 = tvDes01;
        this.tvTtl = tvTtl;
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

    @NonNull
    public static FingerPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FingerPrintDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToRoot stays false so inflate returns the
        // inflated root, not the parent, for bind to use.
        View root = inflater.inflate(R.layout.dialog_finger_print, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerPrintDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception below names the view that was not found.
        int id;
        id = R.id.btn_left;
        Button btnLeft = ViewBindings.findChildViewById(rootView, R.id.btn_left);
        if (btnLeft != null) {
            id = R.id.btn_right;
            Button btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_right);
            if (btnRight != null) {
                id = R.id.tv_des01;
                TextView tvDes01 = ViewBindings.findChildViewById(rootView, R.id.tv_des01);
                if (tvDes01 != null) {
                    id = R.id.tv_ttl;
                    TextView tvTtl = ViewBindings.findChildViewById(rootView, R.id.tv_ttl);
                    if (tvTtl != null) {
                        // rootView must be a LinearLayout, or the cast throws ClassCastException.
                        return new FingerPrintDialogBinding(
                                (LinearLayout) rootView, btnLeft, btnRight, tvDes01, tvTtl);
                    }
                }
            }
        }
        // Only the first missing view in lookup order is reported, for example a name ending in
        // :id/tv_ttl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
