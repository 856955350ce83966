/*
 * Observes HeaderData and acts on its status through the fragment that owns the edit form. A null
 * value or a null status is ignored. Only the three statuses in the switch change anything; every
 * other status falls to default. On success the completion flag is written to Hawk before the
 * activity is finished, so the next reader of that key sees the registration as done.
 */
package callbacks;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import java.text.DateFormat;

import app.model.UserDetails;
import app.model.UserDetailsContainer;
import app.viewmodel.HeaderData;
import databinding.UserEditDetailsBinding;
import com.orhanobut.hawk.Hawk;

/**
 * The profile form's view of the user state: USER_PROFILE_DATA fills the form, UPDATE_SUCCESS
 * marks the registration complete and closes the profile screen with RESULT_OK, UPDATE_ERROR shows
 * the error under the form.
 */
public final class UiStateObserver implements Observer<HeaderData> {
    public final UserEditDetailsFragment fragment;
    public final int kind;

    public UiStateObserver(UserEditDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(HeaderData headerData) {
        if (headerData == null || headerData.status == null) {
            return;
        }
        // Read once per change; the fragment's binding must already be set when profile data
        // arrives, since that branch writes to it.
        UserEditDetailsBinding binding = fragment.binding;
        switch (headerData.status) {
            case USER_PROFILE_DATA: {
                UserDetailsContainer container = headerData.userDetailsContainer;
                if (container == null) {
                    // With no container there is nothing to show, so the form keeps its current
                    // text.
                    return;
                }
                UserDetails userDetails = container.getUserDetailsData();
                binding.txtUserId.setText(userDetails.getId());
                binding.editTexName.setText(userDetails.getName());
                binding.editTexSurName.setText(userDetails.getSurname());
                binding.editTextEmail.setText(userDetails.getEmail());
                binding.editTextTelephone.setText(userDetails.getPhone());
                // Formatted in the default locale's long date style, so the text differs by device
                // language.
                binding.editTextBirthday.setText(DateFormat.getDateInstance(DateFormat.LONG).format(container.getSelectedBirthdate()));
                binding.editTextCity.setText(container.getSelectedCityName());
                binding.txtMobileOperator.setText(container.getSelectedMobileOperatorName());
                break;
            }
            case UPDATE_SUCCESS: {
                // Written before the activity check, so the flag is stored even when the fragment
                // has no activity and no result can be set.
                Hawk.put("isRegistrationCompleted", true);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            case UPDATE_ERROR:
                // The message is the string resource whose id is the second element of the
                // status's value pair.
                UserEditDetailsFragment.showMessage(fragment, fragment.getString(headerData.status.getValue().getSecond()), 2);
                break;
            default:
                break;
        }
    }
}
