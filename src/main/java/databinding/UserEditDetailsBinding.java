/*
 * Holds the profile edit screen's views: text fields for name, surname, birthday, city, email and
 * telephone, a save button, and texts for the mobile operator, a phone number error and the user
 * id. Name, surname, birthday and city come with a TextInputLayout; email and telephone have none
 * here, and the phone error goes to its own MaterialTextView instead.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_user_details_edit.
 */
public final class UserEditDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnSaveProfileDetails;
    public final TextInputEditText editTexName;
    public final TextInputEditText editTexSurName;
    public final TextInputEditText editTextBirthday;
    public final TextInputEditText editTextCity;
    public final TextInputEditText editTextEmail;
    public final TextInputEditText editTextTelephone;
    /**
     * These four layouts pair with the edit texts of the same field; Material shows a field's
     * error on its layout, not on the edit text.
     */
    public final TextInputLayout inputEditTextBirthday;
    public final TextInputLayout inputEditTextCity;
    public final TextInputLayout inputEditTextName;
    public final TextInputLayout inputEditTextSurName;
    public final TextView txtMobileOperator;
    public final MaterialTextView txtPhoneNumberError;
    public final TextView txtUserId;

    /**
     * Fifteen parameters, eleven of them of only two view types; passing them in the wrong order
     * still compiles but binds the wrong views.
     */
    public UserEditDetailsBinding(ConstraintLayout root, MaterialButton btnSaveProfileDetails, TextInputEditText editTexName, TextInputEditText editTexSurName, TextInputEditText editTextBirthday, TextInputEditText editTextCity, TextInputEditText editTextEmail, TextInputEditText editTextTelephone, TextInputLayout inputEditTextBirthday, TextInputLayout inputEditTextCity, TextInputLayout inputEditTextName, TextInputLayout inputEditTextSurName, TextView txtMobileOperator, MaterialTextView txtPhoneNumberError, TextView txtUserId) {
        this.root = root;
        this.btnSaveProfileDetails = btnSaveProfileDetails;
        this.editTexName = editTexName;
        this.editTexSurName = editTexSurName;
        this.editTextBirthday = editTextBirthday;
        this.editTextCity = editTextCity;
        this.editTextEmail = editTextEmail;
        this.editTextTelephone = editTextTelephone;
        this.inputEditTextBirthday = inputEditTextBirthday;
        this.inputEditTextCity = inputEditTextCity;
        this.inputEditTextName = inputEditTextName;
        this.inputEditTextSurName = inputEditTextSurName;
        this.txtMobileOperator = txtMobileOperator;
        this.txtPhoneNumberError = txtPhoneNumberError;
        this.txtUserId = txtUserId;
    }

    /**
     * Returns root, the ConstraintLayout the constructor received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
