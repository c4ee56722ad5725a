/*
 * Wraps an inflated item_history_login view, giving typed final fields for its ten required
 * children: a divider, a fold icon, a button, six text views and a nested ConstraintLayout.
 * inflate creates the view and delegates to bind, while bind alone resolves the children. Each
 * child is found by id in a fixed order, and the instance is built only after every lookup has
 * returned a view. The first lookup that comes back empty ends binding with a NullPointerException
 * naming that id.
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

public final class HistoryLoginItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView dividerTop;

    @NonNull
    public final ImageView foldIcon;

    @NonNull
    public final Button moreViewButton;

    @NonNull
    public final TextView ipText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView teamText;

    @NonNull
    public final TextView termText;

    @NonNull
    public final TextView useridText;

    /**
     * A ConstraintLayout found under the root by the view_fold id, so it is a separate object from
     * rootView. Its icon counterpart is foldIcon, found by iv_fold.
     */
    @NonNull
    public final ConstraintLayout foldLayout;

    public HistoryLoginItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView dividerTop, @NonNull ImageView foldIcon,
                                   @NonNull Button moreViewButton, @NonNull TextView ipText,
                                   @NonNull TextView nameText, @NonNull TextView roleText,
                                   @NonNull TextView teamText, @NonNull TextView termText,
                                   @NonNull TextView useridText,
                                   @NonNull ConstraintLayout foldLayout) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.foldIcon = foldIcon;
        this.moreViewButton = moreViewButton;
        this.ipText = ipText;
        this.nameText = nameText;
        this.roleText = roleText;
        this.teamText = teamText;
        this.termText = termText;
        this.useridText = useridText;
        this.foldLayout = foldLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no container-specific layout
        // parameters are generated and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryLoginItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false only gives the inflater a container to size
        // layout parameters for. The view is returned unattached and then added by hand if
        // requested. With attachToParent true, a null parent would fail at addView, so callers
        // must supply one.
        View root = inflater.inflate(R.layout.item_history_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryLoginItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and left unchanged on a break. That lets the code after
        // this block report exactly which view was absent. Because the checks run top to bottom, a
        // layout missing both tv_ip and tv_team reports only tv_ip.
        missingId: {
            id = R.id.divider_top;
            ImageView dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.iv_fold;
            // The lookup's result type is inferred from the local variable. A view at iv_fold that
            // is not an ImageView therefore throws ClassCastException at this assignment instead
            // of reaching the null check.
            ImageView foldIcon = ViewBindings.findChildViewById(rootView, id);
            if (foldIcon == null) {
                break missingId;
            }

            id = R.id.more_view_button;
            Button moreViewButton = ViewBindings.findChildViewById(rootView, id);
            if (moreViewButton == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView ipText = ViewBindings.findChildViewById(rootView, id);
            if (ipText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.tv_team;
            TextView teamText = ViewBindings.findChildViewById(rootView, id);
            if (teamText == null) {
                break missingId;
            }

            id = R.id.tv_term;
            TextView termText = ViewBindings.findChildViewById(rootView, id);
            if (termText == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView useridText = ViewBindings.findChildViewById(rootView, id);
            if (useridText == null) {
                break missingId;
            }

            id = R.id.view_fold;
            // The last and tenth lookup. Only when it succeeds does control reach the constructor
            // below.
            ConstraintLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldLayout == null) {
                break missingId;
            }

            // The root cast happens here, after all children are resolved. A root that is not a
            // ConstraintLayout fails with ClassCastException, not the missing-view message.
            return new HistoryLoginItemBinding((ConstraintLayout) rootView, dividerTop, foldIcon,
                    moreViewButton, ipText, nameText, roleText, teamText, termText, useridText,
                    foldLayout);
        }
        // Only breaks reach this point. id still holds the failing resource id, which
        // getResourceName turns into a readable name such as package:id/view_fold for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
