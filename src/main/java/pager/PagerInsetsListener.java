package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import i2.l0_2;
import i2.q_2;
import i2.z_2;

/**
 * Insets listener for a pager: the returned insets are the smallest ones
 * found among the pager and its children.
 */
public final class PagerInsetsListener implements q_2 {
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
     * The pager's insets are run through z_2.k first. Only when h() is false are they then reduced
     * to the per-side minimum over the children.
     */
    @Override
    public final l0_2 a( View v, l0_2 insets ) {
        insets = z_2.k(v, insets);
        if (!insets.h())
        {
            // The shared Rect has all four sides overwritten on every call, so no value from an
            // earlier call carries over.
            final Rect rect = insetsRect;

            // Start from the pager's own insets
            rect.left   =   insets.d();
            rect.top    =   insets.f();
            rect.right  =   insets.e();
            rect.bottom =   insets.c();

            // Reduce insets per-child
            final int count = pager.getChildCount();

            // Every child is offered the same pager-level insets. With no children the pager's own
            // values come back. Example: pager left 24 and child left 0 give left 0.
            for (int i = 0; i < count; i++) {
                final l0_2 childInsets = z_2.c(pager.getChildAt(i), insets);

                rect.left   =   Math.min(childInsets.d(), rect.left);
                rect.top    =   Math.min(childInsets.f(), rect.top);
                rect.right  =   Math.min(childInsets.e(), rect.right);
                rect.bottom =   Math.min(childInsets.c(), rect.bottom);
            }

            insets = insets.i(rect.left, rect.top, rect.right, rect.bottom);
        }

        return insets;
    }
}
