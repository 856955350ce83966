/*
 * Collects a date picker's settings in public fields and, in display(), hands them to
 * SingleDateAndTimePickerDialog's builder as a bottom sheet. The fields are read only when
 * display() runs, so they must be set first. SheetHelper keeps a main-thread handler, and
 * ShowSheetRunnable calls display() from it so the sheet opens on the UI thread. The nested
 * Builder only stores settings; nothing here copies them into a dialog.
 */
package datepicker;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date picker bottom sheet under the name the app's click listener fills field by field; its
 * sheet helper shows it through SingleDateAndTimePickerDialog.
 */
public class DateTimeDialog {
    public final Context context;
    public final PickerView pickerView = new PickerView();
    /**
     * The helper receives this during field initialization, before the constructor sets context;
     * its constructor only stores the reference.
     */
    public final SheetHelper sheetHelper = new SheetHelper(this);
    public int titleTextSize;
    public SimpleDateFormat dayFormatter;
    public SimpleDateFormat monthFormatter;
    public Locale customLocale;
    public String title;
    public SingleDateAndTimePickerDialog.Listener listener;
    public int minutesStep;
    public Object displayListener;
    public TimeZone timeZone;
    public Date defaultDate;
    public boolean displayDays;
    public boolean displayHours;
    public boolean displayMonth;
    public boolean displayMinutes;
    public Date maxDate;
    public Date minDate;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    public boolean curved;
    /**
     * Colours are boxed so that null means unset; display() then leaves the library's own colour
     * in place.
     */
    public Integer mainColor;
    public Integer backgroundColor;
    public Integer titleTextColor;

    public DateTimeDialog(Context context) {
        this.context = context;
    }

    /** Shows the picker as a bottom sheet with the parts, colours and default date set here. */
    public void display() {
        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(context)
                .bottomSheet()
                .title(title)
                .listener(listener)
                .defaultDate(defaultDate)
                .displayDays(displayDays)
                .displayHours(displayHours)
                .displayMonth(displayMonth)
                .displayMinutes(displayMinutes);
        // Each colour is passed only when set, as in mainColor 0xFF000000 set and backgroundColor
        // null giving just a mainColor call.
        if (mainColor != null) {
            builder.mainColor(mainColor);
        }
        if (backgroundColor != null) {
            builder.backgroundColor(backgroundColor);
        }
        if (titleTextColor != null) {
            builder.titleTextColor(titleTextColor);
        }
        // Showing a dialog needs the main thread, which is why ShowSheetRunnable reaches this
        // through SheetHelper's main-looper handler.
        builder.display();
    }

    /** The wheel picker inside the sheet. */
    public static final class PickerView {
        public SingleDateAndTimePickerDialog.Listener listener;
    }

    /** The settings the app sets before a DateTimeDialog is made from them. */
    public static class Builder {
        public final Context context;
        public int titleTextSize;
        public String title;
        public SingleDateAndTimePickerDialog.Listener listener;
        public Date defaultDate;
        public boolean bottomSheet;
        public boolean displayDays;
        public boolean displayDaysOfMonth;
        public boolean displayHours;
        public boolean displayMonth;
        public boolean displayYears;
        public boolean displayMinutes;
        public Date maxDate;
        public Date minDate;
        public Integer mainColor;
        public Integer backgroundColor;
        public Integer titleTextColor;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
