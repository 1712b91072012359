/*
 * Shows a list of goods as single-choice rows, each with a name, a description and a check icon.
 * Data comes from the constructor or setData. Tapping a row makes it the selected one and redraws
 * the list so only that row shows the red check. The dialog's caller reads the choice through
 * getSelectedGoodsInfo, which shows a toast and returns null if nothing has been picked.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.ItemDialogSimplesGoodsBinding;
import com.evtetro.hawaer.qasdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SamplesDialogAdapter extends RecyclerView.Adapter<SamplesDialogAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsInfo> mDataList = new ArrayList<>();
    private OnEvent mCallback;

    /**
     * -1 means nothing picked. setData does not reset it, so after loading a shorter list the
     * index can point past the end; e.g. index 4 with a new 3-item list leads getSelectedGoodsInfo
     * to return null without a toast.
     */
    private int mSelectedPosition = -1;

    public SamplesDialogAdapter(Context mContext, List<GoodsInfo> dataList
            , OnEvent mCallback) {
        this.mContext = mContext;
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }
        this.mCallback = mCallback;

    }

    public void setData(List<GoodsInfo> dataList) {
        this.mDataList.clear();
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDialogSimplesGoodsBinding viewBinding = ItemDialogSimplesGoodsBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsInfo goodsInfo = mDataList.get(position);

        Log.d("evtetro--", "   method mSelectedPosition=" + mSelectedPosition);
        holder.tvGoodsName.setText(goodsInfo.goodsname);
        holder.tvGoodsDesc.setText(goodsInfo.goodsDesc);

        // The icon is set on every bind so that a recycled row loses the check it had for its
        // previous position.
        int checkBg = mSelectedPosition == position ? R.drawable.ic_check_red_yes :
            R.drawable.ic_circle_border_gray;
        holder.ivDialogCheck.setImageResource(checkBg);

        holder.itemView.setOnClickListener(view -> {
            // position is captured at bind time; the full refresh redraws the previously checked
            // row without its mark.
            mSelectedPosition = position;

            notifyDataSetChanged();
        });
    }

    /**
     * Three outcomes: nothing picked gives a toast and null, a valid index gives that item, and an
     * index beyond the current list gives null silently.
     */
    public GoodsInfo getSelectedGoodsInfo() {
        if (mSelectedPosition < 0) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_samples_empty);
            return null;
        }

        if (mDataList != null && mDataList.size() > mSelectedPosition) {
            return mDataList.get(mSelectedPosition);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row views taken from the generated binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivDialogCheck;
        ImageView ivGoodsIcon;
        TextView tvGoodsName;
        TextView tvGoodsDesc;


        public ViewHolder(ItemDialogSimplesGoodsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.ivDialogCheck = viewBinding.ivDialogCheck;
            this.ivGoodsIcon = viewBinding.ivGoodsIcon;
            this.tvGoodsName = viewBinding.tvGoodsName;
            this.tvGoodsDesc = viewBinding.tvGoodsDesc;
        }
    }
}
