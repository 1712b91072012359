/*
 * Builds an adapter with three fixed groups. It binds every position in turn and checks that
 * headers, children and footers come out group by group. It also checks the range reported when
 * one group's children change. Groups records each bind as a short label, such as "c0.1" for group
 * 0, child 1.
 */
package com.android.ui.sectionlistview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions map to group headers, children and footers in order, and a group's children
 * are redrawn by their own range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BaseGroupedAdapterTest {

    /** Group 0: header + 2 children; group 1: no header, 1 child, footer; group 2: header only. */
    private Groups mAdapter;

    @Before
    public void setUp() {
        mAdapter = new Groups(RuntimeEnvironment.getApplication());
    }

    @Test
    public void positionsWalkTheGroupsInOrder() {
        // Six items: group 0 has a header and 2 children, group 1 has a child and a footer, group
        // 2 has a header.
        assertEquals(6, mAdapter.getItemCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            // A holder is created for each position's own view type and then bound, as
            // RecyclerView would. All three layouts are the same, so any holder fits.
            BaseViewHolder holder = mAdapter.onCreateViewHolder(parent, mAdapter.getItemViewType(position));
            mAdapter.onBindViewHolder(holder, position);
        }
        // Group 1 has no header, so its child comes straight after group 0's children.
        assertEquals(List.of("h0", "c0.0", "c0.1", "c1.0", "f1", "h2"), mAdapter.bound);
        // Position 4, the fifth item, is group 1's footer.
        assertEquals(BaseGroupedAdapter.TYPE_FOOTER, mAdapter.getItemViewType(4));
    }

    @Test
    public void notifyChildrenChangedCoversOnlyThatGroupsChildren() {
        int[] range = new int[2];
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                range[0] = positionStart;
                range[1] = itemCount;
            }
        });
        mAdapter.notifyChildrenChanged(1);
        // Group 1's only child sits at position 3, after h0, c0.0 and c0.1, so the range is 3 with
        // a count of 1.
        assertEquals(3, range[0]);
        assertEquals(1, range[1]);
    }

    private static class Groups extends BaseGroupedAdapter {
        final List<String> bound = new ArrayList<>();
        /**
         * Indexed by group position; group 2 has no children.
         */
        private final int[] mChildren = {2, 1, 0};

        Groups(Context context) {
            super(context);
        }

        @Override
        public int getGroupCount() {
            return 3;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mChildren[groupPosition];
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            // Only group 1 lacks a header.
            return groupPosition != 1;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return groupPosition == 1;
        }

        @Override
        public int getHeaderLayout(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int getChildLayout(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public int getFooterLayout(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            bound.add("h" + groupPosition);
        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            bound.add("c" + groupPosition + "." + childPosition);
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
            bound.add("f" + groupPosition);
        }
    }
}
