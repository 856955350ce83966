/*
 * Kotlin one-argument lambda that applies a MenuItem selection to HomeActivity. A non-null
 * fragmentTitle hides the logo and shows that title; a null one shows the logo and hides the
 * title. Either way, the pager then moves to the page whose index is the item's itemId. Every step
 * reads the activity's binding, which must already be set.
 */
package app.home.handlers;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import databinding.ActivityHomeBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import adapters.MenuItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives each selected MenuItem. It swaps the toolbar between logo and title and moves the pager
 * to that item's position.
 */
public final class MenuItemSelectedListener extends Lambda implements Function1 {
    /**
     * The activity whose binding is read on every invocation; the listener keeps a strong
     * reference to it.
     */
    public final HomeActivity activity;

    public MenuItemSelectedListener(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item) {
        MenuItem menuItem = (MenuItem) item;
        // A null item throws here, before any view changes.
        Intrinsics.checkNotNullParameter(menuItem, "it");
        HomeActivity homeActivity = this.activity;
        String title = menuItem.fragmentTitle;
        // Throws NullPointerException when the listener was built with a null activity.
        Objects.requireNonNull(homeActivity);
        // unit stays null only when the title is null, so the check below acts as the else branch
        // and brings the logo back.
        Unit unit = null;
        // Shows the page title in place of the logo when the item has one.
        if (title != null) {
            ActivityHomeBinding homeBinding2 = homeActivity.binding;
            // A null binding throws UninitializedPropertyAccessException. The same check repeats
            // before every binding access below.
            if (homeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. Logo and title keep their
            // layout space, so the toolbar does not reflow when they swap.
            homeBinding2.imgAppLogo.setVisibility(4);
            ActivityHomeBinding homeBinding3 = homeActivity.binding;
            if (homeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            homeBinding3.txtTitle.setVisibility(0);
            ActivityHomeBinding homeBinding4 = homeActivity.binding;
            if (homeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // An empty title is still non-null, so it hides the logo and shows a blank title.
            homeBinding4.txtTitle.setText(title);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ActivityHomeBinding homeBinding5 = homeActivity.binding;
            if (homeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            homeBinding5.imgAppLogo.setVisibility(0);
            ActivityHomeBinding homeBinding6 = homeActivity.binding;
            if (homeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            homeBinding6.txtTitle.setVisibility(4);
        }
        // The page change runs last and happens whether or not a title was shown.
        ActivityHomeBinding homeBinding = this.activity.binding;
        if (homeBinding != null) {
            // itemId is used directly as the page index. For example, an item titled Profile with
            // itemId 2 shows Profile and moves to page 2. A null-titled item with itemId 0
            // restores the logo and moves to page 0.
            homeBinding.viewPagerFragmentContainer.setCurrentItem(menuItem.itemId);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
