/*
 * Binds the exit-choice dialog layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then passes it to bind. bind can also take a
 * root inflated elsewhere: it looks up each required child by ID and stores them in final fields.
 * The root doubles as alertMain, so both fields hold the same ConstraintLayout. A missing child
 * aborts with a NullPointerException naming that child's resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsarix.securitymanager.R;

/**
 * A view binding class for the layout {@code R.layout.dialog_exit_choice_msg}.
 * <p>
 * This class provides direct, type-safe access to the views in the dialog layout.
 * <p>
 * <b>EXAMPLE USAGE:</b>
 * <pre>{@code
 * // 1. Inflate the binding class
 * ExitChoiceDialogBinding binding = ExitChoiceDialogBinding.inflate(layoutInflater);
 *
 * // 2. Set the dialog's view
 * builder.setView(binding.getRoot());
 *
 * // 3. Access and update views
 * binding.dialogTitle.setText("Are you sure?");
 * binding.dialogContent.setText("This action cannot be undone.");
 *
 * // 4. Handle button clicks
 * binding.btnExit.setOnClickListener(v -> {
 *         // Handle exit
 * });
 * binding.btnCancel.setOnClickListener(v -> {
 *         // Handle cancel
 * });
 * }</pre>
 */
public final class ExitChoiceDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root, because bind passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout alertMain;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnExit;
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final TextView dialogTitle;

    /**
     * Stores the views as given; only bind checks that each one was found.
     */
    public ExitChoiceDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout alertMain,
            @NonNull Button btnCancel,
            @NonNull Button btnExit,
            @NonNull TextView dialogContent,
            @NonNull TextView dialogTitle) {
        this.root = rootView;
        this.alertMain = alertMain;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
    }

    /**
     * Returns the same root as getRoot, but typed as ConstraintLayout so callers need no cast.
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

    @NonNull
    public static ExitChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater even when not attaching, so the root gets layout params
     * that fit that parent. When attachToParent is true, parent must be non-null or addView
     * throws.
     */
    @NonNull
    public static ExitChoiceDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_choice_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitChoiceDialogBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so after a failed lookup the throw names the
        // first missing view. For example, if btnCancel is found but btnExit is not, id is
        // R.id.btnExit. A root that is not a ConstraintLayout fails the cast on the next line with
        // a ClassCastException before any lookup.
        int id;
        // The root layout itself is the alertMain view
        ConstraintLayout alertMain = (ConstraintLayout) rootView;
        id = R.id.btnCancel;
        // Lookups run in a fixed order and stop at the first null.
        Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(rootView, R.id.btnExit);
            if (btnExit != null) {
                id = R.id.dialog_content;
                TextView dialogContent = ViewBindings.findChildViewById(rootView, R.id.dialog_content);
                if (dialogContent != null) {
                    id = R.id.dialog_title;
                    TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
                    if (dialogTitle != null) {
                        // Reached only when all four children were found.
                        return new ExitChoiceDialogBinding(
                                (ConstraintLayout) rootView,
                                alertMain,
                                btnCancel,
                                btnExit,
                                dialogContent,
                                dialogTitle);
                    }
                }
            }
        }
        // The resource name appears in the message as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
