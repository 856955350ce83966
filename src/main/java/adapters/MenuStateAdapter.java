/*
 * Supplies ViewPager2 pages from the items list: createFragment returns the stored fragment at
 * that position and getItemCount is the list size. A StorageLocator is resolved through Koin only
 * on first access of storageLocator, under a lock.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class MenuStateAdapter extends FragmentStateAdapter implements org.koin.core.component.KoinComponent {
    public final kotlin.Lazy storageLocator;
    /**
     * Starts empty, so the adapter reports no pages until items is replaced.
     */
    public List<? extends Fragment> items = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public MenuStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.storageLocator = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new InjectLazy(this));
    }

    @Override
    public Fragment createFragment(int position) {
        return this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
