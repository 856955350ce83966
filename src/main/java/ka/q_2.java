package ka;

import android.database.Cursor;

/** Cursor functions of a transport library's event store, as far as NotificationsCallback uses them. */
public final class q_2 {
    private q_2() {}

    /** True when the cursor has a row. */
    public static final r_2.a_2<Cursor, Boolean> p = Cursor::moveToNext;
}
