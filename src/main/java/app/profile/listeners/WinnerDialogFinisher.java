/*
 * Button listener for WinnerDialog. A positive click closes the activity hosting the dialog; a
 * negative click keeps the inherited no-op.
 */
package app.profile.listeners;

import android.app.Activity;


import app.dialogs.WinnerDialog;
import app.dialogs.DialogButtonListener;

public final class WinnerDialogFinisher extends DialogButtonListener {
    public final WinnerDialog owner;

    public WinnerDialogFinisher(WinnerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick() {
        Activity activity = owner.getActivity();
        // getActivity is null once the dialog is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
