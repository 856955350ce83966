/*
 * Keeps the home menu's highlighted item in step with the ViewPager2 page. When a page is
 * selected, it clears the flag on the previously selected menu item, marks the new one and asks
 * the adapter to redraw both rows.
 */
package app.home.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.ixnolor.patos.ui.activity.home.HomeActivity;

import adapters.MenuAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity activity;

    public HomePageChangeCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        MenuAdapter menuAdapter = this.activity.mainMenuAdapter;
        if (menuAdapter != null) {
            // The old row is cleared and notified before selectedPosition is overwritten, or the
            // old row would stay highlighted. For example, moving from page 0 to page 2 redraws
            // rows 0 and 2. position must be a valid index into menuItems, or get throws.
            menuAdapter.menuItems.get(menuAdapter.selectedPosition).selected = false;
            menuAdapter.notifyItemChanged(menuAdapter.selectedPosition);
            menuAdapter.selectedPosition = position;
            menuAdapter.menuItems.get(position).selected = true;
            menuAdapter.notifyItemChanged(menuAdapter.selectedPosition);
            return;
        }
        // Reached only while mainMenuAdapter has not been assigned yet.
        Intrinsics.throwUninitializedPropertyAccessException("mainMenuAdapter");
        throw null;
    }
}
