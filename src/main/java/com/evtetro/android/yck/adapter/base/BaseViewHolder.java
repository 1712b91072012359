package com.evtetro.android.yck.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewHolder around a ViewBinding: the binding's root is the item view, and the binding stays
 * reachable for onBindViewHolder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final ViewBinding mViewBinding;

    public BaseViewHolder(@NonNull ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        mViewBinding = viewBinding;
    }

    public ViewBinding getViewBinding() {
        return mViewBinding;
    }
}
