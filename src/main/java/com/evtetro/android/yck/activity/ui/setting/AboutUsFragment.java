/*
 * Shows a plain about screen: onCreateView inflates the view binding, sets the toolbar title, then
 * fills in the app name and a version line built from the version_v format string with
 * AppUtil.getVersionName() as its argument; onDestroyView drops the binding.
 */
package com.evtetro.android.yck.activity.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.utils.AppUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.FragmentAboutusBinding;

public class AboutUsFragment extends BaseFragment {

    FragmentAboutusBinding mBinding;

    public AboutUsFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentAboutusBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        initToolBar(0,mContext.getResources().getString(R.string.about_us_title),"",null);

        initView();

        return mRootView;
    }

    private void initView() {

        mBinding.appnameTxt.setText(mContext.getResources().getString(R.string.app_name));
        mBinding.versionTxt.setText(mContext.getResources().getString(R.string.version_v, AppUtil.getVersionName()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone, because the fragment instance can outlive
        // its view.
        mBinding = null;
    }
}
