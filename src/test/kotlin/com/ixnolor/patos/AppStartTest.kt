/*
 * Checks the start path of a fresh install. The manifest must declare exactly one launcher
 * activity, the splash screen. With no onboarding flag stored, launching it must start the
 * onboarding activity. Koin is stopped after the test so that the next application start can begin
 * it again.
 */
package com.ixnolor.patos

import android.content.Intent
import android.os.Looper
import com.ixnolor.patos.ui.activity.SplashScreenActivity
import com.ixnolor.patos.ui.activity.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun firstRunGoesFromTheLauncherToTheOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if no activity, or more than one, answers the launcher intent.
        assertEquals(SplashScreenActivity::class.java.name, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        // The splash may defer its routing, so the main looper is drained before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
