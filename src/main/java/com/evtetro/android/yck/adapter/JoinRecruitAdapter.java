/*
 * Lists job openings as rows that expand to show responsibilities and requirements when tapped and
 * collapse on the next tap. Expansion is remembered per adapter position in mExpandMap, so a
 * recycled holder is rebound to the right state. A tap flips the views directly rather than asking
 * the list to rebind.
 */
package com.evtetro.android.yck.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.BaseViewHolder;
import com.evtetro.android.yck.data.model.RecruitModel;
import com.evtetro.android.yck.databinding.ItemRecruitBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinRecruitAdapter extends RecyclerView.Adapter<JoinRecruitAdapter.ViewHolder> {

    private List<RecruitModel> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Keys are positions as strings, and a missing key means collapsed. setData does not clear
     * this map, so an index expanded before a reload stays expanded for whatever row lands there.
     */
    private Map<String, Boolean> mExpandMap = new HashMap<>();

    public JoinRecruitAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<RecruitModel> list) {
        mDataList.clear();
        if(list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecruitBinding binding = ItemRecruitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RecruitModel model = mDataList.get(position);
        if(model != null) {
            holder.tvTitle.setText(model.title);
            holder.tvAddress.setText(model.workplace);
            holder.tvPublishTime.setText(model.publishTime);
            holder.tvResponsibility.setText(model.responsibilities);
            holder.tvRequirements.setText(model.requirements);
        }

        // Boolean.TRUE.equals treats the null from a missing key as false, so a row that was never
        // tapped starts collapsed.
        boolean expanded = Boolean.TRUE.equals(mExpandMap.get(String.valueOf(position)));
        holder.llRecruitDesc.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.ivArrow.setImageResource(expanded ? R.drawable.ic_recruit_arrow_bottom : R.drawable.ic_recruit_arrow_right);

        // A new listener is set on each bind, so the captured position is the one this holder now
        // shows. It reads the map at tap time rather than using expanded, so repeated taps
        // alternate.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean show = !Boolean.TRUE.equals(mExpandMap.get(String.valueOf(position)));
                holder.llRecruitDesc.setVisibility(show ? View.VISIBLE : View.GONE);
                holder.ivArrow.setImageResource(show ? R.drawable.ic_recruit_arrow_bottom : R.drawable.ic_recruit_arrow_right);

                // Storing the new state is what lets it survive scrolling: without it, the next
                // bind of this position would collapse the row again.
                mExpandMap.put(String.valueOf(position), show);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends BaseViewHolder {
        public TextView tvTitle;
        public TextView tvAddress;
        public TextView tvPublishTime;
        public TextView tvResponsibility;
        public TextView tvRequirements;
        public LinearLayout llRecruitDesc;
        public ImageView ivArrow;

        public ViewHolder(ItemRecruitBinding binding) {
            super(binding);
            ivArrow = binding.ivArrow;
            llRecruitDesc = binding.llRecruitDesc;
            tvTitle = binding.tvTitle;
            tvAddress = binding.tvAddress;
            tvPublishTime = binding.tvPublishTime;
            tvResponsibility = binding.tvResponsibility;
            tvRequirements = binding.tvRequirements;
        }
    }
}
