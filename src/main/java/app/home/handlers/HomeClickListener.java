/*
 * Routes a click to one of two targets chosen by kind. Kind 0 treats target as the home activity
 * and opens the user profile with argument 1. Any other kind treats target as a winner dialog,
 * runs its optional navigator and then closes it.
 */
package app.home.handlers;

import android.view.View;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.dialogs.WinnerDialog;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.DialogButtonListener;

public final class HomeClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs.
    public final int kind;
    public final Object target;

    /**
     * target must match kind. A mismatched pair throws ClassCastException at the cast in onClick,
     * and a null target fails the checkNotNullParameter call.
     */
    public HomeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.openUserProfile(1);
                return;
            // Every value other than 0 lands here, including negatives.
            default:
                WinnerDialog winnerDialog = (WinnerDialog) this.target;
                Intrinsics.checkNotNullParameter(winnerDialog, "this$0");
                // navigator is optional and runs first when set. dismiss is called either way.
                DialogButtonListener buttonListener = winnerDialog.navigator;
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
                winnerDialog.dismiss();
                return;
        }
    }
}
