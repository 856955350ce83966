package app.profile.listeners;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import app.model.Notification2;
import app.model.WheelState;

import adapters.NotificationAdapter;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.userProfile.fragments.QrScanFragment;

import databinding.LuckyWheelBinding;

import java.io.FileDescriptor;

import rubikstudio.library.LuckyWheelView;

import viewbinding.ScanFragmentBinding;

/**
 * Action 0 expects a QrScanFragment target and a WheelState payload; any other id expects a
 * Notification2 and a NotificationAdapter.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final Object payload;
    public final Object target;

    public ClickActionListener(Object target, Object payload, int id) {
        this.actionId = id;
        this.target = target;
        this.payload = payload;
    }

    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                QrScanFragment fragment = (QrScanFragment) this.target;
                WheelState scannerResult = (WheelState) this.payload;
                AssetFileDescriptor descriptor = fragment.requireActivity().getResources().openRawResourceFd(R.raw.wheel);
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                // Sound failures are ignored so the wheel still spins.
                try {
                    MediaPlayer player = fragment.getMediaPlayer();
                    player.setDataSource(fileDescriptor, descriptor.getStartOffset(), descriptor.getLength());
                    player.prepare();
                    player.start();
                } catch (Exception ignored) {
                }
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
                // Disabling the clicked view keeps the spin from being started twice.
                v.setEnabled(false);
                ScanFragmentBinding binding = fragment.binding;
                LuckyWheelView wheelView = (LuckyWheelView) ((LuckyWheelBinding) binding.viewLuckyWheel).luckyWheelView;
                int targetIndex = scannerResult.getWheelData().indexToStop;
                // Spins the wheel to the won slot
                wheelView.startLuckyWheelWithTargetIndex(targetIndex);
                break;
            }
            default: {
                Notification2 notification = (Notification2) this.target;
                NotificationAdapter adapter = (NotificationAdapter) this.payload;
                // Seen notifications are not reported again.
                if (!notification.seen) {
                    adapter.onItemClick.invoke(notification);
                }
                break;
            }
        }
    }
}
