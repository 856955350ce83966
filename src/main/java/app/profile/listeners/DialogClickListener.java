/*
 * Handles a click with one of three actions, chosen by actionId. Each action casts the stored
 * fragment to the type it expects. Id 0 opens the e-mail app from the email verification screen.
 * Id 1 shows the sign-out confirmation dialog, wired to a ProfileLogoutHandler. Any other id runs
 * the info dialog's negative-button callback and then dismisses the dialog.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.userProfile.fragments.EmailVerificationFragment;
import com.ixnolor.patos.ui.activity.userProfile.fragments.UserProfileDetailsFragment;

import app.dialogs.DialogSettings;
import app.dialogs.InfoDetailDialog;
import app.dialogs.DialogButtonListener;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Must match the fragment's type: 0 needs an EmailVerificationFragment, 1 a
     * UserProfileDetailsFragment, and any other value an InfoDetailDialog; otherwise the cast in
     * onClick fails.
     */
    public final int actionId;
    public final Fragment fragment;

    public DialogClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Fragment fragment = (EmailVerificationFragment) this.fragment;
                // Opens the default e-mail app and closes the current screen
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.APP_EMAIL");
                // If no app handles the intent, startActivity throws and the exception is
                // swallowed. Because finish comes after startActivity in the same try block, the
                // screen then stays open.
                try {
                    FragmentActivity activity = fragment.requireActivity();
                    activity.startActivity(intent);
                    // Finishing the activity after the launch means that returning from the e-mail
                    // app does not bring back this verification screen.
                    activity.finish();
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                UserProfileDetailsFragment fragment = (UserProfileDetailsFragment) this.fragment;
                DialogSettings settings = new DialogSettings(fragment.getString(R.string.are_you_sure_you_want_to_signuot), null,
                        fragment.getString(R.string.yes_sign_out), fragment.getString(R.string.close), true, true, 66);
                // The same dialog from infoDialog is reused, so each click replaces its callback
                // and settings before show is called.
                InfoDetailDialog dialog = (InfoDetailDialog) fragment.infoDialog.getValue();
                dialog.helper = new ProfileLogoutHandler(fragment, dialog);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                dialog.settings = settings;
                dialog.show(fragmentManager, "PermissionsDialog");
                break;
            }
            default: {
                InfoDetailDialog dialog = (InfoDetailDialog) this.fragment;
                DialogButtonListener callback = dialog.helper;
                // The callback is optional and runs before dismiss.
                if (callback != null) {
                    callback.onNegativeClick();
                }
                dialog.dismiss();
            }
        }
    }
}
