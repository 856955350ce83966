package app.home.handlers;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.common.WebLinkLauncher;

import java.util.Objects;

import permissions.PermissionCallback;

/**
 * Only the rationale-accepted callback is overridden. Accepting opens the Play Store location and
 * passes along the activity's analytics tracker.
 */
public final class PlayStoreLocationHandler extends PermissionCallback {
    public final HomeActivity activity;

    public PlayStoreLocationHandler(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleAccepted() {
        HomeActivity homeActivity = this.activity;
        Objects.requireNonNull(homeActivity);
        WebLinkLauncher.Companion.openPlayStoreLocation(homeActivity.analyticsTracker.getValue(), homeActivity);
    }
}
