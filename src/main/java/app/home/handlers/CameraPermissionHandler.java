package app.home.handlers;

import android.widget.Toast;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.dialogs.InfoDetailDialog;

import java.util.Objects;

import permissions.PermissionCallback;

public final class CameraPermissionHandler extends PermissionCallback {
    public final HomeActivity activity;
    public final InfoDetailDialog menuFragment;

    public CameraPermissionHandler(HomeActivity activity, InfoDetailDialog menuFragment) {
        super();
        this.activity = activity;
        this.menuFragment = menuFragment;
    }

    @Override
    public final void onPermissionDenied() {
        // Duration 0 is Toast.LENGTH_SHORT. Both the context and the message come from
        // menuFragment, not the activity.
        Toast.makeText(this.menuFragment.getContext(), this.menuFragment.getString(R.string.qr_code_cannot_be_scanned_without_camera_permissions), 0).show();
    }

    @Override
    public final void onPermissionRationaleAccepted() {
        HomeActivity homeActivity = this.activity;
        int defaultValue = HomeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(homeActivity);
        // Asks for the CAMERA permission only. 2 is the request code that the permission result
        // will carry back to the activity.
        androidx.core.app.ActivityCompat.requestPermissions(homeActivity, new String[]{"android.permission.CAMERA"}, 2);
    }
}
