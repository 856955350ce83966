/*
 * Runs a sign-in screen that offers Google, Facebook and email-link sign-in, building its
 * FragmentSignInBinding by hand from the inflated layout and attaching listeners to those views.
 * Provider results come in through onActivityResult. A Google result becomes a Task and then a
 * Firebase credential that authHelper signs in with, while a Facebook result is passed on to
 * authHelper.callbackManager. Failures are reported to authHelper.callback, which onViewCreated
 * sets to a SignInCallback for this fragment. onViewCreated also finishes a pending link sign-in
 * when the shared view model holds input and an email was stored under TEMP_EMAIL_ID, and
 * updateUiState and showError keep the controls, loader and shared uiState in step.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.auth.firebaseAuthWithGoogle
import app.auth.FacebookLoginCallback
import app.auth.FbMailAuthentication
import base.BaseFragment
import ui.callbacks.CallbackDispatcher
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.utils.MaImageView
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.common.SignInStep
import app.auth.SignInListener
import app.common.hideView
import app.common.showView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.FragmentSignInBinding
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import app.home.handlers.MultiActionClickListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.EmailSignInClickListener
import app.model.NotificationToken
import app.model.SignInStatusDetails
import app.model.UserDetails
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.orhanobut.hawk.Hawk as Prefs
import app.profile.listeners.AdminTopicSubscriber
import app.profile.listeners.SignInCallback
import app.profile.listeners.SignInClickListener
import app.profile.listeners.SignInTextWatcher
import app.viewmodel.HeaderData
import app.viewmodel.initializeUserCoroutine
import app.viewmodel.saveFcmTokenCoroutine
import app.viewmodel.UserDetailViewModel

class SignInFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignInBinding
    /**
     * Resolved from Koin on first access and read only in onResume.
     */
    private val firebaseAuth: FirebaseAuth by lazy { getKoin().get() }
    /**
     * Holds the callback and callbackManager shared by the Google, Facebook and email paths.
     */
    val authHelper: FbMailAuthentication by lazy { getKoin().get() }
    /**
     * Scoped to the host activity, so pendingInput, isPending and uiState outlive this fragment
     * and are shared with the activity's other fragments.
     */
    val viewModel: UserDetailViewModel by sharedViewModel()
    /**
     * Email read back from Prefs before a link sign-in; it stays empty when nothing was stored.
     */
    @JvmField var emailId: String = ""

    /**
     * Handles only the Google code 1000 and the Facebook code 64206; any other request code gets
     * just the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google sign-in request
            1000 -> {
                // Rebuilds a GoogleSignInResult from the extras. A null intent gives an internal
                // error, an account extra means success whatever the status says, and otherwise
                // the status extra is used, or an internal error if it is absent.
                val result = if (data == null) {
                    GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
                } else {
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val intentAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (intentAccount == null) {
                        GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS)
                    }
                }
                val signInAccount = result.signInAccount
                // Wrapping the result in a Task makes getResult throw an ApiException for a failed
                // status, so every failure lands in the catch below.
                val task: Task<GoogleSignInAccount> = if (result.status.isSuccess && signInAccount != null) {
                    Tasks.forResult(signInAccount)
                } else {
                    Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
                }
                try {
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {
                        Log.d("FBMailAuthentication", "firebaseAuthWithGoogle:" + account.id)
                        val idToken = account.idToken
                        // Without an ID token no Firebase credential can be built, so this is
                        // reported as OTHER_ERROR.
                        if (idToken != null) {
                            val oAuthCredential = GoogleAuthProvider.getCredential(idToken, null)
                            // The coroutine runs in GlobalScope, not the fragment's lifecycle, so
                            // its outcome reaches the screen only through authHelper.callback.
                            GlobalScope.launch {
                                authHelper.firebaseAuthWithGoogle(oAuthCredential)
                            }
                        } else {
                            authHelper.callback?.onFailure(SignInStep.OTHER_ERROR)
                        }
                    } else {
                        authHelper.callback?.onFailure(SignInStep.OTHER_ERROR)
                    }
                } catch (apiException: ApiException) {
                    Log.w("FBMailAuthentication", "Google sign in failed", apiException)
                    val callback = authHelper.callback
                    when {
                        task.exception is FirebaseAuthInvalidCredentialsException -> callback?.onFailure(SignInStep.YOU_HAVE_TO_LOGIN_WITH_GOOGLE)
                        // A cancelled sign-in is reported as LOGIN_CANCELED; any other status
                        // becomes DEVELOPER_ERROR.
                        apiException.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> callback?.onFailure(SignInStep.LOGIN_CANCELED)
                        else -> callback?.onFailure(SignInStep.DEVELOPER_ERROR)
                    }
                    // Adds the status code to the Crashlytics log for every caught ApiException;
                    // the step named in the message never changes.
                    FirebaseCrashlytics.getInstance()
                            .log("Login error: ${SignInStep.LOGIN_CANCELED}, with status: ${apiException.statusCode}")
                }

            }
            // Facebook login request
            64206 -> authHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inflates without attaching to the container, then checks the required child views one by
     * one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
        // Looks up a required child view, failing with its resource name when the layout lacks it
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val btnSignWithEmail = requireChild<MaterialButton>(R.id.btnSignWithEmail)
        // These views are not kept in the binding, but looking them up makes a layout that lacks
        // one fail here with its resource name.
        requireChild<ConstraintLayout>(R.id.constraintLayoutErrorAndLoading)
        val editTextEmail = requireChild<TextInputEditText>(R.id.editTextEmail)
        requireChild<TextInputEditText>(R.id.editTextPassword)
        val facebookSignInButton = requireChild<LoginButton>(R.id.facebookSignInButton)
        val googleSignInButton = requireChild<SignInButton>(R.id.googleSignInButton)
        requireChild<Guideline>(R.id.headerGuideline)
        requireChild<ImageView>(R.id.imgViewLogo)
        val inputEditTextEmail = requireChild<TextInputLayout>(R.id.inputEditTextEmail)
        requireChild<TextInputLayout>(R.id.inputEditTextPassword)
        requireChild<LinearLayout>(R.id.linearLayoutSeperator)
        val loadingView = requireChild<MaImageView>(R.id.loadingView)
        requireChild<LinearLayout>(R.id.signInEmailContent)
        requireChild<TextView>(R.id.txtLblDescription)
        val txtViewError = requireChild<TextView>(R.id.txtViewError)
        // Assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val binding = FragmentSignInBinding(root, btnSignWithEmail, editTextEmail, facebookSignInButton,
                googleSignInButton, inputEditTextEmail, loadingView, txtViewError)
        // Stored before returning so that onViewCreated can use it.
        this.binding = binding
        return root
    }

    override fun onResume() {
        super.onResume()
        // When a user is already signed in, for instance after a sign-in finishes, the host
        // activity closes instead of showing this screen again.
        if (firebaseAuth.currentUser != null) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before any provider flow starts, because the failure paths call the callback
        // with ?. and would drop results while it is null.
        authHelper.callback = SignInCallback(this)
        // The loading image is loaded once here and stays hidden until LOGIN_LOADING shows it.
        binding.loadingView.load(R.drawable.loading, withRequestOptions = false)
        binding.loadingView.hideView()
        binding.facebookSignInButton.setOnClickListener(MultiActionClickListener(this, 2))
        binding.facebookSignInButton.setPermissions(authHelper.providerName)
        // Facebook results reach this callback through callbackManager, which onActivityResult
        // feeds for code 64206.
        binding.facebookSignInButton.registerCallback(authHelper.callbackManager, FacebookLoginCallback(authHelper))
        binding.googleSignInButton.setOnClickListener(SignInClickListener(this))
        binding.btnSignWithEmail.setOnClickListener(EmailSignInClickListener(this, 1))
        binding.editTextEmail.addTextChangedListener(SignInTextWatcher(this))
        viewModel.uiState.observe(viewLifecycleOwner, CallbackDispatcher(this, 2))
        setTitle(getString(R.string.sign_in))
        // The screen shows loading while the pending input is checked. Each branch below resets it
        // to idle with updateUiState(), except a valid link sign-in, which stays loading until its
        // listener reports.
        updateUiState(SignInStep.LOGIN_LOADING)
        if (TextUtils.isEmpty(viewModel.pendingInput)) {
            updateUiState()
        } else {
            // For example, if pendingInput is set but TEMP_EMAIL_ID is missing, emailId is "" and
            // the screen goes back to idle without trying to sign in.
            emailId = Prefs.get<String>("TEMP_EMAIL_ID") ?: ""
            if (TextUtils.isEmpty(emailId)) {
                updateUiState()
            } else {
                // Keeps the keyboard hidden while the link sign-in runs without user input.
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                viewModel.isPending = true
                val emailLink: String = viewModel.pendingInput
                val auth = authHelper.auth
                // Input that is not a sign-in link is not submitted; the screen drops back to idle.
                if (auth.isSignInWithEmailLink(emailLink)) {
                    val credential = EmailAuthProvider.getCredentialWithLink(emailId, emailLink)
                    // The result is handled by a SignInListener built from authHelper.
                    auth.signInWithCredential(credential).addOnCompleteListener(SignInListener(authHelper))
                } else {
                    updateUiState()
                }
            }
        }
    }

    /**
     * Publishes the failure to the shared uiState with flag 0x2E. It re-enables all four sign-in
     * controls, including the Facebook and Google buttons that updateUiState leaves alone.
     */
    fun showError(status: SignInStatusDetails) {
        viewModel.mutableUiState.value = HeaderData(status, null, null, null, 0x2E)
        binding.btnSignWithEmail.isEnabled = true
        binding.editTextEmail.isEnabled = true
        binding.facebookSignInButton.isEnabled = true
        binding.googleSignInButton.isEnabled = true
        binding.loadingView.hideView()
        binding.txtViewError.showView()
        // The pair's second value is a string resource and its first value is added in brackets,
        // so message M with first value 12 shows as "M (12)". An empty message falls back to
        // please_try_again_later.
        binding.txtViewError.text = getString(status.status.value.second).let {
            if (it.isNotEmpty()) {
                "%s (%s)".format(it, status.status.value.first)
            } else {
                getString(R.string.please_try_again_later)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
        /**
         * An extension on SignInFragment declared in the companion, so the fragment can call
         * updateUiState() directly. With no arguments it only resets the screen to idle.
         */
        @JvmStatic
        fun SignInFragment.updateUiState(signInStep: SignInStep? = null, uiMode: String = "", userDetails: UserDetails? = null) {
            // Resets the loader, error text, email controls and field error before applying the
            // step, so every step starts from the idle state.
            binding.loadingView.hideView()
            binding.txtViewError.hideView()
            binding.btnSignWithEmail.isEnabled = true
            binding.editTextEmail.isEnabled = true
            binding.inputEditTextEmail.error = null
            // isPending stays false for every step except LOGIN_LOADING.
            viewModel.isPending = false
            when (signInStep) {
                SignInStep.LOGIN_LOADING -> {
                    viewModel.isPending = true
                    binding.btnSignWithEmail.isEnabled = false
                    binding.loadingView.showView()
                }
                // Anonymous and normal success take the same path.
                SignInStep.LOGIN_SUCCESS_ANONYMOUS,
                SignInStep.LOGIN_SUCCESS -> {
                    val firebaseUser = FirebaseAuth.getInstance().currentUser
                    // Forces a fresh ID token, and its success goes to
                    // AdminTopicSubscriber.instance.
                    firebaseUser?.getIdToken(true)?.addOnSuccessListener(AdminTopicSubscriber.instance)
                    val token = Prefs.get("FCM_TOKEN", "")
                    if (!token.isNullOrEmpty()) {
                        // The stored FCM token is saved with the current uid, or with an empty uid
                        // when no Firebase user is present.
                        val tokenHolder = NotificationToken(firebaseUser?.uid ?: "", token)
                        viewModel.viewModelScope.launch { viewModel.saveFcmTokenCoroutine(tokenHolder) }
                    }
                    // A success without userDetails is shown as the USER_DETAILS_NULL error.
                    if (userDetails != null) {
                        val callBackStatus = SignInStep.USER_PROFILE_DATA
                        // Publishes LOADING_DATA before the user is initialized; USER_PROFILE_DATA
                        // is the step passed to that coroutine.
                        viewModel.mutableUiState.value = HeaderData(null, null, null, SignInStep.LOADING_DATA, 15)
                        viewModel.viewModelScope.launch { viewModel.initializeUserCoroutine(userDetails, callBackStatus) }
                    } else {
                        showError(SignInStatusDetails(status = SignInStep.USER_DETAILS_NULL))
                    }
                }
                SignInStep.EMAIL_REGISTER_SUCCESS -> {
                    // Pops signInFragment inclusively, so going back from email verification does
                    // not return to this screen.
                    findNavController().popBackStack(R.id.signInFragment, true)
                    findNavController().navigate(R.id.emailVerificationFragment, null)
                }
                // No step given: only the reset above applies
                null -> Unit
                else -> {
                    // Every other step, failures included, is shown through showError along with
                    // uiMode.
                    showError(SignInStatusDetails(uiMode, signInStep))
                }
            }
        }
    }
}
