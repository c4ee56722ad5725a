/*
 * Gives typed access to the dialog_warn layout: a LinearLayout root with two Buttons, btnLeft and
 * btnRight, and two TextViews, tvDes01 and tvTtl. Either inflate overload inflates the layout and
 * passes its root to bind. bind can also be called on a tree inflated elsewhere, as long as it
 * came from this layout. The holder is built only when all four child ids resolve.
 */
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

public final class DialogWarnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final TextView tvDes01;

    @NonNull
    public final TextView tvTtl;

    /**
     * Parameters are positional, in field order. btnLeft and btnRight, and likewise tvDes01 and
     * tvTtl, share a type, so swapping either pair compiles yet binds the wrong view.
     */
    public DialogWarnBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
            @NonNull Button btnRight, @NonNull TextView tvDes01, @NonNull TextView tvTtl) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvDes01 = tvDes01;
        this.tvTtl = tvTtl;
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
    public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only supplies layout parameters, then adds the root
     * manually; attachToParent true therefore needs a real parent.
     */
    @NonNull
    public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarnBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Lookups run btn_left, btn_right, tv_des01, tv_ttl. With both buttons present but
        // tv_des01 absent, id is R.id.tv_des01 when the block is left, so the exception names
        // tv_des01 even if tv_ttl is missing too.
        missingId: {
            id = R.id.btn_left;
            Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.tv_des01;
            TextView tvDes01 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes01 == null) {
                break missingId;
            }

            id = R.id.tv_ttl;
            TextView tvTtl = ViewBindings.findChildViewById(rootView, id);
            if (tvTtl == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; it runs only after all four
            // lookups have passed.
            return new DialogWarnBinding((LinearLayout) rootView, btnLeft, btnRight, tvDes01,
                    tvTtl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
