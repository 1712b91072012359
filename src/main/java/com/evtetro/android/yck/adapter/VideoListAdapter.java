/*
 * Feeds a RecyclerView of videos from a private copy of the list given to setData, binding each
 * row's title and loading its cover with Glide. Each holder records its bound position in
 * mPosition. The click listeners built in the holder's constructor report that position and read
 * the two listener fields at tap time, so listeners can be set or replaced after rows exist.
 */
package com.evtetro.android.yck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Video list rows: a player area (cover and start button, where the shared player is put) and the
 * title. A tap on the player area reports the row and its holder for inline play; a tap elsewhere
 * reports the row only.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * The adapter owns this list: setData clears and refills it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private final List<VideoModel> mDataList = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public VideoListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * A null list empties the adapter. Every row is then redrawn through notifyDataSetChanged,
     * because no finer change is known.
     */
    public void setData(List<VideoModel> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoModel model = mDataList.get(position);
        // Stored so the click lambdas, built once per holder, report the row the holder shows now;
        // a recycled holder gets its new position here.
        holder.mPosition = position;
        holder.titleTxt.setText(model.title);
        // The placeholder image is shown while the cover loads.
        Glide.with(mContext).load(model.coverUrl).placeholder(R.drawable.ic_empty_picture).into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int position, ViewHolder holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout playerContainer;
        public PrepareView prepareView;
        public ImageView thumb;
        public TextView titleTxt;
        /** Position in this adapter's list, set on bind (the wrapping adapter adds its own rows). */
        public int mPosition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playerContainer = itemView.findViewById(R.id.player_container);
            prepareView = itemView.findViewById(R.id.prepare_view);
            // thumb is looked up inside prepareView, not the row root, so in the layout it must be
            // a child of the prepare view.
            thumb = prepareView.findViewById(R.id.thumb);
            titleTxt = itemView.findViewById(R.id.title_txt);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mPosition);
                }
            });
            // A tap that prepareView consumes does not reach the row's listener, so one tap never
            // fires both callbacks.
            prepareView.setOnClickListener(v -> {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition, this);
                }
            });
        }
    }
}
