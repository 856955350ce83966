/*
 * Holds the sign-in screen's views: an email field in its input layout, a button to sign in by
 * email, Facebook and Google sign-in buttons, a loading view and an error text. It implements
 * ViewBinding, so generic code can fetch the screen's root through getRoot() without knowing this
 * type.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnolor.patos.utils.MaImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_sign_in.
 */
public final class FragmentSignInBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnSignWithEmail;
    /**
     * Text is read from this field; its TextInputLayout is inputEditTextEmail, where Material
     * shows the hint and any error.
     */
    public final TextInputEditText editTextEmail;
    public final LoginButton facebookSignInButton;
    public final SignInButton googleSignInButton;
    public final TextInputLayout inputEditTextEmail;
    public final MaImageView loadingView;
    public final TextView txtViewError;

    public FragmentSignInBinding(ConstraintLayout rootView, MaterialButton btnSignWithEmail, TextInputEditText editTextEmail, LoginButton facebookSignInButton, SignInButton googleSignInButton, TextInputLayout inputEditTextEmail, MaImageView loadingView, TextView txtViewError) {
        this.rootView = rootView;
        this.btnSignWithEmail = btnSignWithEmail;
        this.editTextEmail = editTextEmail;
        this.facebookSignInButton = facebookSignInButton;
        this.googleSignInButton = googleSignInButton;
        this.inputEditTextEmail = inputEditTextEmail;
        this.loadingView = loadingView;
        this.txtViewError = txtViewError;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, narrowing ViewBinding's View return
     * type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
