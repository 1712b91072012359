/*
 * Flattens a list of groups into one row list and finds each row by walking the groups from the
 * first, subtracting each part's size until the position falls inside a header, the children or a
 * footer. That walk, in locate, serves both getItemViewType and onBindViewHolder, so each call
 * costs time in proportion to the groups before the row. Subclasses supply only counts, flags,
 * layouts and binding; the layout getters receive just the view type constant, so every header
 * shares one layout, as do all children and all footers.
 */
package com.android.ui.sectionlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter for a list of groups. Each group is laid out as its header (if it has one), its
 * children, then its footer (if it has one); subclasses describe the groups and bind each part.
 * Positions are worked out from the counts every time, so a plain notifyDataSetChanged() after
 * the data changes is enough.
 */
public abstract class BaseGroupedAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * onCreateViewHolder treats any type other than header or footer as a child.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;

    protected Context mContext;

    public BaseGroupedAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public boolean hasFooter(int groupPosition) {
        return false;
    }

    public abstract int getHeaderLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    /**
     * Zero is not a layout resource, so a subclass whose hasFooter returns true must also override
     * this.
     */
    public int getFooterLayout(int viewType) {
        return 0;
    }

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public int getItemCount() {
        // E.g. group 0 with a header and two children plus group 1 with a header and no children
        // gives 3 + 1 = 4 rows.
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += sizeOfGroup(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // at[1] is the group and at[2] the child within it, so the subclass binds by group and
        // child, not by adapter position.
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[1]);
        } else if (at[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[1]);
        } else {
            onBindChildViewHolder(holder, at[1], at[2]);
        }
    }

    /**
     * Redraws the children of a group.
     */
    public void notifyChildrenChanged(int groupPosition) {
        // The footer needs no counting, since a group's children come before its footer.
        int count = getChildrenCount(groupPosition);
        // Nothing is notified for an empty group or a group number past the last.
        if (groupPosition < getGroupCount() && count > 0) {
            // The first child follows the group's own header and all earlier groups' rows, e.g.
            // group 0 with a header and three children puts group 1's first child at 1 + 4 = 5
            // when group 1 has a header.
            int start = (hasHeader(groupPosition) ? 1 : 0);
            for (int group = 0; group < groupPosition; group++) {
                start += sizeOfGroup(group);
            }
            notifyItemRangeChanged(start, count);
        }
    }

    private int sizeOfGroup(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /**
     * Maps an adapter position to {type, group, child}; child is -1 for a header or footer.
     */
    private int[] locate(int position) {
        // E.g. group 0 with a header and two children, group 1 with a header, one child and a
        // footer: position 4 loses 1 and 2 in group 0, then 1 for group 1's header, leaving 0, so
        // it is group 1's child 0.
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            if (hasHeader(group)) {
                if (position == 0) {
                    return new int[]{TYPE_HEADER, group, -1};
                }
                position--;
            }
            int children = getChildrenCount(group);
            if (position < children) {
                return new int[]{TYPE_CHILD, group, position};
            }
            position -= children;
            if (hasFooter(group)) {
                if (position == 0) {
                    return new int[]{TYPE_FOOTER, group, -1};
                }
                position--;
            }
        }
        // Reached for positions at or past getItemCount(); the number in the message is what is
        // left after subtracting every group, not the position asked for.
        throw new IndexOutOfBoundsException("No item at position " + position + " past the groups");
    }
}
