package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;

import app.common.NetworkHelper;
import app.repository.UserDetailsRepository;

public final class ProfileViewModel extends BaseViewModel {
    public final UserDetailsRepository userDetailsRepository;


    /**
     * Only the repository is kept. networkHelper and firebaseAuth are not stored.
     */
    public ProfileViewModel(UserDetailsRepository userDetailsRepository, NetworkHelper networkHelper, FirebaseAuth firebaseAuth) {
        this.userDetailsRepository = userDetailsRepository;
        new MutableLiveData<>();
    }

}
