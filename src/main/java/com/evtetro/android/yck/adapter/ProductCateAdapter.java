/*
 * Shows product categories as grouped sections: each top-level entity becomes a header row with
 * its name, and the entities in its valueList become child cells sized so three fit across the
 * screen. setData replaces the whole list and redraws. Tapping a child redraws that group, then
 * passes the view, the child's index within its group and the child entity to the OnEvent set
 * through setCallback. getChildrenCount reads each group's valueList, so every group needs a
 * non-null one.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.ui.sectionlistview.BaseGroupedAdapter;
import com.android.ui.sectionlistview.BaseViewHolder;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.entity.AreaCateOneEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：产品分类
 */

public class ProductCateAdapter extends BaseGroupedAdapter {
    private int mWidth;

    private List<AreaCateOneEntity> mDataList = new ArrayList<>();

    private OnEvent mOnEvent;

    public ProductCateAdapter(Context context) {
        super(context);
        // Width of one child cell: screen width minus 50dp of total spacing, split three ways,
        // with integer division dropping the remainder; e.g. a 1080px screen where 50dp converts
        // to 150px gives (1080 - 150) / 3 = 310px.
        mWidth = (UnitUtil.getScreenWidth() - UnitUtil.dip2px(mContext, 50)) / 3;
    }

    public void setCallback(OnEvent onEvent) {
        this.mOnEvent = onEvent;
    }

    /**
     * Copies the entries into the adapter's own list; a null argument simply leaves it empty.
     */
    public void setData(List<AreaCateOneEntity> data) {
        this.mDataList.clear();
        if (data != null) {
            this.mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDataList.get(groupPosition).valueList.size();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_textview_two;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_product_cate;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        AreaCateOneEntity entity = mDataList.get(groupPosition);
        TextView txtView = (TextView) holder.getView(R.id.name_txt);
        // Only the left padding is set, 5dp, so the header text is indented; the other sides are
        // forced to zero.
        txtView.setPadding(UnitUtil.dip2px(mContext, 5), 0, 0, 0);
        txtView.setText(entity.name);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AreaCateOneEntity entity = mDataList
                .get(groupPosition).valueList.get(childPosition);
        holder.setText(R.id.item_txt, entity.name);

        TextView itemTxt = (TextView) holder.getView(R.id.item_txt);
        // Writes the width into the existing layout params, so it takes effect on the next layout
        // pass; this relies on the view already having layout params from the inflated row.
        itemTxt.getLayoutParams().width = mWidth;

        // The listener captures groupPosition and childPosition from this bind. childPosition is
        // the index within its group, not a position across the whole list.
        holder.itemView.setOnClickListener(v -> {
            notifyChildrenChanged(groupPosition);
            if (mOnEvent != null) {
                mOnEvent.callback(v, childPosition, entity);
            }
        });
    }
}
