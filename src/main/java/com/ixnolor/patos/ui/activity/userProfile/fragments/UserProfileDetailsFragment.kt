/*
 * Shows the signed-in profile using the UserDetailViewModel shared with the activity.
 * onViewCreated registers CallbackAdapter on its state, wires the sign-out and edit buttons and
 * sets the title. Only then does it ask the view model to start listening for user changes, so
 * updates meet an observer that is already registered.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.callbacks2.CallbackAdapter
import app.dialogs.InfoDetailDialog
import app.profile.listeners.DialogClickListener
import app.viewmodel.UserDetailViewModel
import base.BaseFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixnolor.patos.ks.R
import databinding.FragmentUserProfileDetailsBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The signed-in user's profile: CallbackAdapter fills the fields from the view model's state; the
 * sign-out button asks for confirmation first (DialogClickListener kind 1).
 */
class UserProfileDetailsFragment : BaseFragment() {
    lateinit var binding: FragmentUserProfileDetailsBinding
    /**
     * Both lazies defer work to first read. Koin is asked for FirebaseAuth, and the dialog is
     * built, only when something first reads them.
     */
    @JvmField val firebaseAuth: Lazy<FirebaseAuth> = lazy { getKoin().get<FirebaseAuth>() }
    @JvmField val infoDialog: Lazy<InfoDetailDialog> = lazy { InfoDetailDialog() }
    private val viewModel: UserDetailViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserProfileDetailsBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner, CallbackAdapter(this, 0))
        binding.btnSignOut.setOnClickListener(DialogClickListener(this, 1))
        binding.btnEditProfile.setOnClickListener {
            // The fragment's own arguments are forwarded unchanged, so the edit screen gets the
            // same inputs.
            findNavController().navigate(R.id.userEditDetailsFragment, arguments)
        }
        setTitle(getString(R.string.edit_profile))
        viewModel.bindUserDetailChangesListener()
    }
}
