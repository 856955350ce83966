package app.dialogs;

import android.content.Context;
import android.content.Intent;

import app.model.Notification2;
import app.model.UserNotificationsEdit;
import app.viewmodel.HomeViewModel;
import app.viewmodel.UpdateNotificationSeenCoroutine;

import d7.k_2;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Runs with the tapped Notification2. The seen update is always launched first, whether or not an
 * intent is opened afterwards.
 */
public final class NotificationClickHandler extends kotlin.jvm.internal.Lambda implements l_2 {

    public final NotificationsDialog dialog;

    public NotificationClickHandler(NotificationsDialog notificationsDialog) {
        super(1);
        this.dialog = notificationsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Notification2 notification = (Notification2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");
        HomeViewModel viewModel = this.dialog.getViewModel();
        // The true flag is what UpdateNotificationSeenCoroutine receives for this notification id.
        UserNotificationsEdit edit = new UserNotificationsEdit(notification.getId(), true);
        Objects.requireNonNull(viewModel);
        l7.k_2.k(k_2.m(viewModel), null, 0, new UpdateNotificationSeenCoroutine(viewModel, edit, null), 3);
        if (this.dialog.l() != null) {
            Context requireContext = this.dialog.Y();
            Intent intentBuildCampaignIntent = this.dialog.notificationHelper.buildCampaignIntent(notification, requireContext);
            // buildCampaignIntent may return null, and then nothing is started.
            if (intentBuildCampaignIntent != null) {
                this.dialog.i0(intentBuildCampaignIntent);
            }
        }
        return m_2.a;
    }
}
