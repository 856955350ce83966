/*
 * Holds the settings screen's root and its TLRecyclerView, the only child kept, so the list can be
 * reached without an id lookup.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnolor.patos.ui.views.TLRecyclerView;

/** View binding of fragment_settings. */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final TLRecyclerView recyclerSettingsListView;

    public FragmentSettingsBinding(ConstraintLayout root, TLRecyclerView recyclerSettingsListView) {
        this.root = root;
        this.recyclerSettingsListView = recyclerSettingsListView;
    }
}
