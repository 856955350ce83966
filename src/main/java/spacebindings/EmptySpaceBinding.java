/*
 * Holds the root of a spacer list item and can build itself by inflating the item's layout
 * resource.
 */
package spacebindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixnolor.patos.ks.R;

/** View binding of list_item_empty_space. */
public final class EmptySpaceBinding {
    public final ConstraintLayout root;

    public EmptySpaceBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static EmptySpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and attachToParent decides whether the item is
        // also added to it.
        View view = inflater.inflate(R.layout.list_item_empty_space, parent, attachToParent);
        return new EmptySpaceBinding((ConstraintLayout) view);
    }
}
