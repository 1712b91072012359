/*
 * Shows the "Me" screen: a user header, a row of menu entries and a toolbar language switch.
 * onCreateView builds the toolbar first, then fills the header, then wires the click listener, and
 * each login-dependent path goes through MeViewModel.apiGetUserInfo before initView redraws the
 * header. A single shared click listener routes each menu view to its destination, and collection
 * is the only entry gated behind login. Picking a language saves the choice, then recreates the
 * host activity after a short delay through the handler.
 */
package com.evtetro.android.yck.activity.ui.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.router.LHRouter;
import com.evtetro.android.util.ImageUtil;
import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.util.SPUtils;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.databinding.FragmentMeBinding;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.AlertUtil;
import com.evtetro.android.yck.util.Util;

/**
 * @Description: 我的
 */
public class MeFragment extends BaseFragment {

    private MeViewModel mViewModel;
    private FragmentMeBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModelProvider is scoped to this fragment, so the same MeViewModel is reused
        // while the fragment lives, and the null check skips the lookup on later view creations.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(MeViewModel.class);
        }

        mBinding = FragmentMeBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        initToolBar();
        // For a logged-in user the header is filled only from this callback, which MeViewModel
        // invokes after a successful fetch; on error or failure initView is not run here.
        if (UserInfo.getInstance().isLogin()) {
            mViewModel.apiGetUserInfo((view, errorCode, data) -> {
                initView();
            });
        }else{
            initView();
        }
        setOnClick();
        return mRootView;
    }

    private void setOnClick() {
        mBinding.tvMeCollect.setOnClickListener(mOnClickListener);
        mBinding.tvAppOpen.setOnClickListener(mOnClickListener);
        mBinding.tvAboutUs.setOnClickListener(mOnClickListener);
        mBinding.tvMeContactUs.setOnClickListener(mOnClickListener);
        mBinding.tvMeJoinUs.setOnClickListener(mOnClickListener);
        mBinding.tvMeSetting.setOnClickListener(mOnClickListener);
        mBinding.tvMeLanguage.setOnClickListener(mOnClickListener);
        mBinding.tvMeDownload.setOnClickListener(mOnClickListener);
    }

    private void initToolBar() {
        mBinding.topBar.toolbarTitle.setText(mContext.getResources().getString(R.string.me_title));
        mBinding.topBar.rightBtn.setText(R.string.setting_language);
        // setCompoundDrawables draws with whatever bounds the drawable already has, so the icon is
        // sized here to a 16dp square before it is attached. A null drawable simply leaves the
        // button without an icon.
        Drawable drawable = mContext.getDrawable(R.drawable.ic_line_two);
        if (drawable != null) {
            int px = UnitUtil.dip2px(16);
            drawable.setBounds(0, 0, px, px);
        }
        mBinding.topBar.rightBtn.setCompoundDrawablePadding(10);
        mBinding.topBar.rightBtn.setCompoundDrawables(null, null, drawable, null);

        mBinding.topBar.rightBtn.setOnClickListener(v -> {
            showLanguageDialog();
        });
    }

    /**
     * Reads the current login state from the UserInfo singleton on every call, so it can be re-run
     * after a login or a profile refresh.
     */
    private void initView() {
        if (UserInfo.getInstance().isLogin()) {
            User user = UserInfo.getInstance().getmUser();
            ImageUtil.loadToImageView(user.avatar, mBinding.headerImg);
            // The mobile number takes priority and is shown through Util.getEncryptPhone2, with
            // the address as the fallback. If both are empty, the name view is shown with whatever
            // text it already holds.
            if (!TextUtils.isEmpty(user.mobile)) {
                mBinding.tvUserName.setText(Util.getEncryptPhone2(user.mobile));
            } else if (!TextUtils.isEmpty(user.address)) {
                mBinding.tvUserName.setText(user.address);
            }
            mBinding.tvUserName.setVisibility(View.VISIBLE);
            mBinding.tvUserLogin.setVisibility(View.GONE);
        } else {
            ImageUtil.loadToImageView(R.drawable.ic_me_no_login_user_icon, mBinding.headerImg);
            mBinding.tvUserName.setVisibility(View.GONE);
            mBinding.tvUserLogin.setVisibility(View.VISIBLE);
        }
        // The login view's listener is set here rather than in setOnClick, and it is set again on
        // every redraw.
        mBinding.tvUserLogin.setOnClickListener(mOnClickListener);
    }

    /**
     * Returns the login state and, as a side effect, starts the login flow when the user is not
     * logged in. Callers should only continue on true.
     */
    private boolean checkLogin() {
        boolean isLogin = UserInfo.getInstance().isLogin();
        if (!isLogin) {
            gotoLogin();
        }
        return isLogin;
    }

    /**
     * 去登陆。
     */
    private void gotoLogin() {
        // The result callback refreshes the user info whatever resultCode comes back, and initView
        // runs only if that fetch succeeds.
        LHRouter.builder("launcher", "login")
                .query("isCrossApp", true)
                .startForResult(mContext, (resultCode,intent)->{
                    mViewModel.apiGetUserInfo((view1, errorCode1, data1) -> {
                        initView();
                    });
                });
    }

    private void showLanguageDialog() {
        String[] values = mContext.getResources().getStringArray(R.array.language_list);
        // which is the tapped index in language_list and is used directly as an index into
        // lang_list and country_list. All three arrays must therefore have the same order and
        // length, or an index error or a wrong locale follows.
        AlertUtil.showCustomDialog(mContext, values, (which,text)->{
            String[] lang_list = mContext.getResources().getStringArray(R.array.lang_list);
            String[] country_list = mContext.getResources().getStringArray(R.array.country_list);
            String langText = lang_list[which];
            String countryText = country_list[which];
            setLanguage(langText, countryText);
        });
    }

    /**
     * The update flag, the stored locale and the current language are all set before the delayed
     * recreate, so the recreated activity starts with the new language. Message 1 is posted after
     * 300 ms.
     */
    private void setLanguage(String lang, String country) {
        BaseApplication app = BaseApplication.instance;
        app.setUpdateLanguage(true);
        SPUtils.setLanguageLocal(mContext, lang, country);
        EvtetroConfiguration.setCurrentLanguage(lang);
        handler.sendEmptyMessageDelayed(1, 300);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are matched by reference against the binding, so any view passed here that is
            // not listed falls through and does nothing.
            if (v == mBinding.tvUserLogin) {
                gotoLogin();
            } else if (v == mBinding.tvMeCollect) {
                if (checkLogin()) {
                    // The NavController is found from the clicked view, so the destination must be
                    // reachable from this fragment's navigation graph.
                    Navigation.findNavController(v).navigate(R.id.navigation_me_collection);
                }
            } else if (v == mBinding.tvAppOpen) {
                Navigation.findNavController(v).navigate(R.id.navigation_openset);
            } else if (v == mBinding.tvAboutUs) {
                Navigation.findNavController(v).navigate(R.id.navigation_aboutus);
            } else if (v == mBinding.tvMeContactUs) {
                // contact us has no action
            } else if (v == mBinding.tvMeJoinUs) {
                Navigation.findNavController(v).navigate(R.id.navigation_join_me);
            } else if (v == mBinding.tvMeLanguage) {
                showLanguageDialog();
            } else if (v == mBinding.tvMeDownload) {
                Navigation.findNavController(v).navigate(R.id.navigation_me_download);
            } else if (v == mBinding.tvMeSetting) {
                Navigation.findNavController(v).navigate(R.id.navigation_setting);
            }
        }
    };

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that creates the
     * fragment. Every message, whatever its what, recreates mContext. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            mContext.recreate();
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
