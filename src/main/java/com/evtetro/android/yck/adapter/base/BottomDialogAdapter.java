/*
 * Binds a caller's list of strings into ItemBottomDialogBinding rows held by BaseViewHolder,
 * reaching the text view by casting the holder's binding back to its type. The list is kept by
 * reference, not copied, and the callback set with setCallback is read at tap time.
 */
package com.evtetro.android.yck.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.databinding.ItemBottomDialogBinding;

import java.util.List;

/**
 * The rows of a bottom-sheet list: one text per row; a tap reports the row's text and position.
 */
public class BottomDialogAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final List<String> mDataList;
    private ItemCallback mCallback;

    public BottomDialogAdapter(Context context, List<String> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setCallback(ItemCallback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemBottomDialogBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        String text = mDataList.get(position);
        ((ItemBottomDialogBinding) holder.getViewBinding()).tvTitle.setText(text);
        // The listener is rebuilt on each bind so that it captures this row's text. The position
        // is asked of the holder at tap time instead of being captured.
        holder.itemView.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onItemClick(v, text, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Reports the tapped row's text and position.
     */
    public interface ItemCallback {
        void onItemClick(View view, String data, int position);
    }
}
