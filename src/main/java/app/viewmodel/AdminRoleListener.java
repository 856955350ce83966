package app.viewmodel;

import com.google.android.gms.tasks.OnSuccessListener;

import app.common.UserRole;

public final class AdminRoleListener implements OnSuccessListener {
    public final UserDetailViewModel viewModel;

    public AdminRoleListener(UserDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object value) {
        UserDetailViewModel viewModel = this.viewModel;
        zd.r_2 metadata = (zd.r_2) value;
        // When the UserRole.ADMIN key is absent, nothing is posted and the previous value stays.
        Object isAdmin = metadata.b.get(UserRole.ADMIN.getType());
        if (isAdmin != null) {
            // The cast throws if the stored value is not a Boolean.
            boolean booleanValue = (Boolean) isAdmin;
            viewModel.mutableIsLoading.k(booleanValue);
        }
    }
}
