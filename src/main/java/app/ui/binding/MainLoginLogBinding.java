package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

/**
 * A view binding class for the layout {@code R.layout.layout_main_login_log}.
 * <p>
 * This class provides direct access to the views in the login log layout.
 * <p>
 * <b>EXAMPLE USAGE:</b>
 * <pre>{@code
 * // 1. Inflate the binding class
 * MainLoginLogBinding binding = MainLoginLogBinding.inflate(getLayoutInflater());
 *
 * // 2. Set the content view and get the root view
 * setContentView(binding.getRoot());
 *
 * // 3. Access and update views
 * binding.tvTitle.setText("Login Logs");
 * }</pre>
 */
public final class MainLoginLogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final RecyclerView reportHistoryRv;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Parameters follow alphabetical id order, not field order. Four ImageViews and two
     * ConstraintLayouts are passed by position, so reordering either side compiles but binds the
     * wrong views.
     */
    public MainLoginLogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivBadge,
            @NonNull ImageView ivEmpty,
            @NonNull ImageView ivIcon,
            @NonNull RecyclerView reportHistoryRv,
            @NonNull ConstraintLayout titleLayout,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.emptyLayout = emptyLayout;
        this.ivArrow = ivArrow;
        this.ivBadge = ivBadge;
        this.ivEmpty = ivEmpty;
        this.ivIcon = ivIcon;
        this.reportHistoryRv = reportHistoryRv;
        this.titleLayout = titleLayout;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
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
     * @return A new instance of the MainLoginLogBinding.
     */
    @NonNull
    public static MainLoginLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new binding object from the given layout inflater, and optionally attaches it to the
     * parent.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent An optional parent ViewGroup to which the returned binding's root should be attached.
     * @param attachToParent Whether to attach the binding's root to the parent.
     * @return A new instance of the MainLoginLogBinding.
     */
    @NonNull
    public static MainLoginLogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToRoot stays false so inflate returns the
        // inflated root, not the parent, for bind to use.
        var root = inflater.inflate(R.layout.layout_main_login_log, parent, false);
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
     * @return A new instance of the MainLoginLogBinding.
     */
    @NonNull
    public static MainLoginLogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup returns null the exception
        // below names exactly that view.
        int id;
        id = R.id.empty_layout;
        // The ids and lookup order match MainAlertLogBinding, so both layouts must keep every one
        // of these nine ids to bind.
        var emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.empty_layout);
        if (emptyLayout != null) {
            id = R.id.ivArrow;
            var ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
            if (ivArrow != null) {
                id = R.id.ivBadge;
                var ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBadge);
                if (ivBadge != null) {
                    id = R.id.iv_empty;
                    var ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_empty);
                    if (ivEmpty != null) {
                        id = R.id.ivIcon;
                        var ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                        if (ivIcon != null) {
                            id = R.id.reportHistoryRv;
                            // A view with this id that is not a RecyclerView fails the cast with
                            // ClassCastException instead of reaching the null check.
                            var reportHistoryRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.reportHistoryRv);
                            if (reportHistoryRv != null) {
                                id = R.id.titleLayout;
                                var titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.titleLayout);
                                if (titleLayout != null) {
                                    id = R.id.tv_empty;
                                    var tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
                                    if (tvEmpty != null) {
                                        id = R.id.tvTitle;
                                        var tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            // rootView must itself be a ConstraintLayout, or this
                                            // cast throws after all nine children were found.
                                            return new MainLoginLogBinding(
                                                    (ConstraintLayout) rootView,
                                                    emptyLayout,
                                                    ivArrow,
                                                    ivBadge,
                                                    ivEmpty,
                                                    ivIcon,
                                                    reportHistoryRv,
                                                    titleLayout,
                                                    tvEmpty,
                                                    tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view in lookup order is reported, and later lookups never run.
        // The name has the form package:id/entry, for example ending in :id/tvTitle.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
