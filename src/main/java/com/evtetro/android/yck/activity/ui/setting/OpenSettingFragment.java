/*
 * Lets the user choose one of five rows (home, product, news, video, me) and stores the choice
 * through CacheUtil as the key open_set_home, open_set_product, open_set_news, open_set_video or
 * open_set_me. initView reads the stored key, shows the right-hand mark only on the row whose key
 * matches, and attaches one shared listener to all five rows. A click maps the tapped row to its
 * key, saves it and leaves through onBackEvent, so the marks are redrawn from storage the next
 * time the view is built.
 */
package com.evtetro.android.yck.activity.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.FragmentOpenSettingBinding;
import com.evtetro.android.yck.util.CacheUtil;

public class OpenSettingFragment extends BaseFragment {

    private FragmentOpenSettingBinding mBinding;


    private View.OnClickListener mClick =  new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Starts empty; each of the five rows wired in initView replaces it with its own key
            // before it is saved.
            String openSetStr = "";
            if(view==mBinding.homeTxt){
                openSetStr = "open_set_home";
            }else if(view==mBinding.productTxt){
                openSetStr = "open_set_product";
            }else if(view==mBinding.newsTxt){
                openSetStr = "open_set_news";
            }else if(view==mBinding.videoTxt){
                openSetStr = "open_set_video";
            }else  if(view==mBinding.meTxt){
                openSetStr = "open_set_me";
            }

            CacheUtil.setOpenSet(openSetStr);
            onBackEvent();
        }
    };

    public OpenSettingFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentOpenSettingBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        initToolBar(0,mContext.getResources().getString(R.string.open_set_title),"",null);

        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    private void initView() {

        String openSet = CacheUtil.getOpenSet();
        // One row is marked when the stored key is one of the five; for any other stored value no
        // row is marked.
        mBinding.homeTxt.setRightImgVisible(openSet.equals("open_set_home") ? View.VISIBLE : View.GONE);
        mBinding.productTxt.setRightImgVisible(openSet.equals("open_set_product") ? View.VISIBLE : View.GONE);
        mBinding.newsTxt.setRightImgVisible(openSet.equals("open_set_news") ? View.VISIBLE : View.GONE);
        mBinding.videoTxt.setRightImgVisible(openSet.equals("open_set_video") ? View.VISIBLE : View.GONE);
        mBinding.meTxt.setRightImgVisible(openSet.equals("open_set_me") ? View.VISIBLE : View.GONE);

        mBinding.homeTxt.setOnClickListener(mClick);
        mBinding.productTxt.setOnClickListener(mClick);
        mBinding.newsTxt.setOnClickListener(mClick);
        mBinding.videoTxt.setOnClickListener(mClick);
        mBinding.meTxt.setOnClickListener(mClick);
    }

}
