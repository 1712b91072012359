/*
 * Draws a flat list of category names for the right-hand side; tapping a row hands its entity to
 * the callback given to the constructor. setData replaces the whole list and redraws. There is no
 * selection state: every row looks the same and each tap is reported on its own.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.adapter.base.BaseViewHolder;
import com.evtetro.android.yck.databinding.ItemProductRightBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.util.ViewClickUtil;
import com.evtetro.hawaer.qasdk.callback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

public class ProductRightAdapter extends RecyclerView.Adapter<ProductRightAdapter.ViewHolder> {

    private final Context mContext;

    private final List<AreaCateOneEntity> mDataList = new ArrayList<>();
    /**
     * May be null, in which case taps are ignored.
     */
    private CommonCallback<AreaCateOneEntity> mItemClickCallback;

    public ProductRightAdapter(Context context, CommonCallback<AreaCateOneEntity> itemClickCallback) {
        this.mContext = context;
        this.mItemClickCallback = itemClickCallback;
    }

    public void setData(List<AreaCateOneEntity> dataList) {
        this.mDataList.clear();
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductRightBinding viewBinding = ItemProductRightBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaCateOneEntity areaCateOneEntity = mDataList.get(position);
        holder.tvTabTitle.setText(areaCateOneEntity.name);

        // Each bind installs a new listener that captures this row's entity, so a recycled holder
        // always reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickCallback != null) {
                    // Called with 1000 right before the callback, and only when a callback exists,
                    // so taps with no callback pass through untouched.
                    ViewClickUtil.preventViewMultipleClick(view, 1000);
                    mItemClickCallback.onCallback(areaCateOneEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the title text taken from the generated row binding.
     */
    class ViewHolder extends BaseViewHolder {

        public TextView tvTabTitle;

        public ViewHolder(ItemProductRightBinding itemView) {
            super(itemView);
            this.tvTabTitle = itemView.tvTabTitle;
        }
    }
}
