/*
 * On click, reads the user details from the fragment's view model, puts the mobile operator names
 * into a ListDialog, marks the current operator and shows the dialog. MobileOperatorPickedCallback
 * gets the fragment and the same details object to act on the choice.
 */
package handlers;

import android.view.View;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.Extensions;
import app.model.MobileOperator;
import app.model.UserDetailsContainer;
import app.profile.listeners.MobileOperatorPickedCallback;
import pickers.ListDialog;

/**
 * Opens the list of mobile operators in a list dialog of its own, titled choose_mobile_operator
 * (the city picker's dialog keeps its title), with the current one selected; the choice goes to
 * MobileOperatorPickedCallback.
 */
public final class MobileOperatorClickListener implements View.OnClickListener {
    public final UserEditDetailsFragment fragment;
    public final int kind;

    public MobileOperatorClickListener(UserEditDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UserDetailsContainer userDetailsData = fragment.getViewModel().userDetail;
        // With no details loaded yet, the click does nothing.
        if (userDetailsData != null) {
            ListDialog operatorPicker = new ListDialog(fragment.requireContext()).title(R.string.choose_mobile_operator);
            List<MobileOperator> operators = userDetailsData.getMobileOperatorList();
            ArrayList<String> names = new ArrayList<>();
            // Names are added in list order, so dialog position i stands for operators.get(i), and
            // the selected index must follow that same order.
            for (MobileOperator operator : operators) {
                names.add(operator.getName());
            }
            Extensions.setListItems(operatorPicker, names, new MobileOperatorPickedCallback(fragment, userDetailsData));
            Extensions.setSelectedItem(operatorPicker, userDetailsData.getSelectedMobileOperatorIndex());
            operatorPicker.show();
        }
    }
}
