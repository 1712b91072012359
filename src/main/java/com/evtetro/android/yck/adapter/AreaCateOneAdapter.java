/*
 * Shows area categories as groups in a sectioned list. Each AreaCateOneEntity gives a header with
 * its name, and the entries of its valueList become square image tiles with a caption, each a
 * third of the screen width less 50dp. Data enters through setData. A tile tap refreshes its group
 * and then reports the child to the OnEvent set with setCallback.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ui.sectionlistview.BaseGroupedAdapter;
import com.android.ui.sectionlistview.BaseViewHolder;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.util.ImageUtil;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.entity.AreaCateOneEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaCateOneAdapter extends BaseGroupedAdapter  {

    private List<AreaCateOneEntity> mDataList = new ArrayList<>();
    private OnEvent mOnEvent;
    /**
     * Side length of each tile in pixels, fixed once in the constructor: on a 1080-pixel-wide
     * screen where dip2px(50) gives 150, it is (1080 - 150) / 3 = 310.
     */
    private int imgWidth = 0;

    public AreaCateOneAdapter(Context context) {
        super(context);
        imgWidth = (UnitUtil.getScreenWidth() - UnitUtil.dip2px(50)) / 3;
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
        // Every group's valueList must be non-null, since it is read here for the child count and
        // again in onBindChildViewHolder.
        return mDataList.get(groupPosition).valueList.size();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_textview;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_area_cate_one;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final AreaCateOneEntity entity = mDataList.get(groupPosition);
        holder.setText(R.id.name_txt, entity.name);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AreaCateOneEntity childEntity = mDataList.get(groupPosition).valueList.get(childPosition);

        TextView nameTxt = (TextView)holder.getView(R.id.item_txt);
        holder.setText(R.id.item_txt, childEntity.name);
        ImageView img = (ImageView)holder.getView(R.id.item_img);
        ImageUtil.loadToImageViewC(childEntity.imgUrl, R.drawable.ic_empty, img, UnitUtil.dip2px(8));

        RelativeLayout relativeLayout = (RelativeLayout)holder.getView(R.id.item);

        ViewGroup.LayoutParams item_lp = relativeLayout.getLayoutParams();
        ViewGroup.LayoutParams img_lp = img.getLayoutParams();
        ViewGroup.LayoutParams nameTxt_lp = nameTxt.getLayoutParams();

        // The outer item and the image are set to imgWidth in both directions and the caption only
        // in width, so every tile is the same square whatever the image's own size.
        item_lp.width = imgWidth;
        item_lp.height = imgWidth;

        img_lp.width = imgWidth;
        img_lp.height = imgWidth;

        nameTxt_lp.width = imgWidth;

        // The index passed on is childPosition, the place inside the group, so a receiver must use
        // the entity, not the index, to tell tiles of different groups apart.
        holder.itemView.setOnClickListener(v -> {
            notifyChildrenChanged(groupPosition);   //更改子项状态
            if(mOnEvent != null) {
                mOnEvent.callback(v, childPosition, childEntity);
            }
        });
    }
}
