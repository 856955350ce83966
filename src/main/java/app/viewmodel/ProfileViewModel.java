/*
 * View model for profile screens. Of its three constructor arguments, it keeps only the user
 * details repository.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;

import app.common.AppContextHolder;
import app.data.repository.UserDetailsRepository;

public final class ProfileViewModel extends BaseViewModel {
    public final UserDetailsRepository userDetailsRepository;


    public ProfileViewModel(UserDetailsRepository userDetailsRepository, AppContextHolder networkHelper, FirebaseAuth firebaseAuth) {
        this.userDetailsRepository = userDetailsRepository;
        new MutableLiveData<>();
    }

}
