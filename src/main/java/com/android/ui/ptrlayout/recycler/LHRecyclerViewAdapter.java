/*
 * Sits between LHRecyclerView and the adapter holding the data, moving every position by one on
 * the way in and every change notice by one on the way out. Rows of the two reserved view types
 * get the header or footer views LHRecyclerView hands over through setHeaderAndFooter, and they
 * never reach the inner adapter's create, bind or lifecycle callbacks. All other rows are passed
 * straight through. Because the inner adapter's notices are re-sent from this wrapper, an observer
 * registered here, such as LHRecyclerView's, also sees every change to the inner data.
 */
package com.android.ui.ptrlayout.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;
import java.util.List;

/**
 * Wraps the adapter of an {@link LHRecyclerView}: position 0 is the list's refresh header, the
 * inner adapter's items follow, and the last position is the load-more footer. The header and
 * footer span the whole row in grid and staggered layouts. The inner adapter's notifications are
 * passed on, shifted past the header.
 */
public class LHRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer are told apart only by these two values, so an inner adapter returning
     * either of them would have its rows built as header or footer.
     */
    static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mHeaderView;
    private View mFooterView;
    /**
     * Non-null only while attached; binding a header or footer uses it to match the params to the
     * current layout manager.
     */
    private RecyclerView mRecyclerView;

    public LHRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Each notice from the inner adapter is re-sent with its start moved past the header, e.g.
        // three items inserted at inner position 0 become an insert of three at position 1.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is re-sent as one item move, both ends shifted by one, e.g. inner 2 to 5
                // becomes 3 to 6.
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * Called by LHRecyclerView when the adapter is set on it.
     */
    void setHeaderAndFooter(View header, View footer) {
        mHeaderView = header;
        mFooterView = footer;
    }

    /**
     * With an empty inner adapter the count is 2, so position 0 is the header and position 1 the
     * footer.
     */
    boolean isHeaderOrFooter(int position) {
        return position == 0 || position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are always counted; LHRecyclerView hides the footer by giving it zero
        // height, not by dropping the row.
        return mInnerAdapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Positions between the ends map to inner position minus one, e.g. position 3 is inner
        // item 2.
        return mInnerAdapter.getItemViewType(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Header and footer have no stable id, so only the inner rows can carry ids.
        return isHeaderOrFooter(position) ? RecyclerView.NO_ID : mInnerAdapter.getItemId(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_REFRESH_HEADER && viewType != TYPE_FOOTER) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        View view = viewType == TYPE_REFRESH_HEADER ? mHeaderView : mFooterView;
        // The view is null when no header or footer was handed over, which happens when no
        // LHRecyclerView set this adapter.
        if (view == null) {
            // Used in a plain RecyclerView: nothing to show.
            view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        // Params are adapted when the holder is created and again on each bind, since the layout
        // manager can change between the two.
        spanWholeRow(view, ((RecyclerView) parent).getLayoutManager());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Gives the header or footer layout params of the layout manager that span the whole row,
     * keeping their height (a holder may come back under another layout manager).
     */
    private static void spanWholeRow(View view, RecyclerView.LayoutManager manager) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is kept across the swap, so the header's one pixel when closed, or its pulled
        // height, survives new params.
        int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
        if (manager instanceof StaggeredGridLayoutManager) {
            // Only staggered params carry a full-span flag; in a grid, the full width comes from
            // the span lookup installed when attached.
            if (!(params instanceof StaggeredGridLayoutManager.LayoutParams)) {
                params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(params);
            }
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        } else if (!(params instanceof RecyclerView.LayoutParams)
                || params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // For linear and grid managers the params are replaced when they are not RecyclerView
            // params, or when they are staggered params left over from an earlier staggered
            // manager.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both bind calls go through the payload version, so the inner adapter always gets its
        // three-argument bind with the inner position.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isHeaderOrFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - 1, payloads);
        } else if (mRecyclerView != null) {
            spanWholeRow(holder.itemView, mRecyclerView.getLayoutManager());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            // The lookup already in place is kept and asked with the inner position, e.g. with 3
            // spans position 0 gets 3 while position 4 gets the inner lookup's answer for item 3.
            GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : inner.getSpanSize(position - 1);
                }
            });
        }
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Holders of the header and footer types were never made by the inner adapter, so its
        // lifecycle callbacks only ever see its own holders.
        if (!isOwn(holder)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwn(holder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwn(holder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    /**
     * The check goes by view type rather than position, since a holder being detached or recycled
     * may no longer have a valid adapter position.
     */
    private boolean isOwn(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        return type == TYPE_REFRESH_HEADER || type == TYPE_FOOTER;
    }
}
