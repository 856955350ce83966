/*
 * Inflates its binding and keeps it in a public field for the error callback. It observes the view
 * model shared with the hosting activity.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.SignInErrorCallback
import app.databinding.SignInErrorBinding
import app.viewmodel.UserDetailViewModel
import base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows the message of the last sign-in error (SignInErrorCallback).
 */
class SignInErrorFragment : BaseFragment() {
    /**
     * Public and nullable so SignInErrorCallback can reach the views; set in onCreateView.
     */
    @JvmField var binding: SignInErrorBinding? = null
    private val viewModel: UserDetailViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SignInErrorBinding.inflate(inflater, container).also { binding = it }.rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment remains.
        viewModel.uiState.observe(viewLifecycleOwner, SignInErrorCallback(this))
    }
}
