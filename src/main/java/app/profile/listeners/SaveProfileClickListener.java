/*
 * Validates the profile edit form when save is clicked and, if every check passes, writes the
 * values into the view model and starts the update. The checks run in a fixed order: name,
 * surname, birthdate range, phone, then city. A failed check does not stop the later ones, so
 * every bad field is flagged on one click. Text fields show errors on their TextInputLayout, while
 * phone problems go through showMessage. Next, watchers are attached to name, surname, birthday,
 * city and phone whatever the outcome. Only then is isValid read, and a valid form publishes a
 * loading state and launches UpdateUserDataCoroutine in the view model scope.
 */
package app.profile.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;
import app.analytics.AnalyticsTracker;
import app.common.CountryCode;
import app.common.ExtensionsKt;
import app.common.PhoneValidationResult;
import app.common.SignInStep;
import databinding.UserEditDetailsBinding;
import app.common.Extensions;
import app.model.UserDetails;
import app.model.UserDetailsContainer;
import app.model.UserEditableData;
import app.viewmodel.HeaderData;
import app.viewmodel.UpdateUserDataCoroutine;
import app.viewmodel.UserDetailViewModel;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SaveProfileClickListener implements View.OnClickListener {
    public final UserEditDetailsFragment fragment;

    public SaveProfileClickListener(UserEditDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserEditDetailsFragment userEditDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userEditDetailsFragment, "this$0");
        UserEditDetailsBinding userEditDetailsBinding = userEditDetailsFragment.binding;
        String expression;
        String message;
        boolean isValid;
        
        // Without a binding nothing is validated, and the final else throws an uninitialized
        // property error.
        if (userEditDetailsBinding != null) {
            // isValid stays true while the form is valid. Each failed check sets it to false, and
            // nothing sets it back to true.
            isValid = true;


            // Null text and text made only of spaces fail, since spaces are removed before saving.
            CharSequence nameText = userEditDetailsBinding.editTexName.getText();
            if (nameText == null || StringsKt.isBlank(nameText)) {
                // Each step re-reads fragment.binding instead of reusing the local, and each read
                // is null-checked again in the same throwing way.
                UserEditDetailsBinding userEditDetailsBinding2 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                userEditDetailsBinding2.inputEditTextName.setError(userEditDetailsFragment.getString(R.string.field_required));
                // AND with false always gives false, so this acts like a plain assignment that can
                // only lower the flag.
                isValid &= false;
            }
            UserEditDetailsBinding userEditDetailsBinding3 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence surnameText = userEditDetailsBinding3.editTexSurName.getText();
            // Surname uses the same rule as name: null, empty or whitespace-only text fails. For
            // example, "  " is blank and is flagged.
            if (surnameText == null || StringsKt.isBlank(surnameText)) {
                UserEditDetailsBinding userEditDetailsBinding4 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                userEditDetailsBinding4.inputEditTextSurName.setError(userEditDetailsFragment.getString(R.string.field_required));
                isValid &= false;
            }
            // When user details are missing, both birthdate checks are skipped. No error is shown
            // and isValid is unchanged.
            UserDetailsContainer userDetailsData = userEditDetailsFragment.getViewModel().userDetail;
            if (userDetailsData != null) {
                // after is strict, so a birthdate equal to maxBirthday passes, and one a
                // millisecond later fails with the minimum-age message.
                if (userDetailsData.getSelectedBirthdate().after(userEditDetailsFragment.maxBirthday.getTime())) {
                    UserEditDetailsBinding userEditDetailsBinding5 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    userEditDetailsBinding5.inputEditTextBirthday.setError(userEditDetailsFragment.getString(R.string.must_be_at_leas_6_years));
                    isValid &= false;
                } else if (userDetailsData.getSelectedBirthdate().before(userEditDetailsFragment.minBirthday.getTime())) {
                    UserEditDetailsBinding userEditDetailsBinding6 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    userEditDetailsBinding6.inputEditTextBirthday.setError(userEditDetailsFragment.getString(R.string.date_value_not_accepted));
                    isValid &= false;
                }
            }

            UserEditDetailsBinding userEditDetailsBinding7 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence phoneText = userEditDetailsBinding7.editTextTelephone.getText();
            // Phone fails here only when empty. Unlike name, "   " has length 3 and passes this
            // check.
            if (phoneText == null || phoneText.length() == 0) {
                isValid &= false;
                
                message = userEditDetailsFragment.getString(R.string.field_required);
                expression = "getString(R.string.field_required)";
                Intrinsics.checkNotNullExpressionValue(message, expression);
                // Phone errors go through showMessage with argument 2 instead of setError on a
                // layout, so no phone layout error is set here.
                UserEditDetailsFragment.showMessage(userEditDetailsFragment, message, 2);
            } else if (Intrinsics.areEqual("XK", CountryCode.current().getCountry())) {
                // Phone numbers are only validated and reformatted for this country
                UserEditDetailsBinding userEditDetailsBinding8 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field text is read again and passed with the fragment's context to
                // checkPhoneNumberValidity.
                PhoneValidationResult phoneValidation = ExtensionsKt.checkPhoneNumberValidity(String.valueOf(userEditDetailsBinding8.editTextTelephone.getText()), userEditDetailsFragment.requireContext());
                if (phoneValidation.isValid()) {
                    UserEditDetailsBinding userEditDetailsBinding9 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // On success, the field is overwritten with the trimmed formatted number. The
                    // save step later reads this new text, so the stored phone comes from the
                    // formatted form.
                    userEditDetailsBinding9.editTextTelephone.setText(StringsKt.trim(phoneValidation.getFormattedNumber()).toString());
                } else {
                    isValid &= false;
                    message = userEditDetailsFragment.getString(R.string.phone_number_not_valid);
                    expression = "getString(R.string.phone_number_not_valid)";
                    Intrinsics.checkNotNullExpressionValue(message, expression);
                    UserEditDetailsFragment.showMessage(userEditDetailsFragment, message, 2);
                }
            }
            UserEditDetailsBinding userEditDetailsBinding10 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence cityText = userEditDetailsBinding10.editTextCity.getText();
            // City text is filled by CityPickedCallback. An empty field fails, but whitespace is
            // not treated as empty here.
            if (cityText == null || cityText.length() == 0) {
                UserEditDetailsBinding userEditDetailsBinding11 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                userEditDetailsBinding11.inputEditTextCity.setError(userEditDetailsFragment.getString(R.string.field_required));
                isValid &= false;
            }
            UserEditDetailsBinding userEditDetailsBinding12 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // From here on, watcher registration runs whether or not validation failed.
            TextInputEditText nameInput = userEditDetailsBinding12.editTexName;

            TextInputLayout inputLayout;
            Intrinsics.checkNotNullExpressionValue(nameInput, "binding.editTexName");
            UserEditDetailsBinding nameLayoutBinding = userEditDetailsFragment.binding;
            if (nameLayoutBinding != null) {
                inputLayout = nameLayoutBinding.inputEditTextName;
                Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.inputEditTextName");
                // Each text field is paired with its own layout, so an error set above can be
                // cleared through that layout.
                userEditDetailsFragment.addErrorClearingWatcher(nameInput, inputLayout);
                UserEditDetailsBinding userEditDetailsBinding13 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText surnameInput = userEditDetailsBinding13.editTexSurName;
                Intrinsics.checkNotNullExpressionValue(surnameInput, "binding.editTexSurName");
                UserEditDetailsBinding surnameLayoutBinding = userEditDetailsFragment.binding;
                if (surnameLayoutBinding != null) {
                    inputLayout = surnameLayoutBinding.inputEditTextSurName;
                    Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.inputEditTextSurName");
                    userEditDetailsFragment.addErrorClearingWatcher(surnameInput, inputLayout);
                    UserEditDetailsBinding userEditDetailsBinding14 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText birthdayInput = userEditDetailsBinding14.editTextBirthday;
                    Intrinsics.checkNotNullExpressionValue(birthdayInput, "binding.editTextBirthday");
                    UserEditDetailsBinding birthdayLayoutBinding = userEditDetailsFragment.binding;
                    if (birthdayLayoutBinding != null) {
                        inputLayout = birthdayLayoutBinding.inputEditTextBirthday;
                        Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.inputEditTextBirthday");
                        userEditDetailsFragment.addErrorClearingWatcher(birthdayInput, inputLayout);
                        UserEditDetailsBinding userEditDetailsBinding15 = userEditDetailsFragment.binding;
                        if (userEditDetailsBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputEditText cityInput = userEditDetailsBinding15.editTextCity;
                        Intrinsics.checkNotNullExpressionValue(cityInput, "binding.editTextCity");
                        UserEditDetailsBinding cityLayoutBinding = userEditDetailsFragment.binding;
                        if (cityLayoutBinding != null) {
                            inputLayout = cityLayoutBinding.inputEditTextCity;
                            Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.inputEditTextCity");
                            userEditDetailsFragment.addErrorClearingWatcher(cityInput, inputLayout);
                            UserEditDetailsBinding userEditDetailsBinding16 = userEditDetailsFragment.binding;
                            if (userEditDetailsBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextInputEditText cityInput2 = userEditDetailsBinding16.editTextCity;
                            Intrinsics.checkNotNullExpressionValue(cityInput2, "binding.editTextCity");
                            UserEditDetailsBinding cityLayoutBinding2 = userEditDetailsFragment.binding;
                            if (cityLayoutBinding2 != null) {
                                inputLayout = cityLayoutBinding2.inputEditTextCity;
                                Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.inputEditTextCity");
                                userEditDetailsFragment.addErrorClearingWatcher(cityInput2, inputLayout);
                                    UserEditDetailsBinding userEditDetailsBinding17 = userEditDetailsFragment.binding;
                                    if (userEditDetailsBinding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // ProfileTextWatcher is attached to the phone field, whose
                                    // errors were shown through showMessage rather than a layout.
                                    userEditDetailsBinding17.editTextTelephone.addTextChangedListener(new ProfileTextWatcher(userEditDetailsFragment));
                                    // A false flag ends the click here, leaving the errors on
                                    // screen and starting no save.
                                    if (isValid) {
                                        UserDetailViewModel viewModel = userEditDetailsFragment.getViewModel();
                                        UserEditDetailsBinding nameBinding = userEditDetailsFragment.binding;
                                        if (nameBinding != null) {
                                            // Name, surname and phone text are each passed through
                                            // removeSpaces before being stored. That is why
                                            // whitespace-only names were rejected earlier.
                                            String name = ExtensionsKt.removeSpaces(String.valueOf(nameBinding.editTexName.getText()));
                                            UserEditDetailsBinding surnameBinding = userEditDetailsFragment.binding;
                                            if (surnameBinding != null) {
                                                String surname = ExtensionsKt.removeSpaces(String.valueOf(surnameBinding.editTexSurName.getText()));
                                                UserEditDetailsBinding phoneBinding = userEditDetailsFragment.binding;
                                                if (phoneBinding != null) {
                                                    String phone = ExtensionsKt.removeSpaces(String.valueOf(phoneBinding.editTextTelephone.getText()));
                                                    // viewModel must not be null here, or requireNonNull
                                                    // throws NullPointerException.
                                                    Objects.requireNonNull(viewModel);
                                                    Intrinsics.checkNotNullParameter(name, "name");
                                                    Intrinsics.checkNotNullParameter(surname, "surname");
                                                    Intrinsics.checkNotNullParameter(phone, "phone");
                                                    UserDetailsContainer userDetailsData2 = viewModel.userDetail;
                                                    if (userDetailsData2 != null) {
                                                        // The details object is changed in place. Only name,
                                                        // surname and phone come from text fields.
                                                        UserDetails userDetails = userDetailsData2.getUserDetailsData();
                                                        if (userDetails != null) {
                                                            userDetails.setName(name);
                                                            userDetails.setSurname(surname);
                                                            userDetails.setPhone(phone);
                                                            UserDetailsContainer userDetailsData4 = viewModel.userDetail;
                                                            if (userDetailsData4 != null) {
                                                                // Birthdate, mobile operator and city come from the
                                                                // selections stored by the pickers and callbacks,
                                                                // not from the displayed text.
                                                                userDetails.setBirthDate(userDetailsData4.getSelectedBirthdate());
                                                                userDetails.setMobileOperatorId(userDetailsData4.getSelectedMobileOperatorId());
                                                                userDetails.setCity(userDetailsData4.getSelectedCityId());
                                                            }
                                                        }
                                                    }
                                                    // With no signed-in Firebase user, no loading state
                                                    // is set and nothing is sent, and the method just
                                                    // falls through.
                                                    FirebaseUser currentUser = viewModel.firebaseAuth.getCurrentUser();
                                                    if (currentUser != null) {
                                                        UserDetailsContainer userDetailsData5 = viewModel.userDetail;
                                                        if (userDetailsData5 != null) {
                                                            UserDetails updatedDetails = userDetailsData5.getUserDetailsData();
                                                            if (updatedDetails != null) {
                                                                String uid = currentUser.getUid();
                                                                Intrinsics.checkNotNullExpressionValue(uid, "it.uid");
                                                                // The payload is read back from the details just
                                                                // updated, plus the user's uid and a final true.
                                                                UserEditableData userEditableData = new UserEditableData(uid, updatedDetails.getName(), updatedDetails.getSurname(), updatedDetails.getBirthDate(), updatedDetails.getMobileOperatorId(), updatedDetails.getPhone(), updatedDetails.getCity(), true);
                                                                AnalyticsTracker analyticsTracker = viewModel.analyticsManager;
                                                                Objects.requireNonNull(analyticsTracker);
                                                                // The birthdate's toString is called, so the
                                                                // birthdate must not be null here. City goes into
                                                                // the event as it is.
                                                                analyticsTracker.track("User Profile", MapsKt.hashMapOf(new Pair[]{new Pair("City", userEditableData.getCity()),
                                                                        new Pair("Birthdate", userEditableData.getBirthDate().toString()),
                                                                })
                                                                );

                                                                MutableLiveData<HeaderData> uiState = viewModel.mutableUiState;
                                                                SignInStep loadingData = SignInStep.LOADING_DATA;

                                                                // The loading state is published synchronously,
                                                                // before the coroutine starts, so observers switch
                                                                // to loading first.
                                                                uiState.setValue(new HeaderData(null, null, null, loadingData, 31));
                                                                // The coroutine is launched in viewModelScope, so it
                                                                // belongs to the view model rather than the fragment
                                                                // view and is cancelled when the view model is
                                                                // cleared.
                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserDataCoroutine(viewModel, userEditableData, null));
                                                            }
                                                        }
                                                        // Return after the launch attempt, even when the
                                                        // details object was null and nothing was launched.
                                                        return;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A null binding at the start throws here, before any field is checked.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

}
