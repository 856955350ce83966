package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class MenuStateAdapter extends FragmentStateAdapter implements bl.a_2 {
    public final kotlin.Lazy lazyService;
    public List<? extends Fragment> items = kotlin.collections.EmptyList.INSTANCE;

    @Override
    public final al.b_2 e() {
        return bl.a_2.a_3.a(this);
    }

    public MenuStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // InjectLazy resolves StorageLocator from this adapter's own scope. It receives this
        // adapter as its component.
        this.lazyService = n7.c_2.r(1, new InjectLazy(this));
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment instance rather than a new one. A position outside items
        // throws from get.
        return this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
