/*
 * Draws the left-hand column of category tabs and keeps exactly one of them highlighted. setData
 * replaces the list and selects the first row whenever the new list is non-empty, without firing
 * the callback. Tapping a row moves the selection there, redraws every row so the old highlight is
 * cleared, and then hands that row's entity to the callback given to the constructor. The selected
 * row gets a visible marker, black text and a white background; all other rows are grey.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.BaseViewHolder;
import com.evtetro.android.yck.databinding.ItemProductLeftBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.hawaer.qasdk.callback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

public class ProductLeftAdapter extends RecyclerView.Adapter<ProductLeftAdapter.ViewHolder> {

    private final Context mContext;

    private final List<AreaCateOneEntity> mDataList = new ArrayList<>();
    private final CommonCallback<AreaCateOneEntity> mSelectedCallback;

    /**
     * -1 means no row is selected; it stays -1 until setData receives a non-empty list.
     */
    private int mSelectedPosition = -1;

    public ProductLeftAdapter(Context context,
                              CommonCallback<AreaCateOneEntity> selectedCallback) {
        this.mContext = context;
        this.mSelectedCallback = selectedCallback;
    }

    public void setData(List<AreaCateOneEntity> dataList) {
        this.mDataList.clear();
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }

        // A non-empty list always resets the selection to the first row. An empty list leaves the
        // old index in place, but no row can match it because the item count is then zero.
        if (mDataList.size() > 0) {
            mSelectedPosition = 0;
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductLeftBinding viewBinding = ItemProductLeftBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaCateOneEntity areaCateOneEntity = mDataList.get(position);
        holder.tvTabTitle.setText(areaCateOneEntity.name);

        // Both branches set all three attributes, because a recycled holder still carries the
        // styling of the row it last showed.
        if (position == mSelectedPosition) {
            holder.ivTabSelected.setVisibility(View.VISIBLE);
            holder.tvTabTitle.setTextColor(mContext.getColor(R.color.text_black));
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.white));
        } else {
            holder.ivTabSelected.setVisibility(View.GONE);
            holder.tvTabTitle.setTextColor(mContext.getColor(R.color.color_737373));
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.color_E8E9EB));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A full refresh is needed because the previously selected row must also be
                // redrawn without its highlight. Tapping the row that is already selected still
                // redraws the list and fires the callback again.
                mSelectedPosition = position;
                notifyDataSetChanged();
                if (mSelectedCallback != null) {
                    mSelectedCallback.onCallback(areaCateOneEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the marker image and title text taken from the generated row binding.
     */
    class ViewHolder extends BaseViewHolder {

        public ImageView ivTabSelected;
        public TextView tvTabTitle;

        public ViewHolder(ItemProductLeftBinding itemView) {
            super(itemView);
            this.ivTabSelected = itemView.ivTabSelected;
            this.tvTabTitle = itemView.tvTabTitle;
        }
    }
}
