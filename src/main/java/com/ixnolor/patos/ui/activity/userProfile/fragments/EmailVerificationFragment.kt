/*
 * Inflates the verification layout. onViewCreated then wires the two buttons to listener classes
 * that pick their action by a kind number, and sets the sign-in title.
 */
package com.ixnolor.patos.ui.activity.userProfile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.handlers.ToolbarCloseClickListener
import app.profile.listeners.DialogClickListener
import base.BaseFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixnolor.patos.ks.R
import org.koin.android.ext.android.getKoin

/**
 * Shown after the sign-in link was e-mailed: one button opens the mail app, the other closes the
 * profile screen (ToolbarCloseClickListener kind 1).
 */
class EmailVerificationFragment : BaseFragment() {
    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    @JvmField val firebaseAuth: Lazy<FirebaseAuth> = lazy { getKoin().get<FirebaseAuth>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnOpenEmail).setOnClickListener(DialogClickListener(this, 0))
        view.findViewById<View>(R.id.btnClose).setOnClickListener(ToolbarCloseClickListener(this, 1))
        setTitle(getString(R.string.sign_in))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
