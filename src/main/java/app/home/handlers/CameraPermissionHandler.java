/*
 * Handles the two buttons of a dialog about camera access. The negative button shows a short toast
 * saying a QR code cannot be scanned without camera permission. The positive button asks the
 * system for the camera permission on behalf of the home activity.
 */
package app.home.handlers;

import android.widget.Toast;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.HomeActivity;

import app.dialogs.InfoDetailDialog;

import java.util.Objects;
import app.dialogs.DialogButtonListener;


public final class CameraPermissionHandler extends DialogButtonListener {
    public final HomeActivity activity;
    public final InfoDetailDialog dialog;

    public CameraPermissionHandler(HomeActivity activity, InfoDetailDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeClick() {
        // Both the context and the message come from the dialog, not the activity.
        Toast.makeText(this.dialog.getContext(), this.dialog.getString(R.string.qr_code_cannot_be_scanned_without_camera_permissions), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPositiveClick() {
        HomeActivity homeActivity = this.activity;
        Objects.requireNonNull(homeActivity);
        // The system delivers the user's answer to the activity's onRequestPermissionsResult with
        // request code 2. A null activity fails at the requireNonNull above before any request is
        // made.
        androidx.core.app.ActivityCompat.requestPermissions(homeActivity, new String[]{"android.permission.CAMERA"}, 2);
    }
}
