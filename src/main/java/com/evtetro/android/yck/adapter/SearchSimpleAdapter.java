/*
 * Shows a plain list of strings, one text row each; tapping a row passes the tapped string to the
 * OnEvent given to the constructor. setData replaces the whole list and redraws.
 */
package com.evtetro.android.yck.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.util.UIEvent;
import com.evtetro.android.yck.databinding.ItemSearchSimpleBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private, so code in the same package can also reach it; changes made that way skip
     * notifyDataSetChanged unless the caller triggers it.
     */
    List<String> simpleData = new ArrayList<>();
    private OnEvent mCallback;

    public SearchSimpleAdapter(OnEvent mCallback) {
        this.mCallback = mCallback;
    }

    public void setData(List<String> data) {
        this.simpleData.clear();
        if (data != null) {
            this.simpleData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchSimpleBinding dataBinding = ItemSearchSimpleBinding.inflate(
                LayoutInflater
                        .from(parent.getContext()), parent, false);
        return new CustomViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = simpleData.get(position);
        ((CustomViewHolder) holder).titleView.setText(item);
        // The click listener is passed through UIEvent.click before it is attached to the row.
        holder.itemView.setOnClickListener(UIEvent.click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // No position is passed, only -1; receivers identify the tapped row by the
                    // string itself.
                    mCallback.callback(v, -1, item);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return simpleData.size();
    }

    /**
     * The cast in onBindViewHolder holds because onCreateViewHolder only ever creates this holder
     * type.
     */
    private class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public CustomViewHolder(ItemSearchSimpleBinding dataBinding) {
            super(dataBinding.getRoot());
            this.titleView = dataBinding.simpleRec;
        }

    }

}
