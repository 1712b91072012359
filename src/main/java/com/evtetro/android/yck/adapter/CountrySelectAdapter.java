/*
 * Lists countries with name and code, grouped under section labels that appear only where the
 * label changes. The first row always gets the fixed label "常用". Each later row compares its
 * letters with the row just above it, so the list passed to setData must already keep rows of one
 * letter next to each other. Taps go to the OnEvent passed to the constructor, with the row's
 * position and model.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.adapter.base.BaseViewHolder;
import com.evtetro.android.yck.data.model.CountryModel;
import com.evtetro.android.yck.databinding.ItemCountrySelectBinding;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<CountryModel> mDataList = new ArrayList<>();
    private OnEvent mCallback;

    public CountrySelectAdapter(Context context, OnEvent event) {
        mContext = context;
        mCallback = event;
    }

    public void setData(List<CountryModel> list) {
        mDataList.clear();
        if(list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCountrySelectBinding binding = ItemCountrySelectBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CountryModel model = mDataList.get(position);
        ViewBinding viewBinding = holder.getViewBinding();
        // A holder whose binding is not an ItemCountrySelectBinding is left unbound.
        if(!(viewBinding instanceof ItemCountrySelectBinding)) return;

        ItemCountrySelectBinding binding = (ItemCountrySelectBinding)viewBinding;

        if(position == 0) { //第一个Item特殊处理
            binding.cateTxt.setVisibility(View.VISIBLE);
            binding.cateTxt.setText("常用");
        }
        else {
            // Example: with letters A, A, B the rows show "常用", no label, then B, since the second
            // row matches the first and the third does not. letters must be non-null on every row
            // after the first, as equals is called on it.
            String lastCate = mDataList.get(position - 1).letters;    //上一个Item的分类
            if(model.letters.equals(lastCate)) {    //分类(A,B,C等)相同时，不显示
                binding.cateTxt.setVisibility(View.GONE);
            }else {
                binding.cateTxt.setText(model.letters);
                binding.cateTxt.setVisibility(View.VISIBLE);
            }
        }

        binding.countryName.setText(model.name);
        binding.countryCode.setText(model.code);

        binding.itemLl.setOnClickListener(v-> {
            if(mCallback != null) {
                mCallback.callback(v, position, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
