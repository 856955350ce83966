/*
 * Opens the city picker when the field is clicked. It builds the dialog's items from the view
 * model's user details by mapping each City to its name in list order. It then installs a
 * CityPickedCallback holding the same container, so an index the dialog returns points back into
 * that list. It preselects the stored city index and shows the dialog. When user details are not
 * loaded yet, the click does nothing.
 */
package app.profile.listeners;

import android.view.View;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import app.common.Extensions;
import app.model.City;
import app.model.UserDetailsContainer;
import pickers.ListDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CityPickerClickListener implements View.OnClickListener {
    public final UserEditDetailsFragment fragment;

    public CityPickerClickListener(UserEditDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserEditDetailsFragment userEditDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userEditDetailsFragment, "this$0");
        UserDetailsContainer userDetail = userEditDetailsFragment.getViewModel().userDetail;
        if (userDetail != null) {
            ListDialog cityPicker = (ListDialog) userEditDetailsFragment.cityPicker.getValue();
            List cityList = userDetail.getCityList();
            // The list's size is the starting capacity, so an empty city list gives an empty
            // picker.
            ArrayList cityNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(cityList, 10));
            Iterator it = cityList.iterator();
            while (it.hasNext()) {
                cityNames.add(((City) it.next()).getName());
            }
            // Names and the callback get the same userDetail, which keeps dialog positions and
            // list positions in step.
            Extensions.setListItems(cityPicker, cityNames, new CityPickedCallback(userEditDetailsFragment, userDetail));
            // The preselected index comes from the container, and it is set after the items it
            // points into.
            Extensions.setSelectedItem(cityPicker, userDetail.getSelectedCityIndex());
            cityPicker.show();
        }
    }
}
