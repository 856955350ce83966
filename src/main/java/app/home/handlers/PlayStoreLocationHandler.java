/*
 * Handles the positive button of a dialog. When pressed, it opens the Play Store location through
 * WebLinkLauncher, passing the home activity's analytics tracker and the activity itself.
 */
package app.home.handlers;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.common.WebLinkLauncher;

import java.util.Objects;
import app.dialogs.DialogButtonListener;


public final class PlayStoreLocationHandler extends DialogButtonListener {
    public final HomeActivity activity;

    public PlayStoreLocationHandler(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick() {
        HomeActivity homeActivity = this.activity;
        // A null activity fails here with NullPointerException before the tracker is read.
        Objects.requireNonNull(homeActivity);
        WebLinkLauncher.Companion.openPlayStoreLocation(homeActivity.analyticsTracker.getValue(), homeActivity);
    }
}
