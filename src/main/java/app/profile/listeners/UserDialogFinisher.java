package app.profile.listeners;

import android.app.Activity;

import permissions.PermissionCallback;

import app.dialogs.WinnerDialog;

public final class UserDialogFinisher extends PermissionCallback {
    public final WinnerDialog owner;

    public UserDialogFinisher(WinnerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionRationaleAccepted() {
        Activity activity = owner.getActivity();
        // getActivity is null once the dialog is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
