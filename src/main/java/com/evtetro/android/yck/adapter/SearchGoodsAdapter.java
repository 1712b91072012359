/*
 * Lists goods search results, each showing a name, a description and a download label with a PDF
 * icon on its left. Data comes from the constructor or setData. Both tap targets report through
 * the single OnEvent given to the constructor, told apart by the code they pass: 2 for the
 * download label, 1 for the rest of the row, each with the row's GoodsInfo.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.ItemSearchGoodsBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsInfo> mDataList = new ArrayList<>();
    private OnEvent mCallback;

    public SearchGoodsAdapter(Context mContext, List<GoodsInfo> dataList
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
        ItemSearchGoodsBinding viewBinding = ItemSearchGoodsBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsInfo goodsInfo = mDataList.get(position);
        holder.goodNameTxt.setText(goodsInfo.goodsname);
        holder.descTxt.setText(goodsInfo.goodsDesc);

        // setCompoundDrawables draws the drawable at its own bounds, so without setBounds the icon
        // would have zero size and not appear; here it is a 16dp square, e.g. 48px on a density-3
        // screen.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_file_pdf);
        int size = UnitUtil.dip2px(16);
        drawable.setBounds(0, 0, size, size);
        holder.downloadFileTxt.setCompoundDrawables(drawable, null, null, null);

        // 2: file download, 1: item click
        holder.downloadFileTxt.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.callback(view, 2, goodsInfo);
            }
        });

        // The download label has its own click listener, so a tap on it is consumed there and
        // reports only code 2, never code 1.
        holder.itemView.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.callback(view, 1, goodsInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the three text views; the binding names differ from these field names, e.g. descTxt
     * comes from goodDescTxt.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView goodNameTxt;
        TextView descTxt;
        TextView downloadFileTxt;

        public ViewHolder(ItemSearchGoodsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.goodNameTxt = viewBinding.goodNameTxt;
            this.descTxt = viewBinding.goodDescTxt;
            this.downloadFileTxt = viewBinding.downloadFileDtxt;
        }
    }
}
