package ka;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The event store of a transport library, as far as CallbackAdapter and NotificationsCallback reach it. */
public interface r_2 {
    /** The encoding the store writes events in. */
    z9.b_2 u = new z9.b_2();

    /** Records that the input with this id is dropped for the given reason. */
    void r(int inputId, ga.c_2.a_2 reason, String transportName);

    /** The row id of the given transport context, or null when it has none. */
    Long W(SQLiteDatabase database, ca.r_2 context);

    /** The store's database. */
    SQLiteDatabase G();

    /** Applies the function to the cursor and closes the cursor. */
    static Object d0(Cursor cursor, a_2 function) {
        try {
            return function.b(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A function applied to a query's cursor. */
    interface a_2<T, R> {
        R b(T input);
    }
}
