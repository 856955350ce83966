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

/**
 * kind 0 opens the birthday picker on a UserEditDetailsFragment. Any other kind dismisses a
 * BaseDialogFragment. host must have the type that matches its kind, or the cast throws.
 */
public final class FragmentClickListener implements View.OnClickListener {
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
                int defaultAction = UserEditDetailsFragment.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(userEditDetailsFragment, "this$0");
                UserDetailsContainer userDetailsData = userEditDetailsFragment.getViewModel().userDetail;
                // With no user details loaded, the click does nothing.
                if (userDetailsData != null) {
                    // Builds the date dialog from the birthday picker settings and shows it
                    DateTimeDialog.Builder value = (DateTimeDialog.Builder) userEditDetailsFragment.birthdayPicker.getValue();
                    Date selectedBirthdate = userDetailsData.getSelectedBirthdate();

                    // Set on the builder before it is copied, so the picker opens on the current
                    // selected birthdate.
                    value.defaultDate = selectedBirthdate;
                    DateTimeDialog picker = new DateTimeDialog(value.context);
                    int i = value.titleTextSize;

                    picker.titleTextSize = i;

                    picker.dayFormatter = null;
                    picker.monthFormatter = null;
                    picker.customLocale = null;

                    picker.title = value.title;
                    picker.listener = value.listener;
                    // Always 5, whatever the builder holds.
                    picker.minutesStep = 5;

                    picker.displayListener = null;
                    picker.timeZone = null;
                    picker.defaultDate = value.defaultDate;
                    picker.displayDays = value.displayDays;
                    picker.displayHours = value.displayHours;
                    picker.displayMonth = value.displayMonth;
                    picker.displayMinutes = value.displayMinutes;
                    picker.maxDate = value.maxDate;
                    picker.minDate = value.minDate;
                    picker.dateFormat = null;
                    picker.timeFormat = null;

                    picker.curved = false;

                    picker.pickerView.listener = null;
                    picker.sheetHelper.focusable = false;

                    // Each color is copied only when the builder sets it; otherwise the picker
                    // keeps its own value.
                    Integer num = value.mainColor;
                    if (num != null) {
                        picker.mainColor = num.intValue();
                    }

                    Integer num2 = value.backgroundColor;
                    if (num2 != null) {
                        picker.backgroundColor = num2.intValue();
                    }

                    Integer colorExpired = value.titleTextColor;

                    if (colorExpired != null) {
                        picker.titleTextColor = colorExpired.intValue();
                    }

                    SheetHelper even = picker.sheetHelper;
                    // The sheet is shown 100 ms later through the helper's handler, not during
                    // this click.
                    even.handler.postDelayed(new ShowSheetRunnable(even), 100);
                }
                break;
            default:
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.host;
                BaseDialogFragment.Companion companion = BaseDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
        }
    }
}
