/*
 * Shows a single news item. It first renders the NewsModel passed in the fragment arguments, then
 * renders again once the full detail arrives from NewsDetailViewModel. Both renders run through
 * the one LiveData observer, which calls doRefresh for every new value, so the local copy and the
 * fetched copy share the same drawing path.
 */
package com.evtetro.android.yck.activity.ui.news;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.util.ImageUtil;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.NewsModel;
import com.evtetro.android.yck.databinding.FragmentNewsDetailBinding;
import com.evtetro.android.yck.util.MImageGetterUtils;

/**
 * @Description: 新闻详情
 */
public class NewsDetailFragment extends BaseFragment {

    private NewsDetailViewModel mViewModel;
    private FragmentNewsDetailBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated before the ViewModel and toolbar are set up, because mRootView
        // must exist for the base class helpers.
        mBinding = FragmentNewsDetailBinding.inflate(inflater,container,false);
        mRootView = mBinding.getRoot();

        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(NewsDetailViewModel.class);
        }

        initToolBar(0, mContext.getResources().getString(R.string.news_detail),"",null);
        initView();
        loadData();
        return mRootView;
    }

    private void initView() {
        // Tied to the view lifecycle, so the observer is removed in onDestroyView before mBinding
        // is nulled, and doRefresh never touches a null binding.
        mViewModel.getData().observe(getViewLifecycleOwner(), new Observer<NewsModel>() {
            @Override
            public void onChanged(NewsModel newsModel) {
                doRefresh();
            }
        });
    }

    private void loadData() {
        Bundle extras = this.getArguments();
        if (extras != null) {
            // The model is stored under its class name as the key, so the caller must use
            // NewsModel.class.getName() when building the arguments. Without arguments or a model,
            // nothing is shown and no request is made.
            NewsModel newsModel = (NewsModel) extras.getSerializable(NewsModel.class.getName());
            if (newsModel != null) {
                // Setting the value first gives an immediate render from the list data, and
                // apiGetNewsDetail replaces it when the detail response arrives.
                mViewModel.getData().setValue(newsModel);
                mViewModel.apiGetNewsDetail(newsModel.id);
            }
        }
    }

    private void doRefresh() {
        NewsModel newsModel = mViewModel.getData().getValue();
        if (newsModel == null)return;
        String title = newsModel.title;
        String summary = newsModel.summary;
        String content = newsModel.content;
        String publishTime = newsModel.publishTime;
        String coverUrl = newsModel.coverUrl;
        mBinding.tvNewsTitle.setText(title);
        mBinding.tvPublishTime.setText(publishTime);
        // Plain summary text is used only when there is no HTML content. Otherwise the content is
        // parsed as HTML, and MImageGetterUtils loads inline images into tvNewsSummary.
        if(TextUtils.isEmpty(content)){
            mBinding.tvNewsSummary.setText(summary);
        }else {
            mBinding.tvNewsSummary.setText(Html.fromHtml(content, new MImageGetterUtils(mContext, mBinding.tvNewsSummary), null));
        }

        // The cover falls back to ic_empty_picture and is drawn with 5dp corners.
        ImageUtil.loadToImageViewC(coverUrl, R.drawable.ic_empty_picture, mBinding.ivNewsCover, UnitUtil.dip2px(5));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

}
