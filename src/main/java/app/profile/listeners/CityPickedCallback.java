/*
 * Handles a pick in the city list dialog. It puts the chosen label into the fragment's city field
 * and stores the id of the matching city as the selected city in the view model's user details.
 * The dialog's index is looked up in the container given to the constructor, so the dialog's items
 * must be in the same order as that container's city list.
 */
package app.profile.listeners;

import android.widget.TextView;

import app.model.City;
import app.model.UserDetailsContainer;
import pickers.ListDialog;
import app.viewmodel.UserDetailViewModel;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityPickedCallback extends Lambda implements Function3 {
    public final UserEditDetailsFragment fragment;
    public final UserDetailsContainer cities;

    public CityPickedCallback(UserEditDetailsFragment fragment, UserDetailsContainer cities) {
        super(3);
        this.fragment = fragment;
        this.cities = cities;
    }

    @Override
    public Object invoke(Object dialogArg, Object indexArg, Object textArg) {
        ListDialog dialog = (ListDialog) dialogArg;
        // The dialog passes a boxed number, which is unboxed here. Index 2 means the third entry
        // of both the dialog list and the city list.
        int index = ((Number) indexArg).intValue();
        CharSequence text = (CharSequence) textArg;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        TextView cityInput = this.fragment.cityInput;
        if (cityInput != null) {
            cityInput.setText(text.toString());
            UserDetailViewModel viewModel = this.fragment.getViewModel();
            // An index outside the city list throws IndexOutOfBoundsException, and by then the
            // label has already been written to the field.
            City city = (City) this.cities.getCityList().get(index);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(city, "city");
            UserDetailsContainer userDetail = viewModel.userDetail;
            // The id is written to viewModel.userDetail, not to the captured container. When that
            // is null, only the field text changes.
            if (userDetail != null) {
                userDetail.setSelectedCityId(city.getUuid());
            }
            return Unit.INSTANCE;
        }
        // With no city field the call throws before anything is changed.
        Intrinsics.throwUninitializedPropertyAccessException("editTextCityBinder");
        throw null;
    }
}
