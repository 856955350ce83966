/*
 * Shows a bottom sheet whose title, description, two buttons and cancelability come from a
 * DialogSettings object the caller assigns to settings. onCreateDialog applies the cancel flag,
 * onCreateView inflates the layout and checks that every required child exists before storing them
 * in binding, and onViewCreated copies the texts and shows, labels and wires each button according
 * to its flag. The binding field is shared between these steps, and in onViewCreated each read of
 * binding or settings is checked again for null.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.InfoDetailDialogBinding;

import com.google.android.material.button.MaterialButton;

import app.home.handlers.ToolbarCloseClickListener;

import app.profile.listeners.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * Bottom sheet rendered from DialogSettings. settings must be assigned before onViewCreated or
 * onCreateDialog runs, otherwise those methods do not complete normally.
 */
public final class InfoDetailDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned only in onCreateView; it stays null until then, and onViewCreated does not complete
     * normally if it is still null.
     */
    public InfoDetailDialogBinding binding;
    public DialogSettings settings;
    public DialogButtonListener helper;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself; the root
        // is later cast to ConstraintLayout, so the layout's root must be one.
        View view = inflater.inflate(com.ixnolor.patos.ks.R.layout.info_detail_dialog, container, false);
        // missingId tracks the id being looked up, so the exception names the first missing view.
        int missingId = com.ixnolor.patos.ks.R.id.actionNegative;
        MaterialButton negativeAction = (MaterialButton) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.actionNegative);
        if (negativeAction != null) {
            missingId = com.ixnolor.patos.ks.R.id.actionPositive;
            MaterialButton positiveAction = (MaterialButton) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.actionPositive);
            if (positiveAction != null) {
                missingId = com.ixnolor.patos.ks.R.id.buttonActionContainer;
                // buttonActionContainer is required here even though onViewCreated never uses it.
                LinearLayout buttonActionContainer = (LinearLayout) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.buttonActionContainer);
                if (buttonActionContainer != null) {
                    missingId = com.ixnolor.patos.ks.R.id.txtDescription;
                    TextView txtDescription = (TextView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.txtDescription);
                    if (txtDescription != null) {
                        missingId = com.ixnolor.patos.ks.R.id.txtTitle;
                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.txtTitle);
                        if (txtTitle != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // Reached only when all five children were found; the root and each
                            // child are bundled into the binding.
                            this.binding = new InfoDetailDialogBinding(constraintLayout, negativeAction, positiveAction, buttonActionContainer, txtDescription, txtTitle);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name of the first id that was not found, for
        // the exception message.
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        InfoDetailDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title is copied once here; changing settings afterwards does not update the shown
        // text.
        TextView txtTitle = (TextView) binding.txtTitle;
        DialogSettings settings = this.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        txtTitle.setText(settings.title);
        InfoDetailDialogBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView txtDescription = (TextView) binding2.txtDescription;
        DialogSettings settings2 = this.settings;
        if (settings2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        txtDescription.setText(settings2.description);
        InfoDetailDialogBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton actionNegative = (MaterialButton) binding3.actionNegative;
        DialogSettings settings3 = this.settings;
        if (settings3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // GONE also frees the button's space in the layout.
        actionNegative.setVisibility(settings3.negativeButton ? View.VISIBLE : View.GONE);
        DialogSettings settings4 = this.settings;
        if (settings4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // The text and click listener are set only when the button is shown, so a hidden button
        // keeps the layout's own text and gets no listener here.
        if (settings4.negativeButton) {
            InfoDetailDialogBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) binding4.actionNegative).setText(settings4.negativeButtonText);
            InfoDetailDialogBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) binding5.actionNegative).setOnClickListener(new DialogClickListener(this, 2));
        }
        InfoDetailDialogBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton actionPositive = (MaterialButton) binding6.actionPositive;
        DialogSettings settings5 = this.settings;
        if (settings5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // Same mapping as above, written inverted.
        actionPositive.setVisibility(!settings5.positiveButton ? View.GONE : View.VISIBLE);
        DialogSettings settings6 = this.settings;
        if (settings6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // Same rule as for the negative button; with the default from mask bit 16 positiveButton
        // is true, so this branch runs unless the caller turns it off.
        if (settings6.positiveButton) {
            InfoDetailDialogBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) binding7.actionPositive).setText(settings6.positiveButtonText);
            InfoDetailDialogBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) binding8.actionPositive).setOnClickListener(new ToolbarCloseClickListener(this, 2));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogSettings settings = this.settings;
        if (settings != null) {
            // A DialogFragment calls onCreateDialog before onCreateView, so settings is needed
            // already here; setting the flag before the dialog is built lets the fragment apply it
            // to the new dialog. With isCancelable false, back presses and taps outside do not
            // dismiss the sheet.
            setCancelable(settings.isCancelable);
            return super.onCreateDialog(savedInstanceState);
        }
        // Reached only when settings is null; it throws, so the fragment cannot build a dialog
        // without settings.
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }
}
