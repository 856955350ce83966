/*
 * Observes the settings LiveData first, then loads the settings in a coroutine and sets them into
 * it. Registering first means the value set later reaches TaggedCallback.
 */
package com.ixnolor.patos.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks2.TaggedCallback
import app.viewmodel.GlobalSettingsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: loads the global settings and hands the result to TaggedCallback, which opens
 * onboarding, home or the test screen.
 */
class SplashScreenActivity : AppCompatActivity() {
    private val globalSettingsViewModel: GlobalSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this activity's lifecycle, so the callback runs only while the activity is at
        // least started.
        globalSettingsViewModel.settingsLiveData.observe(this, TaggedCallback(this, 4))
        lifecycleScope.launch {
            // getSettings suspends; the launch is tied to lifecycleScope, so it is cancelled if
            // the activity is destroyed first.
            val settings = globalSettingsViewModel.globalSettingsRepository.getSettings()
            // false: the app screens, not the Firestore test screen
            globalSettingsViewModel.settingsLiveData.value = Pair(false, settings)
        }
    }
}
