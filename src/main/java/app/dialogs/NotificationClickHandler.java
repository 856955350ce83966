/*
 * Handles a click on one notification: it starts an update in the view model for that
 * notification's id, then opens the intent the dialog's helper builds for it, if there is one.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;

import app.model.Notification2;
import app.model.UserNotificationsEdit;
import app.viewmodel.HomeViewModel;
import app.viewmodel.UpdateNotificationSeenCoroutine;

import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationClickHandler extends Lambda implements Function1 {

    public final NotificationsDialog dialog;

    public NotificationClickHandler(NotificationsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object item) {
        Notification2 notification = (Notification2) item;
        Intrinsics.checkNotNullParameter(notification, "notification");
        HomeViewModel viewModel = this.dialog.getViewModel();
        // The edit carries the id and true; launch runs UpdateNotificationSeenCoroutine
        // asynchronously in the view model's scope, and this method does not wait for it before
        // opening the intent.
        UserNotificationsEdit edit = new UserNotificationsEdit(notification.getId(), true);
        Objects.requireNonNull(viewModel);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateNotificationSeenCoroutine(viewModel, edit, null));
        // requireContext throws when the fragment is not attached, so the intent step is skipped
        // when there is no activity.
        if (this.dialog.getActivity() != null) {
            Context context = this.dialog.requireContext();
            Intent intent = this.dialog.notificationHelper.buildCampaignIntent(notification, context);
            if (intent != null) {
                this.dialog.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
