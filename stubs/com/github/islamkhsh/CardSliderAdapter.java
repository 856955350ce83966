/*
 * Stand-in for the card slider library's com.github.islamkhsh.CardSliderAdapter (the library is
 * not served): the adapter of a CardSliderViewPager's cards; a subclass binds each card in
 * bindItem.
 */
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract void bindItem(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }
}
