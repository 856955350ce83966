/*
 * Serves two click roles, chosen by kind. Kind 0 opens a birthday date picker for a
 * UserEditDetailsFragment, and any other value dismisses a BaseDialogFragment. The host must have
 * the type that kind calls for, or the cast throws ClassCastException. For kind 0, it copies the
 * shared builder's settings onto a new DateTimeDialog, sets several other fields to fixed values,
 * and shows the sheet by posting a runnable 100 ms later.
 */
package app.profile.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import core.BaseDialogFragment;
import datepicker.DateTimeDialog;
import datepicker.SheetHelper;
import datepicker.ShowSheetRunnable;
import app.model.UserDetailsContainer;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the date picker. Every other value, negative ones included, selects dismiss.
     */
    public final int kind;
    public final Fragment host;

    public FragmentClickListener(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                UserEditDetailsFragment userEditDetailsFragment = (UserEditDetailsFragment) this.host;
                Intrinsics.checkNotNullParameter(userEditDetailsFragment, "this$0");
                UserDetailsContainer userDetailsData = userEditDetailsFragment.getViewModel().userDetail;
                // With no user details loaded, the click opens nothing.
                if (userDetailsData != null) {
                    // Builds the date dialog from the birthday picker settings and shows it
                    DateTimeDialog.Builder builder = (DateTimeDialog.Builder) userEditDetailsFragment.birthdayPicker.getValue();
                    Date selectedBirthdate = userDetailsData.getSelectedBirthdate();

                    // The builder comes from the fragment and is reused, so this write stays on
                    // it. The new picker opens on the currently selected birthdate.
                    builder.defaultDate = selectedBirthdate;
                    DateTimeDialog picker = new DateTimeDialog(builder.context);

                    picker.titleTextSize = builder.titleTextSize;

                    // Formatters, locale, listeners, time zone and formats are set to null here
                    // rather than taken from the builder.
                    picker.dayFormatter = null;
                    picker.monthFormatter = null;
                    picker.customLocale = null;

                    picker.title = builder.title;
                    picker.listener = builder.listener;
                    // The minute step is always 5, whatever the builder holds.
                    picker.minutesStep = 5;

                    picker.displayListener = null;
                    picker.timeZone = null;
                    picker.defaultDate = builder.defaultDate;
                    picker.displayDays = builder.displayDays;
                    picker.displayHours = builder.displayHours;
                    picker.displayMonth = builder.displayMonth;
                    picker.displayMinutes = builder.displayMinutes;
                    picker.maxDate = builder.maxDate;
                    picker.minDate = builder.minDate;
                    picker.dateFormat = null;
                    picker.timeFormat = null;

                    picker.curved = false;

                    picker.pickerView.listener = null;
                    picker.sheetHelper.focusable = false;

                    Integer mainColor = builder.mainColor;
                    // A color is copied only when the builder has one. A null keeps the picker's
                    // own value.
                    if (mainColor != null) {
                        picker.mainColor = mainColor.intValue();
                    }

                    Integer backgroundColor = builder.backgroundColor;
                    if (backgroundColor != null) {
                        picker.backgroundColor = backgroundColor.intValue();
                    }

                    Integer titleTextColor = builder.titleTextColor;

                    if (titleTextColor != null) {
                        picker.titleTextColor = titleTextColor.intValue();
                    }

                    SheetHelper sheetHelper = picker.sheetHelper;
                    // onClick returns before the sheet appears, because the show runs on the
                    // handler after 100 ms.
                    sheetHelper.handler.postDelayed(new ShowSheetRunnable(sheetHelper), 100);
                }
                break;
            default:
                // For every other kind, the host must be a BaseDialogFragment.
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.host;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
        }
    }
}
