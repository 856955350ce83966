package app.dialogs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import adapters.NotificationAdapter;

import app.viewmodel.HomeViewModel;


import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One instance serves two unrelated callbacks, and the field types depend on which one runs. For
 * onChanged, primary must be a HomeViewModel and secondary a NotificationsDialog. For apply, primary
 * must be a SQLiteEventStore and secondary a TransportContext. Any other pairing fails with
 * ClassCastException.
 */
public final class NotificationsCallback implements Observer, SQLiteEventStore.Function {
    public final Object primary;
    public final Object secondary;

    public NotificationsCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onChanged(Object value) {
        HomeViewModel homeViewModel = (HomeViewModel) this.primary;
        NotificationsDialog notificationsDialog = (NotificationsDialog) this.secondary;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(homeViewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(notificationsDialog, "this$0");
        Unit unit = null;
        if (list != null) {
            List sortedWith = CollectionsKt.sortedWith(list, new DateComparator<>());
            NotificationAdapter notificationAdapter = notificationsDialog.notificationsAdapter;
            if (notificationAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                throw null;
            }
            notificationAdapter.setNotifications(sortedWith);
            unit = Unit.INSTANCE;
        }
        // A null list leaves unit null, so the adapter gets an empty list, the same value
        // onViewCreated seeds it with.
        if (unit == null) {
            NotificationAdapter notificationAdapter = notificationsDialog.notificationsAdapter;
            if (notificationAdapter != null) {
                notificationAdapter.setNotifications(CollectionsKt.emptyList());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                throw null;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.primary;
        TransportContext transportContext = (TransportContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) value;
        Long persistentContextId = eventStore.getTransportContextId(database, transportContext);
        // No id for this key means no event row can match, so the query is skipped.
        if (persistentContextId == null) {
            return Boolean.FALSE;
        }
        // Only existence matters, so LIMIT 1 stops after the first matching row.
        Cursor cursor = eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{persistentContextId.toString()});
        return SQLiteEventStore.tryWithCursor(cursor, Cursor::moveToNext);
    }
}
