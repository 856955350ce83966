/*
 * Runs the home screen: onCreate inflates activity_home, confirms each required child view exists,
 * builds the binding, then wires a horizontal tab bar of three menu items, a three-page
 * ViewPager2, click listeners, and LiveData observers on a HomeViewModel that Koin supplies
 * lazily. The binding and both adapters are fields filled in onCreate and read back through null
 * checks, so they exist only after it has run. Opening the user profile branches on registration
 * state and camera permission. The permission path shows a dialog, a granted request with code 2
 * retries with action 3, and an OK result for request 3 restarts the user-details listener. Every
 * onResume launches a deprecation check in the view model's scope.
 */
package com.ixnolor.patos.ui.activity.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapters.MenuAdapter;
import adapters.MenuItem;
import adapters.MenuStateAdapter;

import base.BaseActivity;

import app.callbacks2.TaggedCallback;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.home.fragments.CampaignsFragment;
import com.ixnolor.patos.ui.activity.home.fragments.SettingsFragment;
import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;
import com.ixnolor.patos.ui.activity.userProfile.UserProfileActivity;
import com.ixnolor.patos.ui.views.PatosConstraintLayout;
import com.ixnolor.patos.utils.MaImageView;
import com.google.android.material.button.MaterialButton;

import app.common.CountryCode;
import app.common.ExtensionsKt;


import databinding.ActivityHomeBinding;

import app.dialogs.DialogSettings;
import app.dialogs.InfoDetailDialog;

import app.home.handlers.CameraPermissionHandler;
import app.home.handlers.HomeClickListener;
import app.home.handlers.HomePageChangeCallback;
import app.home.handlers.MenuItemSelectedListener;
import app.home.handlers.MultiActionClickListener;
import app.home.handlers.NotificationsClickListener;

import listeners.NotificationsObserver;

import app.model.UserDetails;

import observers.UserDetailsObserver;

import app.viewmodel.CheckDeprecationCoroutine;
import app.viewmodel.HomeViewModel;

import kotlin.Lazy;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HomeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate after every required view is found; each later read in onCreate
     * goes through a null check that throws UninitializedPropertyAccessException naming this
     * field.
     */
    public ActivityHomeBinding binding;
    /**
     * Pager adapter holding the three page fragments; set in onCreate before the ViewPager2 is
     * given it.
     */
    public MenuStateAdapter viewPagerAdapter;
    /**
     * Tab bar adapter created in onCreate with the three menu items, the screen width and a
     * MenuItemSelectedListener bound to this activity.
     */
    public MenuAdapter mainMenuAdapter;
    /**
     * Lazy without locking, filled by HomeViewModelProvider on the first getHomeViewModel call;
     * LazyThreadSafetyMode.NONE gives no guarantee if two threads trigger that first call at once,
     * so reach it from the main thread.
     */
    public final Lazy homeViewModel;
    /**
     * Synchronized lazy that resolves a NotificationHelper through KoinServiceProvider the first
     * time its value is read.
     */
    public final Lazy notificationHelper;
    /**
     * One InfoDetailDialog per activity, created on first use; openUserProfile reuses this
     * instance and overwrites its helper and settings before each show.
     */
    public final Lazy permissionsDialog;
    /**
     * Another lazily created InfoDetailDialog, built by SecondaryDialogProvider on first read.
     */
    public final Lazy secondaryDialog;
    /**
     * Log tag used when a camera permission request is denied.
     */
    public final String TAG;

    /**
     * Routes to UserProfileActivity by the user's state. An unfinished registration opens it with
     * nextAction 1, and nextAction 1 itself opens it without waiting for a result. Any other
     * action first needs the camera permission, showing the permissions dialog if it is missing or
     * starting the profile for result with request code 3 if it is granted. For example,
     * openUserProfile(3) with registration done and the camera allowed ends in
     * startActivityForResult(intent, 3), whose OK result onActivityResult handles.
     */
    public final void openUserProfile(int nextAction) {
        UserDetails userDetails = getHomeViewModel().userDetailsLive.getValue();
        // A null userDetails skips this branch and is treated the same as a completed
        // registration.
        if (userDetails != null && !userDetails.isRegistrationCompleted) {
            Intent intent = new Intent(this, UserProfileActivity.class);
            // The extra is fixed at 1 here, whatever nextAction the caller passed.
            intent.putExtra("nextAction", 1);
            this.startActivity(intent);
        } else {
            if (nextAction == 1) {
                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("nextAction", nextAction);
                this.startActivity(intent);
                return;
            }
            // Checked against the base context; only an exact PERMISSION_GRANTED counts as
            // granted.
            boolean hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this.getBaseContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
            if (!hasCameraPermission) {
                // Dialog text comes from string resources: an information title, the
                // camera-required message, an allow button and a close button.
                DialogSettings settings = new DialogSettings(this.getString(R.string.information), this.getString(R.string.camera_permission_required), this.getString(R.string.allow_permissions), this.getString(R.string.close), true, true, 64);
                InfoDetailDialog dialog = (InfoDetailDialog) this.permissionsDialog.getValue();
                // A new CameraPermissionHandler is bound to this activity and the reused dialog
                // each time, so the handler from an earlier show is replaced.
                dialog.helper = new CameraPermissionHandler(this, dialog);
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                dialog.settings = settings;
                dialog.show(fragmentManager, "PermissionsDialog");
            } else {
                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("nextAction", nextAction);
                // Request code 3 is the one onActivityResult checks to refresh user details after
                // an OK result.
                this.startActivityForResult(intent, 3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root itself becomes the content view at
        // setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Id of the view that is looked up, reported if it is missing
        int missingId = R.id.btnLogin;
        // Each required view is looked up in turn inside nested checks, and missingId is advanced
        // to the next ID before each lookup. When any lookup returns null, control drops out of
        // the nesting to the throw at the end with the ID that failed. For example, if every view
        // up to txtAccountName is found but txtTitle is not, missingId is R.id.txtTitle when the
        // exception is built.
        MaImageView btnLogin = (MaImageView) ViewBindings.findChildViewById(rootView, R.id.btnLogin);
        if (btnLogin != null) {
            missingId = R.id.btnNotifications;
            ConstraintLayout btnNotifications = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btnNotifications);
            if (btnNotifications != null) {
                missingId = R.id.btnNotificationsImage;
                // This view only has to exist; it is not kept or passed into the binding.
                if ((MaImageView) ViewBindings.findChildViewById(rootView, R.id.btnNotificationsImage) != null) {
                    missingId = R.id.btnNotificationsStatusNew;
                    FrameLayout btnNotificationsStatusNew = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnNotificationsStatusNew);
                    if (btnNotificationsStatusNew != null) {
                        missingId = R.id.btnScanQr;
                        MaterialButton btnScanQr = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnScanQr);
                        if (btnScanQr != null) {
                            missingId = R.id.containerAccount;
                            PatosConstraintLayout containerAccount = (PatosConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerAccount);
                            if (containerAccount != null) {
                                missingId = R.id.customTabBar;
                                RecyclerView customTabBar = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.customTabBar);
                                if (customTabBar != null) {
                                    missingId = R.id.imgAppLogo;
                                    ImageView imgAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAppLogo);
                                    if (imgAppLogo != null) {
                                        missingId = R.id.imgBottom;
                                        ImageView imgBottom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBottom);
                                        if (imgBottom != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root must be one or this throws
                                            // ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            missingId = R.id.txtAccountName;
                                            TextView txtAccountName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtAccountName);
                                            if (txtAccountName != null) {
                                                missingId = R.id.txtTitle;
                                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                                                if (txtTitle != null) {
                                                    missingId = R.id.viewPagerFragmentContainer;
                                                    ViewPager2 viewPagerFragmentContainer = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPagerFragmentContainer);
                                                    if (viewPagerFragmentContainer != null) {
                                                        // Built only after all its child views were found,
                                                        // so none of the view fields it receives is null.
                                                        binding = new ActivityHomeBinding(rootLayout, btnLogin, btnNotifications, btnNotificationsStatusNew, btnScanQr, containerAccount, customTabBar, imgAppLogo, imgBottom, txtAccountName, txtTitle, viewPagerFragmentContainer);
                                                        setContentView(rootLayout);
                                                        onContentViewSet();
                                                        // Tab entries get IDs 0, 1 and 2 in list order, each
                                                        // with a normal and a selected icon. The first
                                                        // passes its title in the fifth argument and the
                                                        // other two in the sixth, with an empty string in
                                                        // the fifth.
                                                        MenuItem[] menuItems = new MenuItem[3];
                                                        CampaignsFragment campaignsFragment = new CampaignsFragment();
                                                        String campaignsTitle = getString(R.string.campaigns);
                                                        menuItems[0] = new MenuItem(0, campaignsFragment, R.drawable.ic_campaign_normal, R.drawable.ic_campaign_selected, campaignsTitle, null, 96);
                                                        WalletFragment walletFragment = new WalletFragment();
                                                        String walletTitle = getString(R.string.wallet);
                                                        MenuItem walletItem = new MenuItem(1, walletFragment, R.drawable.ic_wallet, R.drawable.ic_wallet_selected, "", walletTitle, 64);
                                                        menuItems[1] = walletItem;
                                                        CampaignsFragment moreFragment = new CampaignsFragment();
                                                        String moreTitle = getString(R.string.information);
                                                        menuItems[2] = new MenuItem(2, moreFragment, R.drawable.ic_more_normal, R.drawable.ic_more_selected, "", moreTitle, 64);
                                                        // The array becomes a mutable list that the adapter
                                                        // holds directly as menuItems.
                                                        List menuItemList = kotlin.collections.CollectionsKt.mutableListOf(menuItems);
                                                        // Full screen width in pixels from the system
                                                        // resources, not this activity's window size.
                                                        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                                                        MenuItemSelectedListener menuListener = new MenuItemSelectedListener(this);
                                                        MenuAdapter menuAdapter = new MenuAdapter(this, width, menuListener);
                                                        menuAdapter.menuItems = menuItemList;
                                                        // Marks the first entry selected before the adapter
                                                        // is refreshed, so the first tab starts selected;
                                                        // with three entries here the list is never empty.
                                                        if (!menuItemList.isEmpty()) {
                                                            menuAdapter.menuItems.get(0).selected = true;
                                                        }
                                                        menuAdapter.notifyDataSetChanged();
                                                        mainMenuAdapter = menuAdapter;
                                                        ActivityHomeBinding homeBinding = binding;
                                                        // binding was assigned above, so this check passes;
                                                        // the same pattern repeats before each later read of
                                                        // binding and the adapters.
                                                        if (homeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        RecyclerView tabBar = homeBinding.customTabBar;
                                                        getApplicationContext();
                                                        // Horizontal and not reversed, so tabs follow list
                                                        // order.
                                                        tabBar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                                        MenuAdapter tabAdapter = mainMenuAdapter;
                                                        if (tabAdapter == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mainMenuAdapter");
                                                            throw null;
                                                        }
                                                        tabBar.setAdapter(tabAdapter);
                                                        MenuStateAdapter stateAdapter = new MenuStateAdapter(this);
                                                        viewPagerAdapter = stateAdapter;
                                                        Fragment[] fragments = new Fragment[3];
                                                        fragments[0] = new CampaignsFragment();
                                                        fragments[1] = new WalletFragment();
                                                        fragments[2] = new SettingsFragment();
                                                        // The pager gets its own new fragment instances,
                                                        // separate from the ones held by the menu items, and
                                                        // its third page is a SettingsFragment.
                                                        stateAdapter.items = kotlin.collections.CollectionsKt.listOf(fragments);
                                                        stateAdapter.notifyDataSetChanged();
                                                        ActivityHomeBinding pagerBinding = binding;
                                                        if (pagerBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ViewPager2 viewPager = pagerBinding.viewPagerFragmentContainer;
                                                        MenuStateAdapter pagerAdapter = viewPagerAdapter;
                                                        if (pagerAdapter == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                                                            throw null;
                                                        }
                                                        viewPager.setAdapter(pagerAdapter);
                                                        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                                                        int offscreenPageLimit = 3;
                                                        // With a limit of 3, all three pages stay created
                                                        // while off screen instead of being recreated on
                                                        // page changes.
                                                        viewPager.setOffscreenPageLimit(offscreenPageLimit);
                                                        boolean isEnabled = false;
                                                        // Swiping is turned off, so the page changes only
                                                        // when code sets the current item.
                                                        viewPager.setUserInputEnabled(isEnabled);
                                                        HomePageChangeCallback pageChangeCallback = new HomePageChangeCallback(this);
                                                        // The callback is bound to this activity and
                                                        // receives every page change, including programmatic
                                                        // ones.
                                                        viewPager.registerOnPageChangeCallback(pageChangeCallback);
                                                        // The bottom image is hidden when either region is configured as XK
                                                        if (Intrinsics.areEqual("XK", CountryCode.BH.getCountry()) || Intrinsics.areEqual("XK", CountryCode.KS.getCountry())) {
                                                            ActivityHomeBinding imageBinding = binding;
                                                            if (imageBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ImageView bottomImage = imageBinding.imgBottom;
                                                            Intrinsics.checkNotNullExpressionValue(bottomImage, "binding.imgBottom");
                                                            ExtensionsKt.hideView(bottomImage);
                                                        }
                                                        ActivityHomeBinding scanBinding = binding;
                                                        if (scanBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Scan, notifications and account taps are each
                                                        // handled by a listener bound to this activity.
                                                        scanBinding.btnScanQr.setOnClickListener(new MultiActionClickListener(this, 0));
                                                        ActivityHomeBinding notificationsBinding = binding;
                                                        if (notificationsBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        notificationsBinding.btnNotifications.setOnClickListener(new NotificationsClickListener(this, 0));
                                                        ActivityHomeBinding accountBinding = binding;
                                                        if (accountBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        accountBinding.containerAccount.setOnClickListener(new HomeClickListener(this, 0));
                                                        HomeViewModel viewModel = getHomeViewModel();
                                                        // Observers are tied to this activity's lifecycle,
                                                        // so they receive values only while it is at least
                                                        // started and are removed when it is destroyed.
                                                        viewModel.userDetailsLive.observe(this, new UserDetailsObserver(viewModel, this, 2));
                                                        viewModel.userNotificationsLive.observe(this, new NotificationsObserver(this, 2));
                                                        viewModel.deprecatedVersionData.observe(this, new TaggedCallback(this, 5));
                                                        // Observers are attached first, then the view model
                                                        // is told to start listening for user details and
                                                        // notifications.
                                                        getHomeViewModel().listenForUserDetailsChanges();
                                                        getHomeViewModel().listenForUserNotificationsChanges();
                                                        return;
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
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name of the failing ID.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDialogDismissed() {
        // After the no-internet dialog closes, user details listening is started again.
        getNoInternetDialog().dismiss();
        this.getHomeViewModel().listenForUserDetailsChanges();
    }

    /**
     * The first call triggers the Koin lookup through the lazy; later calls return the same
     * instance.
     */
    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 3, the profile started for result from openUserProfile,
        // restarts user details listening; cancels and other requests just go to super.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            this.getHomeViewModel().listenForUserDetailsChanges();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 2 is handled here; other codes are ignored.
        if (requestCode == 2) {
            boolean noResults = grantResults.length == 0;
            // An empty grantResults counts as denied, and only the first result is looked at.
            if (noResults || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.i(this.TAG, "Permission has been denied by user");
                return;
            }

            // Retries with action 3, which now finds the camera granted and starts the profile for
            // result, unless registration is unfinished.
            this.openUserProfile(3);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        HomeViewModel viewModel = this.getHomeViewModel();
        // A new CheckDeprecationCoroutine job is launched on every resume in the view model's
        // scope, so it is cancelled when the view model is cleared rather than when the activity
        // pauses. The deprecatedVersionData observer set in onCreate receives whatever the view
        // model publishes there.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckDeprecationCoroutine(viewModel, null));
    }

    public HomeActivity() {
        // The store supplier reads this activity's ViewModelStore only when the view model lazy is
        // first resolved, not here in the constructor.
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        this.homeViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new HomeViewModelProvider(this, storeProvider));
        this.notificationHelper = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this));
        // The default lazy mode is synchronized, so each dialog is created once and then shared by
        // later reads.
        this.permissionsDialog = kotlin.LazyKt.lazy(PermissionsDialogProvider.INSTANCE);
        this.secondaryDialog = kotlin.LazyKt.lazy(SecondaryDialogProvider.INSTANCE);
        this.TAG = "HomeActivity";
    }
}
