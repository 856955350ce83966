/*
 * Stand-in for the card slider library's com.github.islamkhsh.CardSliderViewPager (the library is
 * not served): pages through its adapter's cards, one card a page, with a ViewPager2.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class CardSliderViewPager extends FrameLayout {
    private final ViewPager2 pager;

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        // Only FrameLayout reads attrs here, so the library's own slider attributes, such as card
        // scaling or the indicator, have no effect.
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CardSliderAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }
}
