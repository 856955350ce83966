/*
 * Holds just the root layout of a spacer list item, with no child views bound.
 */
package spacebindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of list_item_big_space. */
public final class BigSpaceBinding {
    public final ConstraintLayout root;

    public BigSpaceBinding(ConstraintLayout root) {
        this.root = root;
    }
}
