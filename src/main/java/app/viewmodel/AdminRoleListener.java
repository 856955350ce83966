/*
 * Reads the admin claim from a Firebase ID token result and writes it to the user detail view
 * model's mutableIsAdmin live data, leaving that live data unchanged when the token carries no
 * such claim.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;

import app.common.UserRole;

public final class AdminRoleListener implements OnSuccessListener {
    public final UserDetailViewModel viewModel;

    public AdminRoleListener(UserDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object value) {
        UserDetailViewModel viewModel = this.viewModel;
        GetTokenResult tokenResult = (GetTokenResult) value;
        Object adminClaim = tokenResult.getClaims().get(UserRole.ADMIN.getType());
        if (adminClaim != null) {
            // The claim must be stored as a Boolean, or this cast throws ClassCastException.
            boolean isAdmin = (Boolean) adminClaim;
            viewModel.mutableIsAdmin.setValue(isAdmin);
        }
    }
}
