/*
 * Handles a click with one of two actions, chosen by actionId; target and payload are cast to the
 * types that action needs. Action 0 plays the wheel sound through the fragment's media player,
 * disables the clicked view and spins the lucky wheel to the slot stored in the wheel state. Any
 * other id passes an unseen notification to the adapter's item-click callback.
 */
package app.profile.listeners;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import app.model.Notification2;
import app.model.WheelState;

import adapters.NotificationAdapter;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment;

import java.io.FileDescriptor;

import rubikstudio.library.LuckyWheelView;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 needs a QrScanFragment target and a WheelState payload. Any other value needs a
     * Notification2 target and a NotificationAdapter payload, or the casts in onClick fail.
     */
    public final int actionId;
    public final Object payload;
    public final Object target;

    public ClickActionListener(Object target, Object payload, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                QrScanFragment fragment = (QrScanFragment) this.target;
                WheelState wheelState = (WheelState) this.payload;
                AssetFileDescriptor descriptor = fragment.requireActivity().getResources().openRawResourceFd(R.raw.wheel);
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                // Playback errors are swallowed, so the wheel still spins without sound. The
                // descriptor is closed afterwards in either case.
                try {
                    MediaPlayer player = fragment.getMediaPlayer();
                    // A raw resource is stored inside the APK file, so the start offset and length
                    // select only its bytes from the shared file descriptor.
                    player.setDataSource(fileDescriptor, descriptor.getStartOffset(), descriptor.getLength());
                    player.prepare();
                    player.start();
                } catch (Exception ignored) {
                }
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
                // The clicked view is disabled, so it cannot start a second spin.
                view.setEnabled(false);
                LuckyWheelView wheelView = fragment.binding.viewLuckyWheel.luckyWheelView;
                int targetIndex = wheelState.getWheelData().indexToStop;
                // Spins the wheel to the won slot
                wheelView.startLuckyWheelWithTargetIndex(targetIndex);
                break;
            }
            default: {
                Notification2 notification = (Notification2) this.target;
                NotificationAdapter adapter = (NotificationAdapter) this.payload;
                if (!notification.seen) {
                    adapter.onItemClick.invoke(notification);
                }
                break;
            }
        }
    }
}
