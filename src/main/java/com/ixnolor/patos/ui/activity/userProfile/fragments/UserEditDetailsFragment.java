/*
 * Backs a profile editing screen. onCreateView inflates fragment_user_details_edit and collects
 * its required child views into binding. onViewCreated then copies the nextAction argument into
 * the view model's counter, reveals the mobile operator control for the XK region, observes UI
 * state, sets the screen title and attaches click listeners for saving, the birthday, the city and
 * the operator. The view model, FirebaseAuth instance and both pickers are lazy and built on first
 * read. Everything that touches views reads binding, so onCreateView must have completed first;
 * showMessage drives the phone number error line.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.patos.ks.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.FirebaseAuth;

import base.BaseFragment;

import app.callbacks2.SignInErrorCallback;
import callbacks.UiStateObserver;
import app.common.CountryCode;
import app.common.ExtensionsKt;
import app.profile.listeners.CityPickerClickListener;
import app.profile.listeners.FragmentClickListener;
import app.profile.listeners.SaveProfileClickListener;
import app.viewmodel.UserDetailViewModel;

import databinding.UserEditDetailsBinding;

import java.util.Calendar;

import handlers.MobileOperatorClickListener;

import datepicker.DateTimeDialog;
import pickers.ListDialog;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.core.content.ContextCompat;

/**
 * Screen for editing the user's profile details. Views come from the binding made in onCreateView,
 * and onViewCreated wires pickers, listeners and the view model onto them.
 */
public final class UserEditDetailsFragment extends BaseFragment {
    public static final int DEFAULT_ACTION = 0;

    /**
     * Built once in the constructor from DatePickerFactory, and read as a DateTimeDialog.Builder.
     */
    public final Lazy birthdayPicker;
    /**
     * Six years before the moment of construction, with the same month, day and time; Calendar.add
     * on a 29 February gives 28 February, since the year six back from a leap year is not a leap
     * year.
     */
    public final Calendar maxBirthday;
    /**
     * One hundred years before construction; both bounds are fixed when the fragment object is
     * created, not each time its view is shown.
     */
    public final Calendar minBirthday;
    /**
     * Built once in the constructor from CityPickerFactory, and read as a ListDialog.
     */
    public final Lazy cityPicker;

    /**
     * Set only in onCreateView; every reader below checks it for null and throws Kotlin's
     * uninitialized-property exception naming binding.
     */
    public UserEditDetailsBinding binding;
    /**
     * Copied from binding.editTextCity in onViewCreated and null until then.
     */
    public TextInputEditText cityInput;

    /**
     * Copied from binding.txtMobileOperator in onViewCreated; the operator click listener is
     * attached through this field.
     */
    public TextView mobileOperatorView;
    /**
     * Resolved from Koin on the first getValue; SYNCHRONIZED mode makes concurrent first reads
     * share one lookup.
     */
    public final kotlin.Lazy firebaseAuth;

    /**
     * Touches no context: each lazy only stores its factory, so requireContext and requireActivity
     * run on first read, which must happen while the fragment is attached or they throw
     * IllegalStateException.
     */
    public UserEditDetailsFragment() {
        final FirebaseAuthProvider authProvider = new FirebaseAuthProvider(this);
        // Passing this lets the provider reach Koin through the fragment as a ComponentCallbacks.
        firebaseAuth = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, authProvider);
        // The provider is handed over uninvoked, so the activity's store is fetched only when
        // viewModel is first read.
        final ViewModelFactoryProvider storeProvider = new ViewModelFactoryProvider(this);
        // The final field is declared further down, but Java only needs it assigned here in the
        // constructor. The store comes from ViewModelFactoryProvider, which uses the hosting
        // activity's ViewModelStore, not the fragment's.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, storeProvider));

        // Sets up the birthday date picker builder. Colors and the title use requireContext(), and
        // the result is reported to a SignInErrorCallback bound to this fragment.
        final class DatePickerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DatePickerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Every color and the title call requireContext, so reading birthdayPicker before
                // attachment throws.
                DateTimeDialog.Builder builder = new DateTimeDialog.Builder(UserEditDetailsFragment.this.requireContext());
                builder.backgroundColor = ContextCompat.getColor(UserEditDetailsFragment.this.requireContext(), R.color.cameraBackground);
                builder.mainColor = ContextCompat.getColor(UserEditDetailsFragment.this.requireContext(), R.color.colorAccent);
                builder.title = UserEditDetailsFragment.this.requireContext().getString(R.string.choose_date);
                builder.titleTextColor = ContextCompat.getColor(UserEditDetailsFragment.this.requireContext(), R.color.colorPrimary);
                builder.listener = new SignInErrorCallback(UserEditDetailsFragment.this);
                builder.bottomSheet = true;
                // Only displayDaysOfMonth, displayYears and displayMonth are on; minutes, hours
                // and displayDays are off, and the dialog opens as a bottom sheet.
                builder.displayMinutes = false;
                builder.displayHours = false;
                builder.displayDays = false;
                builder.displayDaysOfMonth = true;
                builder.displayYears = true;
                builder.displayMonth = true;
                return builder;
            }
        }

        // lazy without a mode defaults to SYNCHRONIZED, so one builder is made on first read and
        // then reused, keeping any settings later changed on it.
        birthdayPicker = LazyKt.lazy(new DatePickerFactory());

        // Sets up the city picker dialog through requireContext(), titled with choose_city.
        final class CityPickerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            CityPickerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs on the first read of cityPicker and, like the date factory, needs the
                // fragment attached.
                ListDialog dialogBuilder = new ListDialog(UserEditDetailsFragment.this.requireContext());
                dialogBuilder.title(R.string.choose_city);
                return dialogBuilder;
            }
        }

        // Same default synchronized lazy: one ListDialog per fragment instance, built with the
        // context current at first read.
        cityPicker = LazyKt.lazy(new CityPickerFactory());

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, -6);
        maxBirthday = maxCalendar;

        Calendar minCalendar = Calendar.getInstance();
        // A negative YEAR amount moves backwards while the time of day stays as at construction.
        minCalendar.add(Calendar.YEAR, -100);
        minBirthday = minCalendar;
    }

    /**
     * NONE mode skips locking, so the first read must come from one thread, normally the main
     * thread where lifecycle callbacks run.
     */
    public final kotlin.Lazy viewModel;

    /**
     * The first call runs ViewModelLazyProvider; since the store is the activity's, the instance
     * outlives this fragment's view, and later reads return the same object.
     */
    public final UserDetailViewModel getViewModel() {
        return (UserDetailViewModel) this.viewModel.getValue();
    }

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_user_details_edit, container, false);
        // id is updated before each lookup, so after the first null it still holds that view's id
        // for the error message.
        int id;
        id = R.id.btnSaveProfileDetails;
        // findChildViewById searches the hierarchy below view and returns null rather than
        // throwing when the id is absent.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSaveProfileDetails);
        if (button != null) {
            id = R.id.editTexName;
            TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTexName);
            if (name != null) {
                id = R.id.editTexSurName;
                TextInputEditText surName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTexSurName);
                if (surName != null) {
                    id = R.id.editTextBirthday;
                    TextInputEditText birthday = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextBirthday);
                    if (birthday != null) {
                        id = R.id.editTextCity;
                        TextInputEditText city = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextCity);
                        if (city != null) {
                            id = R.id.editTextEmail;
                            TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextEmail);
                            if (email != null) {
                                id = R.id.editTextTelephone;
                                TextInputEditText telephone = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextTelephone);
                                if (telephone != null) {
                                    id = R.id.inputEditTextBirthday;
                                    TextInputLayout birthdayLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputEditTextBirthday);
                                    if (birthdayLayout != null) {
                                        id = R.id.inputEditTextCity;
                                        TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputEditTextCity);
                                        if (cityLayout != null) {
                                            id = R.id.inputEditTextEmail;
                                            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputEditTextEmail);
                                            if (emailLayout != null) {
                                                id = R.id.inputEditTextName;
                                                TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputEditTextName);
                                                if (nameLayout != null) {
                                                    id = R.id.inputEditTextSurName;
                                                    TextInputLayout surNameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputEditTextSurName);
                                                    if (surNameLayout != null) {
                                                        id = R.id.inputEditTextTelephone;
                                                        LinearLayout teleContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.inputEditTextTelephone);
                                                        if (teleContainer != null) {
                                                            id = R.id.txtMobileOperator;
                                                            TextView mobileOperator = (TextView) ViewBindings.findChildViewById(view, R.id.txtMobileOperator);
                                                            if (mobileOperator != null) {
                                                                id = R.id.txtPhoneNumberError;
                                                                MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtPhoneNumberError);
                                                                if (errorText != null) {
                                                                    id = R.id.txtUserId;
                                                                    TextView userId = (TextView) ViewBindings.findChildViewById(view, R.id.txtUserId);
                                                                    if (userId != null) {
                                                                        // The layout root must be a ConstraintLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        // Assigned only when every lookup above succeeded.
                                                                        binding = new UserEditDetailsBinding(root, button, name, surName, birthday, city, email, telephone, birthdayLayout, cityLayout, nameLayout, surNameLayout, mobileOperator, errorText, userId);
                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txtUserId is absent, id equals R.id.txtUserId and the message ends with
        // getResourceName's package:id/txtUserId form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // getArguments is null when the fragment was created without a Bundle.
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments the counter keeps its current value; with a Bundle lacking
            // nextAction it becomes 1, and a nextAction of 0 is stored as 0.
            int nextAction = args.getInt("nextAction", 1);
            // counter sits on the activity-scoped view model, so it stays set after this
            // fragment's view is destroyed.
            getViewModel().counter = nextAction;
        }

        // Each nested step rereads this.binding and throws the uninitialized-property exception if
        // it is null, so the method needs onCreateView to have succeeded.
        UserEditDetailsBinding binding = this.binding;
        if (binding != null) {
            TextInputEditText cityInput = binding.editTextCity;
            Intrinsics.checkNotNullExpressionValue(cityInput, "binding.editTextCity");
            // checkNotNullExpressionValue throws a NullPointerException naming
            // binding.editTextCity if the field is null.
            this.cityInput = cityInput;
            UserEditDetailsBinding operatorBinding = this.binding;
            if (operatorBinding != null) {
                TextView mobileOperatorView = operatorBinding.txtMobileOperator;
                Intrinsics.checkNotNullExpressionValue(mobileOperatorView, "binding.txtMobileOperator");
                this.mobileOperatorView = mobileOperatorView;
                // The mobile operator view is shown only in the region whose country is "XK" (KS).
                // Otherwise it keeps the visibility set in the layout.
                if (kotlin.jvm.internal.Intrinsics.areEqual("XK", CountryCode.current().getCountry())) {
                    UserEditDetailsBinding regionBinding = this.binding;
                    if (regionBinding != null) {
                        TextView regionOperatorView = regionBinding.txtMobileOperator;
                        Intrinsics.checkNotNullExpressionValue(regionOperatorView, "binding.txtMobileOperator");
                        ExtensionsKt.showView(regionOperatorView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                UserDetailViewModel viewModel = getViewModel();
                // The observer is registered with getViewLifecycleOwner() as its owner.
                viewModel.getUiState().observe(getViewLifecycleOwner(), new UiStateObserver(this, 2));
                String editProfileTitle = getString(R.string.edit_profile);
                Intrinsics.checkNotNullExpressionValue(editProfileTitle, "getString(R.string.edit_profile)");
                setTitle(editProfileTitle);
                viewModel.bindUserDetailChangesListener();

                UserEditDetailsBinding saveBinding = this.binding;
                if (saveBinding != null) {
                    saveBinding.btnSaveProfileDetails.setOnClickListener(new SaveProfileClickListener(this));
                    UserEditDetailsBinding birthdayBinding = this.binding;
                    if (birthdayBinding != null) {
                        birthdayBinding.editTextBirthday.setOnClickListener(new FragmentClickListener(this, 0));
                        UserEditDetailsBinding cityBinding = this.binding;
                        if (cityBinding != null) {
                            cityBinding.editTextCity.setOnClickListener(new CityPickerClickListener(this));
                            // Reads the field filled above instead of the binding, so the listener
                            // goes on the same TextView that showView may have revealed.
                            View operatorView = this.mobileOperatorView;
                            if (operatorView != null) {
                                operatorView.setOnClickListener(new MobileOperatorClickListener(this, 2));
                                // A null current user leaves the telephone field editable.
                                FirebaseUser firebaseUser = ((FirebaseAuth) this.firebaseAuth.getValue()).getCurrentUser();
                                // For an anonymous current user, the telephone field is
                                // locked so the number cannot be edited here.
                                if (firebaseUser != null && firebaseUser.isAnonymous()) {
                                    UserEditDetailsBinding telephoneBinding = this.binding;
                                    if (telephoneBinding != null) {
                                        telephoneBinding.editTextTelephone.setEnabled(false);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                // Reached for a signed-in, non-anonymous user, leaving the
                                // telephone field as the layout set it.
                                return;
                            }
                            // The exception text names txtMobileOperatorBinder, not
                            // mobileOperatorView.
                            Intrinsics.throwUninitializedPropertyAccessException("txtMobileOperatorBinder");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Outermost fallback for a binding that is null when the method starts.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Bit 1 of the mask replaces the message with an empty one; bit 2 shows the error text, otherwise it is hidden.
    public static void showMessage(UserEditDetailsFragment fragment, String message, int mask) {
        // Examples: mask 0 sets the message and hides the line; mask 2 shows the message; mask 1
        // blanks and hides; mask 3 shows an empty visible line.
        if ((mask & 1) != 0) {
            message = "";
        }
        boolean visible = (mask & 2) != 0;
        // Like onViewCreated, this needs onCreateView to have set binding, or it throws the
        // uninitialized-property exception.
        UserEditDetailsBinding binding = fragment.binding;
        if (binding != null) {
            binding.txtPhoneNumberError.setText(message);
            UserEditDetailsBinding visibilityBinding = fragment.binding;
            if (visibilityBinding != null) {
                // GONE rather than INVISIBLE, so the hidden line takes no layout space.
                visibilityBinding.txtPhoneNumberError.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Each call adds another watcher; two calls on one field give two watchers clearing the same
     * layout, and none are removed here.
     */
    public final void addErrorClearingWatcher(TextInputEditText editText, TextInputLayout inputLayout) {
        editText.addTextChangedListener(new ErrorClearingWatcher(inputLayout));
    }
}
