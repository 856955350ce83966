/*
 * Shows a bottom sheet with a fixed layout and one OK button, putting the message string into its
 * description text. onCreateView checks that the layout has all five expected views and keeps the
 * button and description in binding; onViewCreated copies message into the description and wires
 * the button; onCreateDialog makes the sheet non-cancelable.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.QrInvalidDialogBinding;

import com.ixnolor.patos.utils.MaImageView;
import com.google.android.material.button.MaterialButton;

import app.home.handlers.NotificationsClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * Bottom sheet showing message in txtDescription. message defaults to "" and must be set before
 * onViewCreated runs.
 */
public final class QrInvalidDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView; onViewCreated throws if it is still null.
     */
    public QrInvalidDialogBinding binding;
    public DialogButtonListener helper;
    /**
     * Read only once, in onViewCreated, so a value set after the view exists is not shown.
     */
    public String message = "";



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.ixnolor.patos.ks.R.layout.qr_invalid_dialog, container, false);
        // missingId tracks the id being looked up, so the exception names the first missing view.
        int missingId = com.ixnolor.patos.ks.R.id.btnOk;
        MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.btnOk);
        if (btnOk != null) {
            missingId = com.ixnolor.patos.ks.R.id.imageContainer;
            // imageContainer, imgGiftImage and txtTitle must be present, but only their presence
            // is checked; none is kept in the binding.
            if (((RelativeLayout) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.imageContainer)) != null) {
                missingId = com.ixnolor.patos.ks.R.id.imgGiftImage;
                if (((MaImageView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.imgGiftImage)) != null) {
                    missingId = com.ixnolor.patos.ks.R.id.txtDescription;
                    TextView txtDescription = (TextView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.txtDescription);
                    if (txtDescription != null) {
                        missingId = com.ixnolor.patos.ks.R.id.txtTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.txtTitle)) != null) {
                            // The root must be a ConstraintLayout or this cast fails with
                            // ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new QrInvalidDialogBinding(constraintLayout, btnOk, txtDescription);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Names the first id whose lookup returned null, for the exception message.
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        QrInvalidDialogBinding binding = this.binding;
        if (binding != null) {
            // An unassigned message leaves the description empty.
            binding.txtDescription.setText(this.message);
            QrInvalidDialogBinding binding2 = this.binding;
            if (binding2 != null) {
                // btnOk gets a NotificationsClickListener built with this fragment and 1.
                binding2.btnOk.setOnClickListener(new NotificationsClickListener(this, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Always passes false to setCancelable, where InfoDetailDialog passes settings.isCancelable
        // instead.
        setCancelable(false);
        // With cancel off, the user cannot dismiss the sheet by a back press or an outside tap.
        return super.onCreateDialog(savedInstanceState);
    }
}
