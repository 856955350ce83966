/*
 * Pages a pager with fragments already held by a FragmentManager under per-position tags, and
 * never creates them. Attach and detach requests made during an update round go into one
 * transaction, begun on first use. finishUpdate commits that transaction synchronously and then
 * drops it, so each round starts a fresh one.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment pager base on the project's PagerAdapter: the page at a position is the fragment that
 * the manager holds under that page's tag, attached while the page is shown and detached when it
 * is destroyed, in one transaction that finishUpdate commits.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * The open transaction of the current round, null between rounds.
     */
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The tag of the page at a position in a container. */
    public static String pageTag(int containerId, int position) {
        // For example, container 7 at position 0 gives android:switcher:7:0.
        return "android:switcher:" + containerId + ":" + position;
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(pageTag(container.getId(), position));
        if (fragment != null) {
            transaction().attach(fragment);
        }
        // Null when no fragment holds the tag.
        return fragment;
    }

    @Override
    public void destroyItem(Object page) {
        // The page must be a Fragment returned by instantiateItem.
        transaction().detach((Fragment) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        // True only for the fragment's current root view.
        return ((Fragment) page).getView() == view;
    }

    @Override
    public void finishUpdate() {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            // Dropped because a committed transaction cannot be committed again.
            transaction = null;
        }
    }

    /** The shown page needs nothing more here. */
    @Override
    public void setPrimaryItem(Object page) {}

    @Override
    public void startUpdate(ViewGroup container) {}

    @Override
    public void beginUpdate() {}

    /** The pages' state is kept by their fragment manager. */
    @Override
    public void saveState() {}
}
