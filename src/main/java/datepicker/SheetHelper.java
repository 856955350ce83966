/*
 * Pairs a DateTimeDialog with a Handler on the main looper, so a ShowSheetRunnable posted to it
 * opens the sheet on the UI thread whichever thread posts it.
 */
package datepicker;

import android.os.Handler;
import android.os.Looper;

/** Shows a DateTimeDialog's bottom sheet on the main thread's handler. */
public final class SheetHelper {
    public final DateTimeDialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean focusable;

    public SheetHelper(DateTimeDialog dialog) {
        this.dialog = dialog;
    }
}
