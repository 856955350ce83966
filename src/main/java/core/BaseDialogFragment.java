/*
 * Abstract, so only subclasses can be shown. The Companion's constructor is private, so the static
 * field holds its only instance.
 */
package core;

import androidx.fragment.app.DialogFragment;

/** The dialog base that FragmentClickListener's other kinds dismiss. */
public abstract class BaseDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
