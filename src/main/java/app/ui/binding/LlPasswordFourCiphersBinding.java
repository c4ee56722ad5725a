/*
 * Holds typed references to the 22 views under the ConstraintLayout root of the
 * ll_password_four_ciphers layout. These are four ImageView/TextView pairs numbered 1 to 4, ten
 * Buttons key0 to key9, the ImageButton keyDelete, the Button keyNothing, the TableLayout keyTable
 * and the ConstraintLayout pincodeInputTv. The inflate overloads create the layout and pass its
 * root to bind. bind resolves every id in a fixed order and returns a holder only when all 22 are
 * present. Fields are final and non-null, so an instance stays tied to a single view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class LlPasswordFourCiphersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The four ivPw fields and the four tvPw fields share the suffixes 1 to 4. Nothing here groups
     * them into arrays, so code that walks them has to name each one.
     */
    @NonNull
    public final ImageView ivPw1;

    @NonNull
    public final ImageView ivPw2;

    @NonNull
    public final ImageView ivPw3;

    @NonNull
    public final ImageView ivPw4;

    /**
     * key0 to key9 are ten separate Button fields; the number in each field name matches the R.id
     * used for it in bind.
     */
    @NonNull
    public final Button key0;

    @NonNull
    public final Button key1;

    @NonNull
    public final Button key2;

    @NonNull
    public final Button key3;

    @NonNull
    public final Button key4;

    @NonNull
    public final Button key5;

    @NonNull
    public final Button key6;

    @NonNull
    public final Button key7;

    @NonNull
    public final Button key8;

    @NonNull
    public final Button key9;

    /**
     * keyDelete is an ImageButton, not a Button like the keys around it, so it cannot be handled
     * through a Button-typed reference.
     */
    @NonNull
    public final ImageButton keyDelete;

    @NonNull
    public final Button keyNothing;

    @NonNull
    public final TableLayout keyTable;

    /**
     * Bound as a ConstraintLayout, so the view with id pincode_input_tv must be one. A view of
     * another type fails the typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout pincodeInputTv;

    @NonNull
    public final TextView tvPw1;

    @NonNull
    public final TextView tvPw2;

    @NonNull
    public final TextView tvPw3;

    @NonNull
    public final TextView tvPw4;

    /**
     * Twenty-three positional parameters, in field order. Eleven Buttons share a type, as do four
     * ImageViews and four TextViews, so swapping key3 and key4, for example, compiles and binds
     * each key to the other's view.
     */
    public LlPasswordFourCiphersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPw1, @NonNull ImageView ivPw2, @NonNull ImageView ivPw3,
            @NonNull ImageView ivPw4, @NonNull Button key0, @NonNull Button key1,
            @NonNull Button key2, @NonNull Button key3, @NonNull Button key4, @NonNull Button key5,
            @NonNull Button key6, @NonNull Button key7, @NonNull Button key8, @NonNull Button key9,
            @NonNull ImageButton keyDelete, @NonNull Button keyNothing,
            @NonNull TableLayout keyTable, @NonNull ConstraintLayout pincodeInputTv,
            @NonNull TextView tvPw1, @NonNull TextView tvPw2, @NonNull TextView tvPw3,
            @NonNull TextView tvPw4) {
        this.rootView = rootView;
        this.ivPw1 = ivPw1;
        this.ivPw2 = ivPw2;
        this.ivPw3 = ivPw3;
        this.ivPw4 = ivPw4;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDelete = keyDelete;
        this.keyNothing = keyNothing;
        this.keyTable = keyTable;
        this.pincodeInputTv = pincodeInputTv;
        this.tvPw1 = tvPw1;
        this.tvPw2 = tvPw2;
        this.tvPw3 = tvPw3;
        this.tvPw4 = tvPw4;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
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
    public static LlPasswordFourCiphersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root; when attachToParent is true it is added to parent
     * here, so parent must then be non-null.
     */
    @NonNull
    public static LlPasswordFourCiphersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ll_password_four_ciphers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LlPasswordFourCiphersBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Lookups go iv_pw1 to iv_pw4, key0 to key9, key_delete, keyNothing, key_table,
        // pincode_input_tv, then tv_pw1 to tv_pw4. If key_table is missing, the 16 views before it
        // are found and then dropped. id is R.id.key_table when the block is left, and the message
        // names key_table even if later views are also absent.
        missingId: {
            id = R.id.iv_pw1;
            ImageView ivPw1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPw1 == null) {
                break missingId;
            }

            id = R.id.iv_pw2;
            ImageView ivPw2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPw2 == null) {
                break missingId;
            }

            id = R.id.iv_pw3;
            ImageView ivPw3 = ViewBindings.findChildViewById(rootView, id);
            if (ivPw3 == null) {
                break missingId;
            }

            id = R.id.iv_pw4;
            ImageView ivPw4 = ViewBindings.findChildViewById(rootView, id);
            if (ivPw4 == null) {
                break missingId;
            }

            id = R.id.key0;
            Button key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                break missingId;
            }

            id = R.id.key1;
            Button key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }

            id = R.id.key2;
            Button key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }

            id = R.id.key3;
            Button key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }

            id = R.id.key4;
            Button key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }

            id = R.id.key5;
            Button key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }

            id = R.id.key6;
            Button key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }

            id = R.id.key7;
            Button key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }

            id = R.id.key8;
            Button key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }

            id = R.id.key9;
            Button key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }

            id = R.id.key_delete;
            ImageButton keyDelete = ViewBindings.findChildViewById(rootView, id);
            if (keyDelete == null) {
                break missingId;
            }

            // This id is camelCase, while its neighbours key_delete and key_table are snake_case.
            // The name must match the R.id entry exactly.
            id = R.id.keyNothing;
            Button keyNothing = ViewBindings.findChildViewById(rootView, id);
            if (keyNothing == null) {
                break missingId;
            }

            id = R.id.key_table;
            TableLayout keyTable = ViewBindings.findChildViewById(rootView, id);
            if (keyTable == null) {
                break missingId;
            }

            id = R.id.pincode_input_tv;
            ConstraintLayout pincodeInputTv = ViewBindings.findChildViewById(rootView, id);
            if (pincodeInputTv == null) {
                break missingId;
            }

            id = R.id.tv_pw1;
            TextView tvPw1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPw1 == null) {
                break missingId;
            }

            id = R.id.tv_pw2;
            TextView tvPw2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPw2 == null) {
                break missingId;
            }

            id = R.id.tv_pw3;
            TextView tvPw3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPw3 == null) {
                break missingId;
            }

            id = R.id.tv_pw4;
            TextView tvPw4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPw4 == null) {
                break missingId;
            }

            // Arguments follow the same order as the lookups and the fields. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LlPasswordFourCiphersBinding((ConstraintLayout) rootView, ivPw1, ivPw2, ivPw3,
                    ivPw4, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDelete,
                    keyNothing, keyTable, pincodeInputTv, tvPw1, tvPw2, tvPw3, tvPw4);
        }
        // getResourceName converts the id of the missing view to its full resource name for the
        // message. It throws NotFoundException for an id that these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
