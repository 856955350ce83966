/*
 * Shows exactly one of this list and its empty-state view. Whenever the adapter is replaced, or
 * reports inserts, removals or a full change, one observer recomputes which of the two is visible.
 * Without an empty-state view nothing is toggled.
 */
package com.ixnolor.patos.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView that shows an empty-state view instead of itself while its adapter has no items. */
public class TLRecyclerView extends RecyclerView {
    private View emptyStateView;
    /**
     * Item moves and range changes are not overridden, because they leave the item count the same.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public TLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyStateView(View view) {
        emptyStateView = view;
        updateEmptyState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first, so it can no longer toggle the views after being
        // replaced.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Runs even for a null adapter, which counts as empty and shows the empty-state view.
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (emptyStateView == null) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyStateView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
