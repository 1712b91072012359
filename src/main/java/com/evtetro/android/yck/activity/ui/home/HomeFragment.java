/*
 * Drives the home screen. It shows a banner carousel and a two-column grid of recommended goods,
 * both fed by HomeViewModel's LiveData and reloaded by pull-to-refresh. Pull-to-refresh is allowed
 * only while the app bar is fully expanded and the nested list is at its top. A single click
 * listener and several dialogs lead from here to search, samples, product pages, a language
 * switch, support phone numbers, feedback and a Q&A activity. Changing the language stores the
 * choice and then recreates the host activity after a short delay, so every resource reloads in
 * the new locale.
 */
package com.evtetro.android.yck.activity.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.ui.ptrlayout.DefaultRefreshHandler;
import com.android.ui.ptrlayout.base.LHFrameLayout;
import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evtetro.android.banner.ExtBanner;
import com.evtetro.android.banner.Transformer;
import com.evtetro.android.banner.loader.ImageLoader;
import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.ext.log.Logger;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.router.LHRouter;
import com.evtetro.android.util.ImageUtil;
import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.util.SPUtils;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.h5.H5Fragment;
import com.evtetro.android.yck.adapter.GoodsAdapter;
import com.evtetro.android.yck.data.model.ActivityRouterModel;
import com.evtetro.android.yck.data.model.Banner;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentHomeBinding;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.AlertUtil;
import com.evtetro.android.yck.util.BusinessUtil;
import com.evtetro.android.yck.util.Util;
import com.evtetro.android.yck.util.ViewClickUtil;
import com.evtetro.android.yck.views.HomeAppBarFlingBehavior;
import com.evtetro.hawaer.qasdk.QAMainActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Log tag passed to Logger; it is the simple class name.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    private Toolbar mTitleBarGroup;
    private boolean mIsRefreshEnable;
    /**
     * Banners currently shown. The carousel's click callback indexes into this list, so it must
     * stay in the same order as the images passed to the banner.
     */
    private List<Banner> banners = new ArrayList<>();
    /**
     * Phone numbers from the last apiGetPhone result, kept so the permission-hint dialog's later
     * callback can still read them.
     */
    private List<String> mPhoneList = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;

    /**
     * Posted by setLanguage with a 300 ms delay. It recreates the host activity so every view is
     * rebuilt with the newly saved locale.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mContext.recreate();
            return false;
        }
    });
    private HomeViewModel homeViewModel;
    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation while
        // the binding does not.
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        mRootView = binding.getRoot();

        mTitleBarGroup = mRootView.findViewById(R.id.toolbar);
        mTitleBarGroup.findViewById(R.id.search_img)
                .setOnClickListener(mClick);
        TextView languageTxt = mTitleBarGroup.findViewById(R.id.language_txt);
        languageTxt.setOnClickListener(mClick);
        binding.tvSearch.setOnClickListener(mClick);
        binding.tvRequestSamples.setOnClickListener(mClick);
        languageTxt.setText(getCurrentLanguageName());
        // The listener receives the clicked position and reads that banner. jumpType 1 parses
        // jumpUrl as JSON routing data for in-app navigation, 2 opens jumpUrl in an H5Fragment
        // inside the common activity, and 3 opens the Q&A screen. Any other value does nothing.
        binding.banner.setOnBannerListener((v) -> {
            if (banners != null && banners.size() > 0) {
                Banner banner = banners.get(v);

                if (banner.jumpType == 1) {
                    if (!TextUtils.isEmpty(banner.jumpUrl)) {
                        ActivityRouterModel routerModel = new Gson().fromJson(banner.jumpUrl, ActivityRouterModel.class);
                        gotoNextPageByBanner(routerModel);
                    }
                } else if (banner.jumpType == 2) {
                    LHRouter.builder("launcher", "commonactivity")
                            .query("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getCanonicalName())
                            .query("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR", banner.title)
                            .query("routerUrl", banner.jumpUrl)
                            .query("isCrossApp", true)
                            .start(mContext);
                } else if (banner.jumpType == 3) {
                    openAI();
                }
            }
        });

        // Pull-to-refresh is the only refresh path: load-more is off here, and the recycler's own
        // pull and load-more are disabled in subscribeRecommend.
        binding.ptrFrameLayout.setLastUpdateTimeKey(getClass().getName());
        binding.ptrFrameLayout.disableWhenHorizontalMove(true);
        binding.ptrFrameLayout.setLoadMoreEnabled(false);
        binding.ptrFrameLayout.setEnabled(true);
        binding.ptrFrameLayout.setRefreshHandler(new DefaultRefreshHandler() {
            @Override
            public void onRefreshBegin(LHFrameLayout frame) {
                doRefresh();
            }
        });
        setScrollInteraction();
        binding.serverImg.setOnClickListener(mClick);

        // Observers are attached before the first requests. Because they are bound to
        // getViewLifecycleOwner, they stop before onDestroyView clears the binding.
        subscribeBanner();
        subscribeRecommend();
        //调接口
        homeViewModel.apiGetBanner();
        homeViewModel.apiGetRecommend();


        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view hierarchy is not retained. The observers cannot touch it
        // afterwards because they are tied to the view lifecycle.
        binding = null;
    }

    private void subscribeBanner() {
        // Any banner result, even an empty one, ends the refresh animation first. On null or empty
        // input the previous banners and field stay as they are and the carousel is simply
        // restarted, so click positions still match the images shown.
        homeViewModel.getmBannerData().observe(getViewLifecycleOwner(), banners -> {
            refreshCompleted();
            if (banners == null || banners.isEmpty()) {
                binding.banner.start();
                return;
            }
            this.banners = banners;
            // Images and titles are built as parallel lists in banner order, so index i of each
            // belongs to banners.get(i).
            List<String> bannerImageList = new ArrayList<>();
            List<String> bannerTitleList = new ArrayList<>();
            for (Banner bannerData : banners) {
                bannerImageList.add(bannerData.imgUrl);
                bannerTitleList.add(bannerData.title);
            }
            binding.banner.
                    setBannerStyle(ExtBanner.CIRCLE_INDICATOR_TITLE_INSIDE);
            binding.banner.setImageLoader(new HomeBannerImageLoader());
            binding.banner.setImages(bannerImageList);
            binding.banner.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            binding.banner.setDelayTime(5000);
            //设置是否自动轮播
            binding.banner.isAutoPlay(true);
            //设置指示器的位置
            binding.banner.setIndicatorGravity(ExtBanner.RIGHT);
            binding.banner.setBannerTitles(bannerTitleList);
            binding.banner.start();
        });
    }

    private void subscribeRecommend() {
        // Two vertical columns of staggered height. GoodsAdapter starts with no data and is
        // wrapped by LHRecyclerViewAdapter, which the recycler view requires. Item clicks go to
        // mCallback.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.recommendRv.setLayoutManager(layoutManager);
        mGoodsAdapter = new GoodsAdapter(mContext, null, mCallback);
        final LHRecyclerViewAdapter adapter = new LHRecyclerViewAdapter(mGoodsAdapter);
        binding.recommendRv.setAdapter(adapter);
        binding.recommendRv.setPullRefreshEnabled(false);
        binding.recommendRv.setLoadMoreEnabled(false);
        binding.recommendRv.disableLoadMoreAdvanced();
        binding.recommendRv.setOnLoadMoreListener(() -> {

        });

        // Each emission replaces the adapter's whole data set.
        homeViewModel.getmRecommendData().observe(getViewLifecycleOwner(), goodsInfos -> {
            mGoodsAdapter.setData(goodsInfos);
        });
    }

    /**
     * Couples the app bar with the refresh layout. verticalOffset is 0 only when the bar is fully
     * expanded. Refresh is allowed then, provided the custom fling behavior reports that the
     * nested list is scrolled to its top; with no behavior set, expansion alone is enough. The
     * cast assumes the layout gives the app bar a HomeAppBarFlingBehavior or none at all.
     */
    private void setScrollInteraction() {

        AppBarLayout appBarLayout = binding.appBar;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        HomeAppBarFlingBehavior behavior = (HomeAppBarFlingBehavior)layoutParams.getBehavior();
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
           boolean isTop = verticalOffset == 0 && (behavior==null || behavior.nestedChildScrollToTop());
            mIsRefreshEnable = isTop;
            setRefreshEnabled(isTop);
        });

    }

    private void setRefreshEnabled(boolean enable) {
        binding.ptrFrameLayout.setRefreshEnabled(enable);
        // While refresh is disabled, the frame asks its parents not to intercept touches, so drags
        // reach the scrolling content.
        binding.ptrFrameLayout.requestDisallowInterceptTouchEvent(!enable);
    }

    private void refreshCompleted() {
        binding.ptrFrameLayout.refreshComplete();
    }

    /**
     * Restarts both requests and tells the frame refresh is complete. The banner observer calls
     * refreshComplete again when the banner data arrives.
     */
    public void doRefresh() {
        Logger.d(TAG, "doRefresh...");
        homeViewModel.apiGetBanner();
        homeViewModel.apiGetRecommend();
        binding.ptrFrameLayout.refreshComplete(true);
    }

    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.language_txt || id == R.id.language_img) {
                showLanguageDialog();
            }else if (id == R.id.tv_search) {
                // Navigate to product searsh
                Navigation.findNavController(mTitleBarGroup).navigate(R.id.navigation_search);
            }else if (id == R.id.tv_request_samples) {
                // Navigate to request samples
                Navigation.findNavController(v).navigate(R.id.navigation_simples);
            }else if (id == R.id.server_img) {
                showServerDialog();
            }
        }
    };

    /**
     * 选择语言切换 dialog
     */
    private void showLanguageDialog() {
        // The tapped position indexes three string arrays: language_list for display names,
        // lang_list and country_list for locale codes. All three must share the same order and
        // length.
        AlertUtil.showCustomDialog(mContext, mContext.getResources().getStringArray(R.array.language_list), (position, item) -> {
            String[] langs = mContext.getResources().getStringArray(R.array.lang_list);
            String[] countrys = mContext.getResources().getStringArray(R.array.country_list);
            String lang = langs[position];
            String country = countrys[position];
            setLanguage(lang, country);
        });
    }

    private void setLanguage(String lang, String country) {
        // The order matters: the flag and the saved locale must be stored before the delayed
        // recreate, because the rebuilt activity reads them.
        BaseApplication.instance.setUpdateLanguage(true);
        SPUtils.setLanguageLocal(mContext, lang, country);
        EvtetroConfiguration.setCurrentLanguage(lang);
        handler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * 获取当前语言名称
     *
     * @return 当前语言名称
     */
    public String getCurrentLanguageName() {
        // Compares the current HTTP language with the first five entries of locals and returns the
        // display name at the same index, falling back to entry 0. For example, a language equal
        // to locals[3] yields languageList[3]. Both arrays need at least five entries.
        String language = EvtetroConfiguration.getCurrentHttpLanguage();
        String[] languageList = mContext.getResources().getStringArray(R.array.language_list);
        if(EvtetroConfiguration.locals[0].equals(language)) {
            return  languageList[0];
        } else if(EvtetroConfiguration.locals[1].equals(language)) {
            return languageList[1];
        } else if(EvtetroConfiguration.locals[2].equals(language)) {
            return languageList[2];
        } else if(EvtetroConfiguration.locals[3].equals(language)) {
            return languageList[3];
        }else if(EvtetroConfiguration.locals[4].equals(language)) {
            return languageList[4];
        }
        return languageList[0];
    } 
    
    /**
     * Routes by target, ignoring case. PRODUCT and PRODUCT_LIST need data.id to be a decimal long,
     * because Long.parseLong throws otherwise. SEARCH needs no arguments. A null model or any
     * other target does nothing.
     */
    private void gotoNextPageByBanner(ActivityRouterModel data) {
        if (data == null) {
            return;
        }

        Bundle bundle = new Bundle();
        if ("PRODUCT".equalsIgnoreCase(data.target)) {
            bundle.putString("name", data.name);
            bundle.putLong("id", Long.parseLong(data.id));
            Navigation.findNavController(binding.banner).navigate(R.id.navigation_product_detail, bundle);
        } else if ("PRODUCT_LIST".equalsIgnoreCase(data.target)) {
            bundle.putString("category_name", data.name);
            bundle.putLong("category", Long.parseLong(data.id));
            Navigation.findNavController(binding.banner).navigate(R.id.navigation_product_list, bundle);
        } else if ("SEARCH".equalsIgnoreCase(data.target)) {
            Navigation.findNavController(binding.banner).navigate(R.id.navigation_search);
        }
    }

    private class HomeBannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skips loading once the activity is gone or finishing, so no image request is started
            // for a view that is being torn down.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            //加载图片
            ImageUtil.loadToImageView((String) path, imageView);
        }
    }
    /**
     * Handles taps on recommended goods. Only GoodsInfo payloads are acted on. The view is briefly
     * locked for 1000 ms so a double tap cannot navigate twice.
     */
    private OnEvent mCallback = (v, pos, obj) -> {
        if (obj != null && obj instanceof GoodsInfo) {
            GoodsInfo goodsInfo = (GoodsInfo) obj;
            ViewClickUtil.preventViewMultipleClick(v, 1000);
            Bundle bundle = new Bundle();
            bundle.putString("name", goodsInfo.goodsname);
            bundle.putLong("id", goodsInfo.id);
            Navigation.findNavController(binding.recommendRv).navigate(R.id.navigation_product_detail, bundle);
        }
    };
    private void showServerDialog() {
        // Menu positions: 0 fetches the support phone list, which arrives in mPhoneEvent; 1 opens
        // feedback for logged-in users and the login flow otherwise; 2 opens the Q&A screen.
        AlertUtil.showCustomDialog(mContext, mContext.getResources().getStringArray(R.array.server_list), (pos, item) -> {
            if(pos == 0) {
                homeViewModel.apiGetPhone(mPhoneEvent);
            }else if(pos == 1) {
                if (UserInfo.getInstance().isLogin()) {
                    Navigation.findNavController(binding.recommendRv).navigate(R.id.navigation_feedback);
                } else {
                    BusinessUtil.gotoLogin(mContext, null);
                }
            }else if (pos == 2){
                openAI();
            }

        });
    }

    /**
     * Opens QAMainActivity for logged-in users and sends everyone else to login. Credentials are
     * chosen per language: locals[0] and locals[1] have their own values, and any other language
     * keeps the defaults. knowledgeId is 0 in every branch. The user's avatar and mobile are
     * passed as icon and display name. Any exception is printed and swallowed, so a failed launch
     * leaves the user on this page.
     */
    private void openAI() {
        try {
            if (UserInfo.getInstance().isLogin()) {
                Long knowledgeId = 0L;
                String appSecret = "YOUR_APP_SECRET";
                String applicationId = "YOUR_APPLICATION_ID";
                String language = EvtetroConfiguration.getCurrentHttpLanguage();
                if (EvtetroConfiguration.locals[0].equals(language)) {
                    knowledgeId = 0L;
                    appSecret = "YOUR_APP_SECRET_LOCALE_0";
                    applicationId = "YOUR_APPLICATION_ID_LOCALE_0";
                }else if (EvtetroConfiguration.locals[1].equals(language)){
                    knowledgeId = 0L;
                    appSecret = "YOUR_APP_SECRET_LOCALE_1";
                    applicationId = "YOUR_APPLICATION_ID_LOCALE_1";
                }
                Intent intent = new Intent();
                intent.putExtra("appSecret",appSecret);
                intent.putExtra("knowledgeId",knowledgeId);
                intent.putExtra("applicationId",applicationId);
                intent.putExtra("userIconUrl", UserInfo.getInstance().getmUser().avatar);
                intent.putExtra("userName",UserInfo.getInstance().getmUser().mobile);
                intent.putExtra("userType",0);
                intent.setClass(mContext, QAMainActivity.class);
                startActivity(intent);
            } else {
                BusinessUtil.gotoLogin(mContext, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the phone list from apiGetPhone. Payloads that are not a List are ignored. Without
     * CALL_PHONE permission a hint dialog is shown first, and the number picker appears only from
     * that dialog's callback. An empty list never shows the picker.
     */
    private OnEvent mPhoneEvent = (v, pos, obj) -> {
        if (obj != null && obj instanceof List) {
            mPhoneList.clear();
            mPhoneList.addAll((List<String>) obj);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                AlertUtil.showHintDialog(mContext, mContext.getResources().getString(R.string.common_grant_title),
                        mContext.getResources().getString(R.string.common_grant_content), "", true,
                        "", true, (v1, pos1, obj1) -> {
                            if (!Util.isEmptyList(mPhoneList)) {
                                showPhoneDialog(mPhoneList.toArray(new String[mPhoneList.size()]));
                            }
                        });
            } else {
                if (!Util.isEmptyList(mPhoneList)) {
                    showPhoneDialog(mPhoneList.toArray(new String[mPhoneList.size()]));
                }
            }
        }
    };

    private void showPhoneDialog(String[] phoneArr) {
        AlertUtil.showCustomDialog(mContext, phoneArr, (pos, phone) -> {
            // The chosen number is stored on the ViewModel, so it survives configuration changes
            // until callPhone reads it.
            homeViewModel.mPhone = phone;
            callPhone();
        });
    }

    private void callPhone() {
        Util.callPhone(mContext, homeViewModel.mPhone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
