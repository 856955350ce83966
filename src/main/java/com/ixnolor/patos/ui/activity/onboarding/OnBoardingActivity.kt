/*
 * Inflates the onboarding layout and gives its ViewPager2 an adapter holding the three page
 * fragments, which the user swipes through in list order.
 */
package com.ixnolor.patos.ui.activity.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import adapters.MenuStateAdapter
import app.onboarding.OnboardingInfoFragment
import app.onboarding.OnboardingSecondFragment
import app.onboarding.OnboardingThirdFragment
import com.ixnolor.patos.ks.R

/** First-run introduction: the three onboarding pages in a pager; the last one leads home. */
class OnBoardingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        val pagerAdapter = MenuStateAdapter(this)
        // The fragments are created here and handed to the adapter up front; their order in the
        // list is the page order.
        pagerAdapter.items = listOf(OnboardingInfoFragment(), OnboardingSecondFragment(), OnboardingThirdFragment())
        findViewById<ViewPager2>(R.id.viewPagerOnBoarding).adapter = pagerAdapter
    }
}
