/*
 * Dispatches a click by kind to one of three targets. Kind 0 closes the campaign details activity.
 * Kind 1 abandons email verification: it deletes the signed-in Firebase user, signs out and
 * finishes the hosting activity. Any other kind runs an info dialog's optional helper and then
 * dismisses it.
 */
package app.home.handlers;

import android.app.Activity;
import android.view.View;

import com.ixnolor.patos.ui.activity.home.CampaignDetailsActivity;
import com.ixnolor.patos.ui.activity.userProfile.fragments.EmailVerificationFragment;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import app.dialogs.InfoDetailDialog;


import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseUser;
import app.dialogs.DialogButtonListener;

public final class ToolbarCloseClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final int kind;
    public final Object target;

    public ToolbarCloseClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CampaignDetailsActivity campaignDetailsActivity = (CampaignDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(campaignDetailsActivity, "this$0");
                campaignDetailsActivity.finish();
                return;
            case 1:
                EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) this.target;
                Intrinsics.checkNotNullParameter(emailVerificationFragment, "this$0");
                FirebaseUser currentUser = emailVerificationFragment.firebaseAuth.getValue().getCurrentUser();
                if (currentUser != null) {
                    // delete returns a Firebase Task that is not awaited, so signOut below runs
                    // without waiting for the deletion to complete.
                    currentUser.delete();
                }
                // signOut runs even when no user was signed in, so this step always takes place.
                emailVerificationFragment.firebaseAuth.getValue().signOut();
                Activity activity = emailVerificationFragment.getActivity();
                // getActivity returns null when the fragment is detached. In that case nothing is
                // finished, although the sign-out has already happened.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // Every kind other than 0 or 1 lands here, and target must then be an
            // InfoDetailDialog.
            default:
                InfoDetailDialog infoDetailDialog = (InfoDetailDialog) this.target;
                Intrinsics.checkNotNullParameter(infoDetailDialog, "this$0");
                // helper is optional and runs first when set. dismiss is called whether or not it
                // is set.
                DialogButtonListener buttonListener = infoDetailDialog.helper;
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
                infoDetailDialog.dismiss();
                return;
        }
    }
}
