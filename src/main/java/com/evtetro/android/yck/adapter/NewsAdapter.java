/*
 * Lists news items with title, summary, publish time, browse count and a rounded cover image,
 * adding a 15dp top margin to the first row. Each holder records the position it was last bound
 * to. Tapping a row looks the item up by that position, adds one to its browse count, redraws the
 * list and navigates to the news detail destination with the item in the arguments. The shared
 * newsModel field is overwritten by every bind and every tap, so it holds only whichever item was
 * touched last.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.util.ImageUtil;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.base.BaseViewHolder;
import com.evtetro.android.yck.data.model.NewsModel;
import com.evtetro.android.yck.databinding.ItemNewsBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<NewsModel> mDataList = new ArrayList<>();
    private Context mContext;
    private NewsModel newsModel;

    public NewsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewsModel> list) {
        mDataList.clear();
        if(list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNewsBinding itemBinding = ItemNewsBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the first item gets the extra 15dp top margin; other items reset it, because a
        // recycled holder may carry it. The item's layout params must be MarginLayoutParams, or
        // the cast throws.
        if(position == 0) { //资讯第一个Item
            ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).topMargin = UnitUtil.dip2px(15);
        } else {
            ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).topMargin = 0;
        }
        newsModel = mDataList.get(position);
        holder.tvNewsTitle.setText(newsModel.title);
        holder.tvNewsSummary.setText(newsModel.summary);
        holder.tvPublishTime.setText(newsModel.publishTime);
        holder.tvBrowseCounts.setText(String.valueOf(newsModel.browseCounts));
        // Stored so onClick, which is set once in the constructor, knows which item this recycled
        // holder now shows.
        holder.position = position;
        int radius = UnitUtil.dip2px(5);
        // The corner radius passed with the cover is 5dp converted to pixels.
        ImageUtil.loadToImageViewC(newsModel.coverUrl, R.drawable.ic_empty_picture, holder.ivNewsCover, radius);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends BaseViewHolder implements View.OnClickListener {

        public TextView tvSeeMore;
        public ImageView ivNewsCover;
        public TextView tvNewsTitle;
        public TextView tvNewsSummary;
        public TextView tvPublishTime;
        public TextView tvBrowseCounts;
        /**
         * Adapter position from the latest onBindViewHolder; it is 0 until the first bind.
         */
        public int position;

        public ViewHolder(ItemNewsBinding binding) {
            super(binding);
            tvSeeMore = binding.tvSeeMore;
            ivNewsCover = binding.ivNewsCover;
            tvNewsTitle = binding.tvNewsTitle;
            tvNewsSummary = binding.tvNewsSummary;
            tvPublishTime = binding.tvPublishTime;
            tvBrowseCounts = binding.tvBrowseCounts;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            newsModel = mDataList.get(position);

            if(newsModel != null) {
                // The increment changes the model held in mDataList, and notifyDataSetChanged
                // rebinds all rows so the new count shows before the screen changes.
                newsModel.browseCounts = (newsModel.browseCounts + 1);
                notifyDataSetChanged();
                Bundle bundle = new Bundle();
                // The key is the NewsModel class name, which the detail destination must use to
                // read the item back; NewsModel must be Serializable for this call to compile.
                bundle.putSerializable(NewsModel.class.getName() , newsModel);
                Navigation.findNavController(view).navigate(R.id.navigation_news_detail, bundle);
            }
        }
    }
}
