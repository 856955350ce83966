package app.profile.listeners;

import android.app.Activity;

import callbacks.DialogCallback;

import app.dialogs.WinnerDialog;

public final class UserDialogFinisher extends DialogCallback {
    public final WinnerDialog owner;

    public UserDialogFinisher(WinnerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        Activity activity = owner.getActivity();
        // getActivity is null once the dialog is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
