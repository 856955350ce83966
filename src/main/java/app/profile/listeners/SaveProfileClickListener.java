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

/**
 * Validates the profile form, marks each failing field and attaches edit watchers. Only when every
 * check passes does it write the form into the view model and start the update.
 */
public final class SaveProfileClickListener implements View.OnClickListener {
    public final UserEditDetailsFragment fragment;

    public SaveProfileClickListener(UserEditDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserEditDetailsFragment userEditDetailsFragment = this.fragment;
        int defaultAction = UserEditDetailsFragment.DEFAULT_ACTION;
        Intrinsics.checkNotNullParameter(userEditDetailsFragment, "this$0");
        UserEditDetailsBinding userEditDetailsBinding = userEditDetailsFragment.binding;
        String requires;
        String comparison;
        boolean isInvalid;
        
        if (userEditDetailsBinding != null) {
            // Despite its name, isInvalid is true while the form is valid. Each failed check sets
            // it to false, and nothing sets it back to true.
            isInvalid = true;


            // Null text and text made only of spaces fail, since spaces are removed before saving.
            CharSequence errorOfBirth = userEditDetailsBinding.editTexName.getText();
            if (errorOfBirth == null || StringsKt.isBlank(errorOfBirth)) {
                UserEditDetailsBinding userEditDetailsBinding2 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                userEditDetailsBinding2.inputEditTextName.setError(userEditDetailsFragment.getString(R.string.field_required));
                // Validation continues after a failure, so all failing fields show their errors
                // from one click.
                isInvalid &= false;
            }
            UserEditDetailsBinding userEditDetailsBinding3 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence text2 = userEditDetailsBinding3.editTexSurName.getText();
            if (text2 == null || StringsKt.isBlank(text2)) {
                UserEditDetailsBinding userEditDetailsBinding4 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                userEditDetailsBinding4.inputEditTextSurName.setError(userEditDetailsFragment.getString(R.string.field_required));
                isInvalid &= false;
            }
            // The birthday checks are skipped entirely when userDetail is null.
            UserDetailsContainer userDetailsData = userEditDetailsFragment.getViewModel().userDetail;
            if (userDetailsData != null) {
                // after and before are strict, so a birthdate equal to maxBirthday or to
                // minBirthday passes. Each bound has its own message.
                if (userDetailsData.getSelectedBirthdate().after(userEditDetailsFragment.maxBirthday.getTime())) {
                    UserEditDetailsBinding userEditDetailsBinding5 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    userEditDetailsBinding5.inputEditTextBirthday.setError(userEditDetailsFragment.getString(R.string.must_be_at_leas_6_years));
                    isInvalid &= false;
                } else if (userDetailsData.getSelectedBirthdate().before(userEditDetailsFragment.minBirthday.getTime())) {
                    UserEditDetailsBinding userEditDetailsBinding6 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    userEditDetailsBinding6.inputEditTextBirthday.setError(userEditDetailsFragment.getString(R.string.date_value_not_accepted));
                    isInvalid &= false;
                }
            }

            UserEditDetailsBinding userEditDetailsBinding7 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A missing phone is reported through showMessage rather than as a field error.
            CharSequence text3 = userEditDetailsBinding7.editTextPhone.getText();
            if (text3 == null || text3.length() == 0) {
                isInvalid &= false;
                
                comparison = userEditDetailsFragment.getString(R.string.field_required);
                requires = "getString(R.string.field_required)";
                Intrinsics.checkNotNullExpressionValue(comparison, requires);
                UserEditDetailsFragment.showMessage(userEditDetailsFragment, comparison, 2);
            } else if (Intrinsics.areEqual("XK", CountryCode.current().getCountry())) {
                // Phone numbers are only validated and reformatted for this country
                UserEditDetailsBinding userEditDetailsBinding8 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PhoneValidationResult checkPhoneNumberValidity = ExtensionsKt.chekcPhoneNumberValidity(String.valueOf(userEditDetailsBinding8.editTextPhone.getText()), userEditDetailsFragment.requireContext());
                if (checkPhoneNumberValidity.isValid()) {
                    UserEditDetailsBinding userEditDetailsBinding9 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A valid number replaces the field text with its trimmed formatted form. This
                    // fires any text watchers already attached to the field.
                    userEditDetailsBinding9.editTextPhone.setText(StringsKt.trim(checkPhoneNumberValidity.getFormattedNumber()).toString());
                } else {
                    isInvalid &= false;
                    comparison = userEditDetailsFragment.getString(R.string.phone_number_not_valid);
                    requires = "getString(R.string.phone_number_not_valid)";
                    Intrinsics.checkNotNullExpressionValue(comparison, requires);
                    UserEditDetailsFragment.showMessage(userEditDetailsFragment, comparison, 2);
                }
            }
            UserEditDetailsBinding userEditDetailsBinding10 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The city is checked by its displayed text, not by the selected city id.
            CharSequence valueOfAge = userEditDetailsBinding10.editTextCity.getText();
            if (valueOfAge == null || valueOfAge.length() == 0) {
                UserEditDetailsBinding userEditDetailsBinding11 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                userEditDetailsBinding11.inputEditTextCity.setError(userEditDetailsFragment.getString(R.string.field_required));
                isInvalid &= false;
            }
            UserEditDetailsBinding userEditDetailsBinding12 = userEditDetailsFragment.binding;
            if (userEditDetailsBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Watchers are attached whether or not validation passed, so fields marked above can
            // react to the next edit.
            TextInputEditText textInputEditText = userEditDetailsBinding12.editTexName;

            TextInputLayout textInputLayout;
            Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.editTexName");
            UserEditDetailsBinding userEditDetailsaBinding = userEditDetailsFragment.binding;
            if (userEditDetailsaBinding != null) {
                textInputLayout = userEditDetailsaBinding.inputEditTextName;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.inputEditTextName");
                userEditDetailsFragment.addErrorClearingWatcher(textInputEditText, textInputLayout);
                UserEditDetailsBinding userEditDetailsBinding13 = userEditDetailsFragment.binding;
                if (userEditDetailsBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText textInputEditText2 = userEditDetailsBinding13.editTexSurName;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.editTexSurName");
                UserEditDetailsBinding userEditDetailsbBinding = userEditDetailsFragment.binding;
                if (userEditDetailsbBinding != null) {
                    textInputLayout = userEditDetailsbBinding.inputEditTextSurName;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.inputEditTextSurName");
                    userEditDetailsFragment.addErrorClearingWatcher(textInputEditText2, textInputLayout);
                    UserEditDetailsBinding userEditDetailsBinding14 = userEditDetailsFragment.binding;
                    if (userEditDetailsBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText3 = userEditDetailsBinding14.editTextBirthday;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.editTextBirthday");
                    UserEditDetailsBinding userEditDetailsaBinding2 = userEditDetailsFragment.binding;
                    if (userEditDetailsaBinding2 != null) {
                        textInputLayout = userEditDetailsaBinding2.inputEditTextBirthday;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.inputEditTextBirthday");
                        userEditDetailsFragment.addErrorClearingWatcher(textInputEditText3, textInputLayout);
                        UserEditDetailsBinding userEditDetailsBinding15 = userEditDetailsFragment.binding;
                        if (userEditDetailsBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputEditText textInputEditText4 = userEditDetailsBinding15.editTextCity;
                        Intrinsics.checkNotNullExpressionValue(textInputEditText4, "binding.editTextCity");
                        UserEditDetailsBinding userEditDetailsaBinding3 = userEditDetailsFragment.binding;
                        if (userEditDetailsaBinding3 != null) {
                            textInputLayout = userEditDetailsaBinding3.inputEditTextCity;
                            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.inputEditTextCity");
                            userEditDetailsFragment.addErrorClearingWatcher(textInputEditText4, textInputLayout);
                            UserEditDetailsBinding userEditDetailsBinding16 = userEditDetailsFragment.binding;
                            if (userEditDetailsBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextInputEditText textInputEditText5 = userEditDetailsBinding16.editTextCity;
                            Intrinsics.checkNotNullExpressionValue(textInputEditText5, "binding.editTextCity");
                            UserEditDetailsBinding userEditDetailsaBinding4 = userEditDetailsFragment.binding;
                            if (userEditDetailsaBinding4 != null) {
                                textInputLayout = userEditDetailsaBinding4.inputEditTextCity;
                                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.inputEditTextCity");
                                userEditDetailsFragment.addErrorClearingWatcher(textInputEditText5, textInputLayout);
                                    UserEditDetailsBinding userEditDetailsBinding17 = userEditDetailsFragment.binding;
                                    if (userEditDetailsBinding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // After this, editing the phone calls showMessage with a null
                                    // message, through ProfileTextWatcher.
                                    userEditDetailsBinding17.editTextPhone.addTextChangedListener(new ProfileTextWatcher(userEditDetailsFragment));
                                    // The view model is only touched when every check above
                                    // passed.
                                    if (isInvalid) {
                                        UserDetailViewModel viewModel = userEditDetailsFragment.getViewModel();
                                        UserEditDetailsBinding userEditDetailsaaBinding = userEditDetailsFragment.binding;
                                        if (userEditDetailsaaBinding != null) {
                                            // The model stores the removeSpaces form of each
                                            // field, not the raw text.
                                            String removeSpaces = ExtensionsKt.removeSpaces(String.valueOf(userEditDetailsaaBinding.editTexName.getText()));
                                            UserEditDetailsBinding userEditDetailsaaaBinding = userEditDetailsFragment.binding;
                                            if (userEditDetailsaaaBinding != null) {
                                                String removeSpaces2 = ExtensionsKt.removeSpaces(String.valueOf(userEditDetailsaaaBinding.editTexSurName.getText()));
                                                UserEditDetailsBinding userEditDetailsaaaaBinding = userEditDetailsFragment.binding;
                                                if (userEditDetailsaaaaBinding != null) {
                                                    String removeSpaces3 = ExtensionsKt.removeSpaces(String.valueOf(userEditDetailsaaaaBinding.editTextPhone.getText()));
                                                    Objects.requireNonNull(viewModel);
                                                    Intrinsics.checkNotNullParameter(removeSpaces, "name");
                                                    Intrinsics.checkNotNullParameter(removeSpaces2, "surname");
                                                    Intrinsics.checkNotNullParameter(removeSpaces3, "phone");
                                                    // The edits go into the same UserDetails that
                                                    // UserEditableData is built from below, so they must
                                                    // happen first.
                                                    UserDetailsContainer userDetailsData2 = viewModel.userDetail;
                                                    if (userDetailsData2 != null) {
                                                        UserDetails userDetailsData3 = userDetailsData2.getUserDetailsData();
                                                        if (userDetailsData3 != null) {
                                                            userDetailsData3.setName(removeSpaces);
                                                            userDetailsData3.setSurname(removeSpaces2);
                                                            userDetailsData3.setPhone(removeSpaces3);
                                                            UserDetailsContainer userDetailsData4 = viewModel.userDetail;
                                                            if (userDetailsData4 != null) {
                                                                // Birth date, mobile operator and city come from the
                                                                // container's selection state, not from the text
                                                                // fields.
                                                                userDetailsData3.setBirthDate(userDetailsData4.getSelectedBirthdate());
                                                                userDetailsData3.setMobileOperatorId(userDetailsData4.getSelectedMobileOperatorId());
                                                                userDetailsData3.setCity(userDetailsData4.getSelectedCityId());
                                                            }
                                                        }
                                                    }
                                                    // With no signed-in user, nothing is sent and no
                                                    // loading state is shown, although the fields above
                                                    // are already written.
                                                    FirebaseUser currentUser = viewModel.firebaseAuth.getCurrentUser();
                                                    if (currentUser != null) {
                                                        UserDetailsContainer userDetailsData5 = viewModel.userDetail;
                                                        if (userDetailsData5 != null) {
                                                            UserDetails userDetailsData6 = userDetailsData5.getUserDetailsData();
                                                            if (userDetailsData6 != null) {
                                                                String uid = currentUser.getUid();
                                                                Intrinsics.checkNotNullExpressionValue(uid, "it.uid");
                                                                UserEditableData userEditableData = new UserEditableData(uid, userDetailsData6.getName(), userDetailsData6.getSurname(), userDetailsData6.getBirthDate(), userDetailsData6.getMobileOperatorId(), userDetailsData6.getPhone(), userDetailsData6.getCity(), true);
                                                                AnalyticsTracker analyticsTracker = viewModel.analyticsManager;
                                                                Objects.requireNonNull(analyticsTracker);
                                                                // toString needs a non-null birth date here.
                                                                analyticsTracker.track("User Profile", MapsKt.hashMapOf(new Pair[]{new Pair("City", userEditableData.getCity()),
                                                                        new Pair("Birthdate", userEditableData.getBirthDate().toString()),
                                                                })
                                                                );

                                                                MutableLiveData<HeaderData> uiState = viewModel.mutableUiState;
                                                                SignInStep loadingData = SignInStep.LOADING_DATA;

                                                                // The loading state is set before the coroutine
                                                                // starts, so the UI shows loading while the update
                                                                // runs. setValue is called on the click's thread.
                                                                uiState.setValue(new HeaderData(null, null, null, loadingData, 31));
                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserDataCoroutine(viewModel, userEditableData, null));
                                                            }
                                                        }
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
            // A null binding at entry throws before any field is checked.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

}
