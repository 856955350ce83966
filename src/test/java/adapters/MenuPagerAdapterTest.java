/*
 * Robolectric test of MenuPagerAdapter paging over fragments already in a real FragmentManager. It
 * covers attaching a tagged page, detaching it, and taking the count from the list the adapter was
 * given.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import pager.FragmentPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuPagerAdapterTest {

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare view is enough, because the test only checks which view sits in the
            // container.
            return new View(inflater.getContext());
        }
    }

    @After
    public void stopTheAppsKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void pagesTheManagersFragmentsAndCountsItsList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager manager = activity.getSupportFragmentManager();
        Page page = new Page();
        // The page is added under the tag that pageTag builds for position 0 and left detached, so
        // instantiateItem can find it and must attach it.
        manager.beginTransaction().add(container.getId(), page, FragmentPagerAdapter.pageTag(container.getId(), 0)).detach(page).commitNow();
        List<Fragment> pages = new ArrayList<>();
        pages.add(page);
        MenuPagerAdapter adapter = new MenuPagerAdapter(manager, pages);

        Object shown = adapter.instantiateItem(container, 0);
        // Nothing takes effect until finishUpdate commits the batched transaction; only then is
        // the page's view in the container.
        adapter.finishUpdate();
        assertSame(page, shown);
        // The page matches the view just placed as the container's first child.
        assertTrue(adapter.isViewFromObject(container.getChildAt(0), shown));
        adapter.destroyItem(shown);
        adapter.finishUpdate();
        assertTrue(page.isDetached());
        // Detaching removed the page's view, leaving the container empty.
        assertEquals(0, container.getChildCount());
        pages.add(new Page());
        // The count follows the list passed in, so a page added later is counted without a new
        // adapter.
        assertEquals(2, adapter.getCount());
    }
}
