/*
 * Shows second-level area categories in a sectioned list. Each group header shows the entity's
 * name, with a gray no-data note when it has neither children nor products, and its valueList
 * entries are text items sharing one minimum width. Both headers and items can be tapped; each tap
 * refreshes its group's children and reports to the OnEvent set with setCallback.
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
import com.evtetro.android.yck.util.SpannableBuilderExt;

import java.util.ArrayList;
import java.util.List;

public class AreaCateTwoAdapter extends BaseGroupedAdapter  {

    private List<AreaCateOneEntity> mDataList = new ArrayList<>();
    private OnEvent mOnEvent;
    /**
     * Field initializers run after super(context) returns, so mContext here is whatever the base
     * constructor stored. Example: a 1080-pixel screen with dip2px(60) giving 180 yields (1080 *
     * 0.73 - 180) / 3 = 202.8, truncated to 202.
     */
    private int mWidth = (int) ((UnitUtil.getScreenWidth() * 0.73 - UnitUtil.dip2px(mContext, 60)) / 3);    //Item的宽度

    public AreaCateTwoAdapter(Context context) {
        super(context);
    }

    public void setCallback(OnEvent callback) {
        mOnEvent = callback;
    }

    public void setData(List<AreaCateOneEntity> list) {
        mDataList.clear();
        if(list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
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
        return R.layout.item_area_cate_two;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final AreaCateOneEntity entity = mDataList.get(groupPosition);
        SpannableBuilderExt builder = new SpannableBuilderExt();
        builder.append(entity.name);

        // Both counts must be zero; a header with children but no products, or the reverse, shows
        // only the name.
        if(entity.childCount == 0 && entity.productCount == 0) {    //添加“无数据”文字
            builder.append(mContext.getResources().getString(R.string.area_no_data), R.color.yck_gray_7, 12);
        }

        holder.setText(R.id.name_txt, builder.toSpannable());
        holder.itemView.setOnClickListener(v -> {
            notifyChildrenChanged(groupPosition);   //更改子项状态
            if(mOnEvent != null) {
                // Passing -1 as the index lets the receiver tell a header tap from an item tap,
                // whose index is its place within the group, 0 or more.
                mOnEvent.callback(v, -1, entity);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AreaCateOneEntity childEntity = mDataList.get(groupPosition).valueList.get(childPosition);

        holder.setText(R.id.item_txt, childEntity.name);
        TextView textView = (TextView)holder.getView(R.id.item_txt);
        textView.setMinimumWidth(mWidth);

        holder.itemView.setOnClickListener(v -> {
            notifyChildrenChanged(groupPosition);   //更改子项状态
            if(mOnEvent != null) {
                mOnEvent.callback(v, childPosition, childEntity);
            }
        });
    }
}
