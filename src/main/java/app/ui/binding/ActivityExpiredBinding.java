/*
 * Holds typed references to the views of the activity_expired layout: a ConstraintLayout root with
 * two Buttons, two ImageViews and two TextViews. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or call bind directly on a view tree already inflated
 * from that layout. bind resolves each child by id and builds the holder only once all six are
 * found. The fields are final, so an instance stays tied to the one view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivityExpiredBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView ivBi;

    @NonNull
    public final ImageView ivExpire;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTtl;

    /**
     * Takes the views by position, in field order. The two Buttons, the two ImageViews and the two
     * TextViews share types, so swapping either member of a pair still compiles but wires the
     * wrong view.
     */
    public ActivityExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnClose, @NonNull Button btnOk, @NonNull ImageView ivBi,
            @NonNull ImageView ivExpire, @NonNull TextView tvDes, @NonNull TextView tvTtl) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.ivBi = ivBi;
        this.ivExpire = ivExpire;
        this.tvDes = tvDes;
        this.tvTtl = tvTtl;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed as View to meet the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so that the parent only supplies layout parameters, then
     * adds the root itself when asked. Passing attachToParent true therefore needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpiredBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A break from this labelled block skips the return and lands on the throw, with id still
        // holding the last id tried. If btn_ok is absent, id is R.id.btn_ok at that point, the
        // message names btn_ok, and the btnClose already found is dropped.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_bi;
            ImageView ivBi = ViewBindings.findChildViewById(rootView, id);
            if (ivBi == null) {
                break missingId;
            }

            id = R.id.iv_expire;
            ImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
            if (ivExpire == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_ttl;
            TextView tvTtl = ViewBindings.findChildViewById(rootView, id);
            if (tvTtl == null) {
                break missingId;
            }

            // The cast requires rootView to be the layout's ConstraintLayout root; a root of any
            // other type throws ClassCastException here.
            return new ActivityExpiredBinding((ConstraintLayout) rootView, btnClose, btnOk, ivBi,
                    ivExpire, tvDes, tvTtl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
