package o9;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import datepicker.DateTimeDialog;

/** SingleDateAndTimePickerDialog under the short names the code uses: its Builder and Listener. */
public final class i_2 {
    private i_2() {}

    /** The builder; d is bottomSheet, h displayDaysOfMonth, j displayYears. */
    public static final class a_2 extends DateTimeDialog.Builder {
        public boolean d;
        public boolean h;
        public boolean j;

        public a_2(Context context) {
            super(context);
        }
    }

    public interface b_2 extends SingleDateAndTimePickerDialog.Listener {
    }
}
