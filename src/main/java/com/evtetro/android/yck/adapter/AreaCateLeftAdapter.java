/*
 * Lists first-level area categories as one text row each, coloring the selected row orange and all
 * others black. The owner moves the highlight through setSelItem and receives row taps through the
 * OnEvent set with setOnItemClickListener. A tap does not change mSelPos by itself, so the caller
 * must call setSelItem for the highlight to follow.
 */
package com.evtetro.android.yck.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.BaseViewHolder;
import com.evtetro.android.yck.databinding.ItemAreaCateLeftBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaCateLeftAdapter extends RecyclerView.Adapter<AreaCateLeftAdapter.ViewHolder> {

    /**
     * Holds the adapter's own list of entries: the constructor and setData add the caller's items
     * here, so later changes to the caller's list are not seen until setData is called again.
     */
    private List<AreaCateOneEntity> mDataList = new ArrayList<>();
    private OnEvent mOnEvent;
    private int mSelPos;    //左侧选中的位置

    public AreaCateLeftAdapter(List<AreaCateOneEntity> list) {
        if(list != null) {
            mDataList.addAll(list);
        }
    }

    public void setData(List<AreaCateOneEntity> list) {
        mDataList.clear();
        if(list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, since both the old and the new selected row must be recolored; with the
     * default of 0, the first row is highlighted before any call.
     */
    public void setSelItem(int sel) {
        mSelPos = sel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAreaCateLeftBinding binding = ItemAreaCateLeftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("UseCompatLoadingForColors")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(mDataList.get(position).name);
        if(position == mSelPos) {
            holder.titleView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.yck_orange_1));

        }else {
            holder.titleView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.yck_black_1));
        }
        // The callback gets the position and entity captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if(mOnEvent != null) {
                mOnEvent.callback(v, position, mDataList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnEvent event) {
        mOnEvent = event;
    }

    class ViewHolder extends BaseViewHolder {
        TextView titleView;

        public ViewHolder(ItemAreaCateLeftBinding binding) {
            super(binding);
            titleView = binding.cateOneName;
        }
    }


}
