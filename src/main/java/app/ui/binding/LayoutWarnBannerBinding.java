/*
 * Binds the layout_warn_banner layout to final typed fields. Under its ConstraintLayout root the
 * layout holds two nested ConstraintLayouts, bannerSafe and bannerWarn, along with four ImageViews
 * and two TextViews. Inflating goes through inflate, which hands the root to bind. bind checks
 * eight ids in a fixed order and builds the holder only when every one resolves. All nine fields
 * are non-null, so code holding an instance can use both banners without null checks.
 */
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

public final class LayoutWarnBannerBinding implements ViewBinding {
    /**
     * The outer root, which is a separate view from bannerSafe and bannerWarn even though all
     * three are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bannerSafe;

    @NonNull
    public final ConstraintLayout bannerWarn;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrowSafe;

    @NonNull
    public final ImageView ivSafe;

    @NonNull
    public final ImageView ivWarning;

    @NonNull
    public final TextView tvSafe;

    @NonNull
    public final TextView tvStatus;

    /**
     * Nine positional parameters, in field order. The four ImageViews share a type, as do the two
     * inner ConstraintLayouts, so a swapped argument compiles and silently binds the wrong view.
     */
    public LayoutWarnBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bannerSafe, @NonNull ConstraintLayout bannerWarn,
            @NonNull ImageView ivArrow, @NonNull ImageView ivArrowSafe,
            @NonNull ImageView ivSafe, @NonNull ImageView ivWarning, @NonNull TextView tvSafe,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.bannerSafe = bannerSafe;
        this.bannerWarn = bannerWarn;
        this.ivArrow = ivArrow;
        this.ivArrowSafe = ivArrowSafe;
        this.ivSafe = ivSafe;
        this.ivWarning = ivWarning;
        this.tvSafe = tvSafe;
        this.tvStatus = tvStatus;
    }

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
    public static LayoutWarnBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the parent only provides layout parameters, then adds the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static LayoutWarnBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_warn_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWarnBannerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // The two banner containers are looked up first. If bannerWarn is absent, the block is
        // left with id equal to R.id.banner_warn and none of the six later ids are tried, so the
        // message names only banner_warn.
        missingId: {
            id = R.id.banner_safe;
            ConstraintLayout bannerSafe = ViewBindings.findChildViewById(rootView, id);
            if (bannerSafe == null) {
                break missingId;
            }

            id = R.id.banner_warn;
            ConstraintLayout bannerWarn = ViewBindings.findChildViewById(rootView, id);
            if (bannerWarn == null) {
                break missingId;
            }

            // From here on the ids are camelCase, while the two banners use snake_case. The lookup
            // uses the R.id names exactly as written, so renaming one in the layout needs the
            // matching change here.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivArrowSafe;
            ImageView ivArrowSafe = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowSafe == null) {
                break missingId;
            }

            id = R.id.ivSafe;
            ImageView ivSafe = ViewBindings.findChildViewById(rootView, id);
            if (ivSafe == null) {
                break missingId;
            }

            id = R.id.ivWarning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            id = R.id.tvSafe;
            TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
            if (tvSafe == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout. Calling bind on a root of
            // any other type throws ClassCastException here, after all eight lookups have passed.
            return new LayoutWarnBannerBinding((ConstraintLayout) rootView, bannerSafe, bannerWarn,
                    ivArrow, ivArrowSafe, ivSafe, ivWarning, tvSafe, tvStatus);
        }
        // getResourceName turns the int id into its full resource name for the message; it throws
        // its own NotFoundException if these resources do not define the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
