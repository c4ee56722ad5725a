/*
 * Holds typed references to the fourteen child views of the activity_second_auth layout under a
 * ConstraintLayout root: two Buttons, nine TextViews, two ImageViews and one LinearLayout. bind
 * resolves them in one fixed order, from btn_cancel through view_ctfcn, and throws at the first
 * missing ID with its resource name. inflate produces the tree and always passes it through bind,
 * so any binding it returns is complete. The layout inflated is activity_second_auth, so renaming
 * that layout means editing inflate. Fields are final and keep the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class SecondAuthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnComp;

    /**
     * The four des fields and the four ttl fields share suffixes; each is a separate required
     * TextView, and each is looked up on its own.
     */
    @NonNull
    public final TextView desEmail;

    @NonNull
    public final TextView desName;

    @NonNull
    public final TextView desRole;

    @NonNull
    public final TextView desTeam;

    /**
     * ivBi and ivCtfcn must both be ImageViews, or bind throws ClassCastException at their
     * assignments.
     */
    @NonNull
    public final ImageView ivBi;

    @NonNull
    public final ImageView ivCtfcn;

    @NonNull
    public final TextView ttlEmail;

    @NonNull
    public final TextView ttlName;

    @NonNull
    public final TextView ttlRole;

    @NonNull
    public final TextView ttlTeam;

    @NonNull
    public final TextView tvTtl;

    /**
     * A LinearLayout container rather than a leaf view; its type is enforced by the assignment in
     * bind.
     */
    @NonNull
    public final LinearLayout viewCtfcn;

    /**
     * bind passes all fifteen arguments by position. Because nine of them share the TextView type,
     * swapping two adjacent TextView arguments still compiles but binds the wrong views to the
     * fields.
     */
    public SecondAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnComp, @NonNull TextView desEmail, @NonNull TextView desName,
            @NonNull TextView desRole, @NonNull TextView desTeam, @NonNull ImageView ivBi,
            @NonNull ImageView ivCtfcn, @NonNull TextView ttlEmail, @NonNull TextView ttlName,
            @NonNull TextView ttlRole, @NonNull TextView ttlTeam, @NonNull TextView tvTtl,
            @NonNull LinearLayout viewCtfcn) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnComp = btnComp;
        this.desEmail = desEmail;
        this.desName = desName;
        this.desRole = desRole;
        this.desTeam = desTeam;
        this.ivBi = ivBi;
        this.ivCtfcn = ivCtfcn;
        this.ttlEmail = ttlEmail;
        this.ttlName = ttlName;
        this.ttlRole = ttlRole;
        this.ttlTeam = ttlTeam;
        this.tvTtl = tvTtl;
        this.viewCtfcn = viewCtfcn;
    }

    /**
     * Same object as getRoot, returned as ConstraintLayout so callers can use that type without a
     * cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondAuthBinding bind(@NonNull View rootView) {
        int id;
        // Fourteen lookups share this block. Each sets id first, so whichever one breaks leaves
        // its own ID for the throw below.
        missingId: {
            // Lookup order sets which ID is reported when several views are missing; btn_cancel is
            // checked first and view_ctfcn last.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_comp;
            Button btnComp = ViewBindings.findChildViewById(rootView, id);
            if (btnComp == null) {
                break missingId;
            }

            id = R.id.des_email;
            TextView desEmail = ViewBindings.findChildViewById(rootView, id);
            if (desEmail == null) {
                break missingId;
            }

            id = R.id.des_name;
            TextView desName = ViewBindings.findChildViewById(rootView, id);
            if (desName == null) {
                break missingId;
            }

            id = R.id.des_role;
            TextView desRole = ViewBindings.findChildViewById(rootView, id);
            if (desRole == null) {
                break missingId;
            }

            id = R.id.des_team;
            TextView desTeam = ViewBindings.findChildViewById(rootView, id);
            if (desTeam == null) {
                break missingId;
            }

            // The declared ImageView type is checked at assignment, before the null test runs.
            id = R.id.iv_bi;
            ImageView ivBi = ViewBindings.findChildViewById(rootView, id);
            if (ivBi == null) {
                break missingId;
            }

            id = R.id.iv_ctfcn;
            ImageView ivCtfcn = ViewBindings.findChildViewById(rootView, id);
            if (ivCtfcn == null) {
                break missingId;
            }

            id = R.id.ttl_email;
            TextView ttlEmail = ViewBindings.findChildViewById(rootView, id);
            if (ttlEmail == null) {
                break missingId;
            }

            id = R.id.ttl_name;
            TextView ttlName = ViewBindings.findChildViewById(rootView, id);
            if (ttlName == null) {
                break missingId;
            }

            id = R.id.ttl_role;
            TextView ttlRole = ViewBindings.findChildViewById(rootView, id);
            if (ttlRole == null) {
                break missingId;
            }

            id = R.id.ttl_team;
            TextView ttlTeam = ViewBindings.findChildViewById(rootView, id);
            if (ttlTeam == null) {
                break missingId;
            }

            id = R.id.tv_ttl;
            TextView tvTtl = ViewBindings.findChildViewById(rootView, id);
            if (tvTtl == null) {
                break missingId;
            }

            // Last lookup; passing its null check means all fourteen children were found.
            id = R.id.view_ctfcn;
            LinearLayout viewCtfcn = ViewBindings.findChildViewById(rootView, id);
            if (viewCtfcn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SecondAuthBinding((ConstraintLayout) rootView, btnCancel, btnComp, desEmail,
                    desName, desRole, desTeam, ivBi, ivCtfcn, ttlEmail, ttlName, ttlRole, ttlTeam,
                    tvTtl, viewCtfcn);
        }
        // For example, if every view through des_team resolves but iv_bi does not, the message
        // ends with the resource name of iv_bi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SecondAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied, and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_second_auth, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
