/*
 * Binds the activity_settings_pasw layout: a LinearLayout root holding two CheckBoxes, a nested
 * LinearLayout, three TextViews and a Toolbar. bind resolves the seven children in declaration
 * order and stops at the first absent one, reporting its resource name. inflate produces the view
 * tree and delegates to bind. Fields are final, so re-inflating yields a new binding rather than
 * updating an existing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class ActivitySettingsPaswBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkFp;

    @NonNull
    public final CheckBox checkPw;

    /**
     * A LinearLayout container rather than a leaf view; if the view with item_fp has another type,
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout itemFp;

    @NonNull
    public final TextView itemPwSet;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFp;

    @NonNull
    public final TextView tvPw;

    /**
     * bind passes arguments by position in this order. Adding a view means changing this
     * constructor and the call in bind together.
     */
    public ActivitySettingsPaswBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkFp,
            @NonNull CheckBox checkPw, @NonNull LinearLayout itemFp, @NonNull TextView itemPwSet,
            @NonNull Toolbar toolbar, @NonNull TextView tvFp, @NonNull TextView tvPw) {
        this.rootView = rootView;
        this.checkFp = checkFp;
        this.checkPw = checkPw;
        this.itemFp = itemFp;
        this.itemPwSet = itemPwSet;
        this.toolbar = toolbar;
        this.tvFp = tvFp;
        this.tvPw = tvPw;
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
    public static ActivitySettingsPaswBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared failure path. id always holds the last
        // ID tried, which is the missing one when a break happens.
        missingId: {
            id = R.id.check_fp;
            CheckBox checkFp = ViewBindings.findChildViewById(rootView, id);
            if (checkFp == null) {
                break missingId;
            }

            id = R.id.check_pw;
            CheckBox checkPw = ViewBindings.findChildViewById(rootView, id);
            if (checkPw == null) {
                break missingId;
            }

            id = R.id.item_fp;
            LinearLayout itemFp = ViewBindings.findChildViewById(rootView, id);
            if (itemFp == null) {
                break missingId;
            }

            id = R.id.item_pw_set;
            TextView itemPwSet = ViewBindings.findChildViewById(rootView, id);
            if (itemPwSet == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_fp;
            TextView tvFp = ViewBindings.findChildViewById(rootView, id);
            if (tvFp == null) {
                break missingId;
            }

            id = R.id.tv_pw;
            TextView tvPw = ViewBindings.findChildViewById(rootView, id);
            if (tvPw == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views of the declared types.
            return new ActivitySettingsPaswBinding((LinearLayout) rootView, checkFp, checkPw,
                    itemFp, itemPwSet, toolbar, tvFp, tvPw);
        }
        // For example, if check_fp and check_pw resolve but item_fp does not, the message ends
        // with the resource name of item_fp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsPaswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsPaswBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself here; attaching happens only through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings_pasw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
