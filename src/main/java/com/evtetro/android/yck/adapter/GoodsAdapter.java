/*
 * Shows goods rows with name, description, browse and claim counts, and a download-file text with
 * a PDF icon. Rows are copied in at construction or through setData. The OnEvent passed to the
 * constructor receives two kinds of taps, told apart by the number in its index argument rather
 * than by a list position.
 */
package com.evtetro.android.yck.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.ItemGoodsBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsInfo> mDataList = new ArrayList<>();
    private OnEvent mCallback;

    public GoodsAdapter(Context context, List<GoodsInfo> list, OnEvent event) {
        mContext = context;
        if(list != null) {
            mDataList.addAll(list);
        }
        mCallback = event;
    }

    public void setData(List<GoodsInfo> list) {
        mDataList.clear();
        if(list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoodsBinding binding = ItemGoodsBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        GoodsInfo model = mDataList.get(pos);
        holder.goodNameTxt.setText(model.goodsname);
        holder.descTxt.setText(model.goodsDesc);
        holder.browseCountsTxt.setText(String.valueOf(model.browseCounts));
        holder.claimCountsTxt.setText(String.valueOf(model.claimCounts));
        // The row's view carries its model as a tag, so code holding only the view can recover the
        // GoodsInfo.
        holder.itemView.setTag(model);

        // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic size,
        // so setBounds to a 16dp square must come before it.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_file_pdf);
        int size = UnitUtil.dip2px(16);
        drawable.setBounds(0, 0, size, size);
        holder.downloadFileTxt.setCompoundDrawables(drawable, null, null, null);
        holder.downloadFileTxt.setOnClickListener(v-> {
            if(mCallback != null) {
                // 2 means the download text was tapped, and the row tap below sends 1, so a
                // receiver switches on this value, not on pos.
                mCallback.callback(v, 2, model);
            }
        });

        holder.itemView.setOnClickListener(v-> {
            if(mCallback != null) {
                mCallback.callback(v, 1, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the five text views of one row, taken from the binding once when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {
        TextView goodNameTxt;
        TextView claimCountsTxt;
        TextView browseCountsTxt;
        TextView descTxt;
        TextView downloadFileTxt;

        public ViewHolder(ItemGoodsBinding binding) {
            super(binding.getRoot());
            goodNameTxt = binding.goodNameTxt;
            descTxt = binding.goodDescTxt;
            downloadFileTxt = binding.downloadFileDtxt;
            claimCountsTxt = binding.claimCountsTxt;
            browseCountsTxt = binding.browseCountsTxt;
        }
    }
}
