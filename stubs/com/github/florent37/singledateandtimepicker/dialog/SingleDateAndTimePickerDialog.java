/*
 * Stand-in for com.github.florent37:singledateandtimepicker's SingleDateAndTimePickerDialog (the
 * library is not served): its Builder and Listener with the members the app calls. display()
 * shows a dialog (a bottom sheet when asked) with Android's DatePicker for the date parts and
 * TimePicker for the time parts the builder displays; OK hands the picked date to the listener.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private Listener listener;
        private String title;
        private boolean bottomSheet;
        private boolean displayDays = true;
        private boolean displayMinutes = true;
        private boolean displayHours = true;
        private boolean displayDaysOfMonth;
        private boolean displayMonth;
        private boolean displayYears;
        private Integer backgroundColor;
        private Integer mainColor;
        private Integer titleTextColor;
        private Date defaultDate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder bottomSheet() {
            this.bottomSheet = true;
            return this;
        }

        public Builder displayDays(boolean displayDays) {
            this.displayDays = displayDays;
            return this;
        }

        public Builder displayMinutes(boolean displayMinutes) {
            this.displayMinutes = displayMinutes;
            return this;
        }

        public Builder displayHours(boolean displayHours) {
            this.displayHours = displayHours;
            return this;
        }

        public Builder displayDaysOfMonth(boolean displayDaysOfMonth) {
            this.displayDaysOfMonth = displayDaysOfMonth;
            return this;
        }

        public Builder displayMonth(boolean displayMonth) {
            this.displayMonth = displayMonth;
            return this;
        }

        public Builder displayYears(boolean displayYears) {
            this.displayYears = displayYears;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder defaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        // Shows the picker on the default date (now when none is set). The parts that are not
        // displayed keep the default date's values.
        public void display() {
            final Calendar calendar = Calendar.getInstance();
            if (defaultDate != null) {
                calendar.setTime(defaultDate);
            }
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            if (backgroundColor != null) {
                layout.setBackgroundColor(backgroundColor);
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            if (titleTextColor != null) {
                titleView.setTextColor(titleTextColor);
            }
            layout.addView(titleView);
            final DatePicker datePicker = new DatePicker(context);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), null);
            // Any one of the date flags shows the whole DatePicker, and hours or minutes shows the
            // whole TimePicker, where the library gives each of these parts its own wheel.
            boolean showsDate = displayDays || displayDaysOfMonth || displayMonth || displayYears;
            datePicker.setVisibility(showsDate ? View.VISIBLE : View.GONE);
            layout.addView(datePicker);
            final TimePicker timePicker = new TimePicker(context);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            timePicker.setVisibility(displayHours || displayMinutes ? View.VISIBLE : View.GONE);
            layout.addView(timePicker);
            Button okButton = new Button(context);
            okButton.setText(android.R.string.ok);
            if (mainColor != null) {
                okButton.setTextColor(mainColor);
            }
            layout.addView(okButton);
            final Dialog dialog = bottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
            dialog.setContentView(layout);
            okButton.setOnClickListener(view -> {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(calendar.getTime());
                }
            });
            dialog.show();
        }
    }
}
