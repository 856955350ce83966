/*
 * Runs on the view it was posted to and branches on kind; any kind other than 4 does nothing.
 */
package callbacks;

import androidx.fragment.app.Fragment;

import com.ixnolor.patos.ui.activity.userProfile.fragments.SignInFragment;

import app.common.SignInStep;

/**
 * Work posted to a fragment's view; kind 4: the sign-in link was sent, so the sign-in screen moves
 * on to the e-mail verification screen.
 */
public final class FragmentRunnable implements Runnable {
    public final Fragment fragment;
    public final int kind;

    public FragmentRunnable(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // The cast requires that a kind-4 runnable wraps a SignInFragment; the empty string
            // and null go to updateUiState as its remaining arguments.
            SignInFragment.updateUiState((SignInFragment) fragment, SignInStep.EMAIL_REGISTER_SUCCESS, "", null);
        }
    }
}
