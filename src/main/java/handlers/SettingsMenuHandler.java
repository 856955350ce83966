/*
 * Handles taps on settings menu items by matching each item's itemId string. Each matched id
 * records an analytics action and does one of these: opens a web page, opens the store listing,
 * offers an email chooser, or starts the open source licences screen. The fragment supplies the
 * context, strings and analytics tracker. An itemId that matches no case falls through the switch,
 * does nothing and still returns Unit.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import adapters.SettingsMenuItem;

import app.analytics.AnalyticsTracker;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.fragments.SettingsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.WebLinkLauncher;

public final class SettingsMenuHandler extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public SettingsMenuHandler(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        SettingsMenuItem settingsMenuItem = (SettingsMenuItem) item;
        Intrinsics.checkNotNullParameter(settingsMenuItem, "menu");
        // A switch on a String compares with equals, so a null itemId throws NullPointerException
        // here rather than matching no case.
        switch (settingsMenuItem.itemId) {
            case "PRIVACY_POLICY":
                // Here the action is tracked before the page opens. RATE_THE_APP and ABOUT_US open
                // first and track afterwards, so a throw while opening skips their tracking. The
                // numeric codes are passed through as they are.
                this.fragment.getAnalyticsTracker().trackAction(8);
                WebLinkLauncher.Companion.openWebPageInChromeTab(this.fragment.requireContext(), "https://company.example/#/privacy-policy");
                break;
            case "TERMS_OF_USE":
                this.fragment.getAnalyticsTracker().trackAction(7);
                WebLinkLauncher.Companion.openWebPageInChromeTab(this.fragment.requireContext(), "https://company.example/#/terms");
                break;
            case "RATE_THE_APP":
                // openPlayStoreLocation also receives the tracker itself, on top of the
                // trackAction call that follows.
                WebLinkLauncher.Companion.openPlayStoreLocation(this.fragment.getAnalyticsTracker(), this.fragment.requireContext());
                this.fragment.getAnalyticsTracker().trackAction(6);
                break;
            case "ABOUT_US":
                WebLinkLauncher.Companion.openWebPageInChromeTab(this.fragment.requireContext(), "https://company.example/#/about-us");
                this.fragment.getAnalyticsTracker().trackAction(5);
                break;
            case "GET_SUPPORT":
                this.fragment.getAnalyticsTracker().trackAction(9);
                SettingsFragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                // SENDTO with a mailto: data URI restricts matching apps to ones that handle mail
                // addresses; the address and subject are also set as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:support@company.example"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@company.example"});
                intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.pershendetje));
                try {
                    // If no activity resolves, nothing starts and no message appears. The toast
                    // below shows only when startActivity itself throws ActivityNotFoundException.
                    if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.dergo_email)));
                    }
                    // This break sits inside try, so it leaves the whole switch on the success
                    // path.
                    break;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.there_is_no_email_provider), Toast.LENGTH_SHORT).show();
                    break;
                }
            case "ACKNOWLEDGEMENTS": {
                this.fragment.getAnalyticsTracker().trackAction(10);
                com.mikepenz.aboutlibraries.LibsBuilder aboutBuilder = new com.mikepenz.aboutlibraries.LibsBuilder();
                // These four flags turn on the icon and version details in the licences screen's
                // header.
                aboutBuilder.aboutShowIcon = true;
                aboutBuilder.aboutShowVersion = true;
                aboutBuilder.aboutShowVersionName = true;
                aboutBuilder.aboutShowVersionCode = true;
                String description = this.fragment.getString(R.string.we_love_open_source_software);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.we_love_open_source_software)");
                aboutBuilder.aboutDescription = description;
                aboutBuilder.activityTitle = this.fragment.getString(R.string.acknowledgements);
                // Starts the open source licences screen configured above
                Context context = this.fragment.requireContext();
                // activityClass must be non-null, or checkNotNullParameter throws before any
                // screen opens.
                Class activityClass = com.mikepenz.aboutlibraries.ui.LibsActivity.class;
                Intrinsics.checkNotNullParameter(activityClass, "clazz");
                // An empty fields array only logs a warning; the screen is still started.
                if (aboutBuilder.fields.length == 0) {
                    Log.w("AboutLibraries",
                            "Have you missed to call withFields(R.string.class.getFields())? - autoDetect won't work - https://github.com/example-user/AboutLibraries/wiki/HOWTO:-Fragment");
                }
                Intent aboutIntent = new Intent(context, activityClass);
                // The whole LibsBuilder goes in as the "data" extra, so the library's activity
                // takes its settings from the Intent.
                aboutIntent.putExtra("data", aboutBuilder);
                String title = aboutBuilder.activityTitle;
                // The title extra is left out when activityTitle is null.
                if (title != null) {
                    aboutIntent.putExtra("ABOUT_LIBRARIES_TITLE", title);
                }
                // Edge-to-edge layout is explicitly turned off for the licences screen.
                aboutIntent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", false);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
                // Activity.
                aboutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started from the fragment's Context, not through fragment.startActivity, which
                // is why the NEW_TASK flag above is needed.
                context.startActivity(aboutIntent);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
