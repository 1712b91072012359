/*
 * Shows a paged, pull-to-refresh list of videos held by VideoListViewModel and plays them inline
 * with one shared VideoView that is moved into the tapped row's player container. A row click
 * opens the detail screen with the model in a bundle, while a click on a row's child starts inline
 * play. Observers on the view model's LiveData fill the adapter and switch the no-more, empty and
 * error holders. mCurPos tracks the playing row, with -1 meaning none. The player is released on
 * pause, before switching rows, and when its row scrolls off screen unless it is full screen.
 */
package com.evtetro.android.yck.activity.ui.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.fragment.BaseFragment;
import xyz.doikki.videocontroller.component.GestureView;
import com.evtetro.android.videoplayer.PortraitWhenFullScreenController;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.VideoListAdapter;
import com.evtetro.android.yck.data.model.VideoModel;
import com.evtetro.android.yck.databinding.FragmentVideoListBinding;
import com.evtetro.android.yck.util.Util;

public class VideoListFragment extends BaseFragment {

    private VideoListViewModel mViewModel;
    private FragmentVideoListBinding mBinding;
    private LinearLayoutManager mLinearLayoutManager;
    private VideoListAdapter mAdapter;

    /**
     * A single player instance is reused for every row, so only one video plays at a time.
     */
    protected VideoView mVideoView;
    protected PortraitWhenFullScreenController mController;
    protected int mCurPos = -1;
    /**
     * Set only by the idle listener, to the row that was playing just before the player went idle.
     */
    protected int mLastPos = mCurPos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVideoListBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        // The field guard means the first page is requested only once per fragment instance; when
        // the view is recreated, for example after returning from the detail screen, the existing
        // LiveData is simply observed again.
        if (null == mViewModel) {
            mViewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
            mViewModel.apiGetVideoList();
        }

        initToolBar(-1, mContext.getResources().getString(R.string.video_list_title), "", null);
        initVideoView();
        initView();

        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment leaves the foreground, including navigation to the
        // detail screen, and resets mCurPos so the same row can be started again later.
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume() is an empty hook, so playback is not restarted automatically on resume.
        resume();
    }

    @Override
    protected void onNetErrClick() {
        mViewModel.apiGetVideoList();
    }

    @Override
    protected void onEmptyDataClick() {
        mViewModel.apiGetVideoList();
    }

    /**
     * 初始化VideoView
     */
    protected void initVideoView() {
        mVideoView = new VideoView(mContext);
        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态，空闲时移出列表项
                if (playState == VideoView.STATE_IDLE) {
                    removeViewFromParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new PortraitWhenFullScreenController(mContext);
        mController.addControlComponent(new VodControlView(mContext));
        mController.addControlComponent(new GestureView(mContext));
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    private void removeViewFromParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        // Only a FrameLayout parent is handled; rows host the player in player_container, which is
        // looked up as a FrameLayout further down.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rv.setLayoutManager(mLinearLayoutManager);
        mAdapter = new VideoListAdapter(mContext);
        mAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes the LiveData list directly, so the adapter rows
                // must line up one to one with that list.
                VideoModel videoModel = mViewModel.getDataList().getValue().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoModel", videoModel);
                Navigation.findNavController(mBinding.rv).navigate(R.id.navigation_video_detail, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new VideoListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, VideoListAdapter.ViewHolder viewHolder) {
                startPlay(position, viewHolder);
            }
        });

        mBinding.rv.setAdapter(new LHRecyclerViewAdapter(mAdapter));
        mBinding.rv.disableLoadMoreAdvanced();
        mBinding.rv.setOnLoadMoreListener(() -> {
            // Once the loaded count reaches the server total, hasMore is false and further
            // scrolling sends no request.
            if (mViewModel.hasMore()) {
                mViewModel.apiGetVideoList();
            }
        });
        mBinding.rv.setOnRefreshListener(() -> {
            doRefresh();
        });

        mBinding.rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view != null) {
                    FrameLayout frameLayout = view.findViewById(R.id.player_container);
                    if (frameLayout != null) {
                        View v = frameLayout.getChildAt(0);
                        // The player is released only when the detached row holds the shared
                        // player; during full-screen playback it keeps playing even if its row
                        // scrolls away.
                        if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                            releaseVideoView();
                        }
                    }
                }
            }
        });

        mViewModel.getDataList().observe(getViewLifecycleOwner(), videoModels -> {
            mAdapter.setData(videoModels);
            // The no-more footer follows hasMore; for example, 25 of 25 rows loaded sets no-more
            // to true.
            if (mViewModel.hasMore()) {
                mBinding.rv.setNoMore(false);
            } else {
                mBinding.rv.setNoMore(true);
            }
        });
        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                hideHolderView(mRootView);
            }
        });
        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), aBoolean -> {
            showEmptyHolder(aBoolean, mRootView);
            setHolderViewHint(Util.getResourceString(mContext, R.string.empty_data), mRootView);
        });
        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), aBoolean -> {
            showNetErrHolder(aBoolean, mRootView);
        });
    }

    protected void resume() {

    }

    protected void startPlay(int position, VideoListAdapter.ViewHolder viewHolder) {
        // Tapping the row that is already playing does nothing.
        if (mCurPos == position) return;
        // Releasing first resets mCurPos, and the idle listener then detaches the player from the
        // old row.
        if (mCurPos != -1) {
            releaseVideoView();
        }

        VideoModel videoModel = mViewModel.getDataList().getValue().get(position);
        mVideoView.setUrl(videoModel.videoUrl); //设置视频地址

        // If the row is not laid out, the method returns without playing; the URL is already set
        // but mCurPos keeps its -1.
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (null == itemView) return;
        mController.addControlComponent(viewHolder.prepareView, true);
        // A view can have only one parent, so the player must leave its previous container before
        // addView, which would otherwise throw.
        removeViewFromParent(mVideoView);
        // Index 0 places the player beneath the container's other children.
        viewHolder.playerContainer.addView(mVideoView, 0);
        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        getVideoViewManager().add(mVideoView, "list");
        mVideoView.start(); //开始播放，不调用则不自动播放

        // mCurPos is set only after playback starts, so early returns leave it unchanged.
        mCurPos = position;
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    //======== 列表滚动释放 播放器相关 ===============
    private void releaseVideoView() {
        // 释放播放器，如果全屏播放则退出全屏，恢复竖屏，当前播放位置置为-1
        mVideoView.release();
        // Because the controller may rotate the screen, releasing also leaves full screen and
        // forces portrait, so the list is never left in landscape.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }
    //========       END       ===============

    private void doRefresh() {
        // Clearing the page data makes getPageIndex return 1 and makes the success callback
        // replace the list instead of appending; refreshComplete runs immediately, before the
        // request finishes.
        mViewModel.clearPageData();
        mAdapter.notifyDataSetChanged();
        mViewModel.apiGetVideoList();
        mBinding.rv.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
