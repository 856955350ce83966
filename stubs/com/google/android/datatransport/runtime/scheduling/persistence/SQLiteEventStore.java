/*
 * Stand-in for the datatransport runtime's
 * com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (transport-runtime
 * is not served), as far as app.callbacks2.CallbackAdapter and app.dialogs.NotificationsCallback
 * reach it.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Abstract here, with no schema or storage of its own, where the runtime's store is a concrete
 * class over its own database.
 */
public abstract class SQLiteEventStore {
    /** Records that this many events of the log source are dropped for the given reason. */
    public abstract void recordLogEventDropped(int eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    /** The row id of the given transport context, or null when it has none. */
    public abstract Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext);

    /** The store's database. */
    public abstract SQLiteDatabase getDb();

    /** Applies the function to the cursor and closes the cursor. */
    public static <T> T tryWithCursor(Cursor c, Function<Cursor, T> function) {
        try {
            return function.apply(c);
        } finally {
            c.close();
        }
    }

    /** A function applied to a query's cursor or to the store's database. */
    public interface Function<T, U> {
        U apply(T input);
    }
}
