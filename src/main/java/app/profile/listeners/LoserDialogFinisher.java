/*
 * Button listener for LoserDialog. A positive click closes the activity hosting the dialog; a
 * negative click keeps the inherited no-op.
 */
package app.profile.listeners;

import android.app.Activity;


import app.dialogs.LoserDialog;
import app.dialogs.DialogButtonListener;

public final class LoserDialogFinisher extends DialogButtonListener {
    public final LoserDialog owner;

    public LoserDialogFinisher(LoserDialog owner) {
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
