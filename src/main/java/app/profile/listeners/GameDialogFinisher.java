package app.profile.listeners;

import android.app.Activity;

import permissions.PermissionCallback;

import app.dialogs.LoserDialog;

public final class GameDialogFinisher extends PermissionCallback {
    public final LoserDialog owner;

    public GameDialogFinisher(LoserDialog owner) {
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
