/*
 * Sets up the process-wide services once, when the application is created and before any activity
 * runs.
 */
package com.ixnolor.patos

import android.app.Application
import app.di.AppModule
import app.di.KoinModules
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/** Starts Firebase, the key-value store and the DI with every module of the app. */
class PatosApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Initialised before any screen starts, since UiStateObserver and SessionManager call Hawk
        // directly.
        Hawk.init(this).build()
        startKoin {
            androidContext(this@PatosApplication)
            @Suppress("UNCHECKED_CAST")
            modules(KoinModules.modules as List<Module> + AppModule.appModule)
        }
    }
}
