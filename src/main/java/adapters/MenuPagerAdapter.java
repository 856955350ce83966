/*
 * Pager adapter whose page count is the size of the fragment list it was given; the list reference
 * is stored as passed, and onDetach does nothing.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import pager.FragmentPagerAdapter;

import java.util.List;

public final class MenuPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public MenuPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = (List) fragments;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void onDetach() {}
}
