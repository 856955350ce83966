package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener for a pager: the returned insets are the smallest ones
 * found among the pager and its children.
 */
public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * The hosting pager
     */
    public final ViewPager pager;

    /**
     * The smallest insets found so far
     */
    public final Rect insetsRect;

    /**
     * Constructs a new PagerInsetsListener
     * 
     * @param pager - the hosting pager
     */
    public PagerInsetsListener( ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    /**
     * The pager's insets are run through ViewCompat.onApplyWindowInsets first. Only when they are not consumed are they then reduced
     * to the per-side minimum over the children.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets( View v, WindowInsetsCompat insets ) {
        insets = ViewCompat.onApplyWindowInsets(v, insets);
        if (!insets.isConsumed())
        {
            // The shared Rect has all four sides overwritten on every call, so no value from an
            // earlier call carries over.
            final Rect rect = insetsRect;

            // Start from the pager's own insets
            rect.left   =   insets.getSystemWindowInsetLeft();
            rect.top    =   insets.getSystemWindowInsetTop();
            rect.right  =   insets.getSystemWindowInsetRight();
            rect.bottom =   insets.getSystemWindowInsetBottom();

            // Reduce insets per-child
            final int count = pager.getChildCount();

            // Every child is offered the same pager-level insets. With no children the pager's own
            // values come back. Example: pager left 24 and child left 0 give left 0.
            for (int i = 0; i < count; i++) {
                final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets);

                rect.left   =   Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                rect.top    =   Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                rect.right  =   Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                rect.bottom =   Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
            }

            insets = insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
        }

        return insets;
    }
}
