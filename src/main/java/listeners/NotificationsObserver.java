/*
 * Runs on each change of the observed notification list and sets the marker's visibility from
 * scratch, so the marker also hides once every item is seen.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import java.util.List;

import app.model.Notification2;

/** Shows the red dot on the notifications button while any notification is unseen. */
public final class NotificationsObserver implements Observer<List<Notification2>> {
    public final HomeActivity activity;
    public final int kind;

    public NotificationsObserver(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Notification2> notifications) {
        boolean unseen = false;
        // A null list counts as nothing unseen, so the dot is hidden.
        if (notifications != null) {
            for (Notification2 notification : notifications) {
                // OR-ing keeps the flag true once any item is unseen; for example, seen flags
                // true, false, true give true.
                unseen |= !notification.seen;
            }
        }
        activity.binding.btnNotificationsStatusNew.setVisibility(unseen ? View.VISIBLE : View.GONE);
    }
}
