/*
 * Shows one video passed in the fragment arguments under "videoModel": it fills the title and
 * content text and, when the model has a video URL, attaches a standard controller to the player
 * and starts playback at once. The arguments are read before initView runs, because initView
 * depends on them. The player is released in onDestroyView before the binding is dropped.
 */
package com.evtetro.android.yck.activity.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetro.android.fragment.BaseFragment;
import xyz.doikki.videocontroller.StandardVideoController;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.VideoModel;
import com.evtetro.android.yck.databinding.FragmentVideoDetailBinding;

public class VideoDetailFragment extends BaseFragment {
    private FragmentVideoDetailBinding mBinding;
    private VideoModel mVideoModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVideoDetailBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        if (getArguments() != null) {
            // The key must match the one the list fragment puts in its bundle; with no arguments
            // mVideoModel stays null and initView leaves the screen unfilled.
            mVideoModel = (VideoModel) getArguments().getSerializable("videoModel");
        }

        initToolBar(0, mContext.getResources().getString(R.string.video_detail_title), "", null);
        initView();

        return mRootView;
    }

    private void initView() {
        if (mVideoModel != null) {
            // A null or empty title becomes "" so the controller's default title component always
            // gets a non-null string.
            String title = TextUtils.isEmpty(mVideoModel.title) ? "" : mVideoModel.title;
            mBinding.titleTxt.setText(mVideoModel.title);
            mBinding.contentTxt.setText(mVideoModel.content);

            // Without a URL no controller is attached and start is never called, so the player
            // stays idle.
            if (!TextUtils.isEmpty(mVideoModel.videoUrl)) {
                StandardVideoController controller = new StandardVideoController(getActivity());
                controller.addDefaultControlComponent(title, false);
                mBinding.player.setVideoController(controller);
                mBinding.player.setUrl(mVideoModel.videoUrl);
                mBinding.player.start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here stops playback and frees the player when the view goes away, for example
        // on back navigation, before the binding reference is cleared.
        if (mBinding.player != null) {
            mBinding.player.release();
        }
        mBinding = null;
    }
}
