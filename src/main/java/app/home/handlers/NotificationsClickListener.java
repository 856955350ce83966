package app.home.handlers;

import android.view.View;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.common.ToolbarAlertDialog;

import app.dialogs.NotificationsDialog;
import app.dialogs.QrInvalidDialog;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.DialogButtonListener;

/**
 * Kind 0 needs a HomeActivity target, kind 1 a QrInvalidDialog, and any other value a
 * ToolbarAlertDialog. A mismatch fails at the cast.
 */
public final class NotificationsClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final int kind;
    public final Object target;

    public NotificationsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Each click builds a new NotificationsDialog over the current notificationHelper
                // value and shows it under the tag "NotificationsList".
                new NotificationsDialog((app.auth.NotificationHelper) homeActivity.notificationHelper.getValue()).show(homeActivity.getSupportFragmentManager(), "NotificationsList");
                return;
            case 1:
                QrInvalidDialog qrInvalidDialog = (QrInvalidDialog) this.target;
                Intrinsics.checkNotNullParameter(qrInvalidDialog, "this$0");
                // helper is optional and runs first when set. dismiss is called either way.
                DialogButtonListener buttonListener = qrInvalidDialog.helper;
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
                qrInvalidDialog.dismiss();
                return;
            default:
                // The clicked view is passed on as it arrived.
                ToolbarAlertDialog.onButtonClick((ToolbarAlertDialog) this.target, view);
                return;
        }
    }
}
