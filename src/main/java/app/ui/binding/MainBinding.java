/*
 * Binds the activity_main layout: a ConstraintLayout root holding a DrawerLayout, the menu views,
 * a scroll view and several notice and alert containers, one of which is wrapped in its own
 * LayoutWarnBannerBinding. inflate creates the view tree and delegates to bind. bind resolves
 * every required child by id in a fixed order and casts the root along the way, then passes
 * everything to the constructor. Callers therefore get a fully populated object or an exception. A
 * missing child yields a NullPointerException naming the first absent id, and a root of the wrong
 * type yields a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, as are menuIcon and menuNotificationIcon. Any view class found at these
     * ids is accepted, while the more specific fields throw ClassCastException on a type mismatch.
     */
    @NonNull
    public final View dividerView;

    /**
     * The drawer is a child found under the root, not the root itself. getRoot returns the outer
     * ConstraintLayout, and drawer operations go through this field.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView licenseImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout mainAlertLayout;

    /**
     * A nested binding rather than a view. bind builds it from the view found at mainBannerLayout,
     * so the banner's own children are reached through this object.
     */
    @NonNull
    public final LayoutWarnBannerBinding mainBannerLayout;

    @NonNull
    public final FrameLayout mainLoginLayout;

    @NonNull
    public final ConstraintLayout mainNoticeLayout;

    @NonNull
    public final ScrollView mainScrollView;

    @NonNull
    public final View menuIcon;

    @NonNull
    public final Button menuIconButton;

    @NonNull
    public final LinearLayout menuLinearView;

    @NonNull
    public final ConstraintLayout menuLogo;

    @NonNull
    public final ConstraintLayout menuNotificationAlert;

    @NonNull
    public final ConstraintLayout menuNotificationButton;

    @NonNull
    public final TextView menuNotificationButtonShape;

    @NonNull
    public final View menuNotificationIcon;

    @NonNull
    public final TextView menuNotificationText;

    @NonNull
    public final RecyclerView menuRecyclerView;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView noticeEmptyText;

    @NonNull
    public final TextView termNoticeText;

    @NonNull
    public final TextView titleNoticeText;

    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                       @NonNull DrawerLayout drawerLayout, @NonNull ImageView arrowImage,
                       @NonNull ImageView badgeImage, @NonNull ImageView iconImage,
                       @NonNull ImageView licenseImage, @NonNull ConstraintLayout rootLayout,
                       @NonNull FrameLayout mainAlertLayout,
                       @NonNull LayoutWarnBannerBinding mainBannerLayout,
                       @NonNull FrameLayout mainLoginLayout,
                       @NonNull ConstraintLayout mainNoticeLayout,
                       @NonNull ScrollView mainScrollView, @NonNull View menuIcon,
                       @NonNull Button menuIconButton, @NonNull LinearLayout menuLinearView,
                       @NonNull ConstraintLayout menuLogo,
                       @NonNull ConstraintLayout menuNotificationAlert,
                       @NonNull ConstraintLayout menuNotificationButton,
                       @NonNull TextView menuNotificationButtonShape,
                       @NonNull View menuNotificationIcon, @NonNull TextView menuNotificationText,
                       @NonNull RecyclerView menuRecyclerView,
                       @NonNull ConstraintLayout titleLayout, @NonNull TextView noticeEmptyText,
                       @NonNull TextView termNoticeText, @NonNull TextView titleNoticeText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.drawerLayout = drawerLayout;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.licenseImage = licenseImage;
        this.rootLayout = rootLayout;
        this.mainAlertLayout = mainAlertLayout;
        this.mainBannerLayout = mainBannerLayout;
        this.mainLoginLayout = mainLoginLayout;
        this.mainNoticeLayout = mainNoticeLayout;
        this.mainScrollView = mainScrollView;
        this.menuIcon = menuIcon;
        this.menuIconButton = menuIconButton;
        this.menuLinearView = menuLinearView;
        this.menuLogo = menuLogo;
        this.menuNotificationAlert = menuNotificationAlert;
        this.menuNotificationButton = menuNotificationButton;
        this.menuNotificationButtonShape = menuNotificationButtonShape;
        this.menuNotificationIcon = menuNotificationIcon;
        this.menuNotificationText = menuNotificationText;
        this.menuRecyclerView = menuRecyclerView;
        this.titleLayout = titleLayout;
        this.noticeEmptyText = noticeEmptyText;
        this.termNoticeText = termNoticeText;
        this.titleNoticeText = titleNoticeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, for callers such as an activity that set
        // the returned root as content themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Giving parent to the inflater with attachToRoot false only lets it generate matching
        // layout parameters. The view is added below only on request, and the returned root is
        // always the inflated ConstraintLayout. attachToParent true with a null parent would fail
        // at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break leaves id on the view that was
        // not found. The steps run in a fixed order, and only the first missing view is named even
        // when several are absent. For example, if both menu_logo and titleLayout are missing, the
        // exception names menu_logo.
        missingId: {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.drawerLayout;
            // The lookup's type comes from the local variable. A view with this id that is not a
            // DrawerLayout throws ClassCastException here instead of the missing-view error.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.ivBadge;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.iv_license;
            ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
            if (licenseImage == null) {
                break missingId;
            }

            // The root is cast here, midway through the lookups. A root of another type passes the
            // six checks above and then throws ClassCastException, so none of the later ids are
            // checked or reported.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.mainAlertLayout;
            FrameLayout mainAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainAlertLayout == null) {
                break missingId;
            }

            id = R.id.mainBannerLayout;
            // Found as a plain View first, so the null check applies before the nested binding is
            // created from it.
            View mainBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainBannerLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining eleven lookups. Whatever it throws
            // surfaces before any later missing view could be reported.
            LayoutWarnBannerBinding binding_mainBannerLayout = LayoutWarnBannerBinding.bind(mainBannerLayout);

            id = R.id.mainLoginLayout;
            FrameLayout mainLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLoginLayout == null) {
                break missingId;
            }

            id = R.id.mainNoticeLayout;
            ConstraintLayout mainNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainNoticeLayout == null) {
                break missingId;
            }

            id = R.id.mainScrollView;
            ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainScrollView == null) {
                break missingId;
            }

            id = R.id.menu_icon;
            // menu_icon and menu_icon_button are separate ids and resolve to two different views.
            // The first is accepted as any View, and the second must be a Button.
            View menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menu_icon_button;
            Button menuIconButton = ViewBindings.findChildViewById(rootView, id);
            if (menuIconButton == null) {
                break missingId;
            }

            id = R.id.menuLinearView;
            LinearLayout menuLinearView = ViewBindings.findChildViewById(rootView, id);
            if (menuLinearView == null) {
                break missingId;
            }

            id = R.id.menu_logo;
            ConstraintLayout menuLogo = ViewBindings.findChildViewById(rootView, id);
            if (menuLogo == null) {
                break missingId;
            }

            id = R.id.menu_notification_alert;
            ConstraintLayout menuNotificationAlert = ViewBindings.findChildViewById(rootView, id);
            if (menuNotificationAlert == null) {
                break missingId;
            }

            id = R.id.menu_notification_button;
            ConstraintLayout menuNotificationButton = ViewBindings.findChildViewById(rootView, id);
            if (menuNotificationButton == null) {
                break missingId;
            }

            id = R.id.menu_notification_button_shape;
            TextView menuNotificationButtonShape = ViewBindings.findChildViewById(rootView, id);
            if (menuNotificationButtonShape == null) {
                break missingId;
            }

            id = R.id.menu_notification_icon;
            View menuNotificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuNotificationIcon == null) {
                break missingId;
            }

            id = R.id.menu_notification_text;
            TextView menuNotificationText = ViewBindings.findChildViewById(rootView, id);
            if (menuNotificationText == null) {
                break missingId;
            }

            id = R.id.menuRv;
            // The RecyclerView is only located here. Setting a layout manager or adapter is left
            // to the code that uses this binding.
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_notice_empty;
            TextView noticeEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (noticeEmptyText == null) {
                break missingId;
            }

            id = R.id.tvTermNotice;
            TextView termNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (termNoticeText == null) {
                break missingId;
            }

            id = R.id.tvTitleNotice;
            // Last of the twenty-one child lookups. Passing this check is the only way to reach
            // the constructor.
            TextView titleNoticeText = ViewBindings.findChildViewById(rootView, id);
            if (titleNoticeText == null) {
                break missingId;
            }

            // This cast repeats the one above, so the first argument and rootLayout are the same
            // object.
            return new MainBinding((ConstraintLayout) rootView, dividerView, drawerLayout,
                    arrowImage, badgeImage, iconImage, licenseImage, rootLayout, mainAlertLayout,
                    binding_mainBannerLayout, mainLoginLayout, mainNoticeLayout, mainScrollView,
                    menuIcon, menuIconButton, menuLinearView, menuLogo, menuNotificationAlert,
                    menuNotificationButton, menuNotificationButtonShape, menuNotificationIcon,
                    menuNotificationText, menuRecyclerView, titleLayout, noticeEmptyText,
                    termNoticeText, titleNoticeText);
        }
        // Reached only through a break. id then holds the resource id of the first view not found,
        // and getResourceName turns it into a name such as package:id/menuRv, which ends up in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
