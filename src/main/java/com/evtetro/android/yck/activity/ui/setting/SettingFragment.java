/*
 * Builds the settings screen and dispatches every row's click from one listener. Two rows navigate
 * within the nav graph, two open remote web pages through the router, and three act on the session
 * or the locale. Logout and account deregistration end in the same sequence: they clear the cached
 * token and user, call UserInfo.loginOut, show a toast, broadcast notify_logout locally and pop
 * back. Deregistration runs that sequence only after the server call succeeds. Changing the
 * language stores the chosen locale and then recreates the host after a short delay through a
 * handler.
 */
package com.evtetro.android.yck.activity.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import com.evtetro.android.base.BaseApplication;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.router.LHRouter;
import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.util.SPUtils;
import com.evtetro.android.utils.AppUtil;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.h5.H5Fragment;
import com.evtetro.android.yck.databinding.FragmentSettingBinding;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.AlertUtil;
import com.evtetro.android.yck.util.CacheUtil;
import com.evtetro.android.yck.util.UriUtils;
import com.evtetro.android.yck.util.Util;

public class SettingFragment extends BaseFragment {

    private FragmentSettingBinding mBinding;


    private View.OnClickListener mClick =  new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view==mBinding.openTxt){
                Navigation.findNavController(view).navigate(R.id.navigation_openset);
            }else if(view==mBinding.privacyTxt){
                gotoH5Page(mContext,mContext.getResources().getString(R.string.about_privacy),1);
            }else if(view==mBinding.userServeTxt){
                gotoH5Page(mContext,mContext.getResources().getString(R.string.about_agreement),0);
            }else if(view==mBinding.aboutUsTxt){
                Navigation.findNavController(view).navigate(R.id.navigation_aboutus);
            }else if(view==mBinding.settingLogout){

                // Runs only after the user confirms in the hint dialog; the session is cleared
                // locally without any server call.
                AlertUtil.showHintDialog(mContext, mContext.getResources().getString(R.string.setting_sure_logout), (v, type, data) -> {
                        //清除缓存
                        CacheUtil.removeToken();
                        CacheUtil.removeUser();
                        UserInfo.getInstance().loginOut();

                        Util.showToast(mContext,R.string.setting_logout);

                        //广播通知
                        Intent intent = new Intent();
                        intent.setAction("notify_logout");
                        // The extra carries this fragment's hash code, which identifies the page
                        // that sent the logout notice.
                        intent.putExtra("notify_page_code",SettingFragment.this.hashCode());
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                        Navigation.findNavController(mBinding.settingLogout).popBackStack();
                });
            }else if(view == mBinding.unsubscribeTxt){
                // Deregistration also waits for confirmation, and the local session is cleared
                // only in apiUnsubscribe's success callback.
                AlertUtil.showHintDialog(mContext, mContext.getResources().getString(R.string.setting_unsubscribe_sure), (v, type, data) -> apiUnsubscribe());
            }else if(view==mBinding.languageTxt){
                showLanguageDialog();
            }
        }
    };
    public SettingFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentSettingBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        initToolBar(0,mContext.getResources().getString(R.string.setting_title),"",null);

        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    private void initView() {

        // 显示版本号
        mBinding.versionTxt.setRightImgVisible(View.GONE);
        mBinding.versionTxt.setRightText(mContext.getResources().getString(R.string.setting_v, AppUtil.getVersionName()));

        // Seven rows share mClick, which tells them apart by comparing the clicked view with each
        // binding field.
        mBinding.openTxt.setOnClickListener(mClick);
        mBinding.privacyTxt.setOnClickListener(mClick);
        mBinding.userServeTxt.setOnClickListener(mClick);
        mBinding.aboutUsTxt.setOnClickListener(mClick);
        mBinding.settingLogout.setOnClickListener(mClick);
        mBinding.unsubscribeTxt.setOnClickListener(mClick);
        mBinding.languageTxt.setOnClickListener(mClick);

        // The language row starts with the display name that matches the current locale.
        String  lang = getCurrentLanguageName();
        mBinding.languageTxt.setRightText(lang);
    }


    /**
     * privacyServer selects which remote page UriUtils builds the URL for; the callers pass 1 for
     * the privacy page and 0 for the agreement. The page opens as an H5Fragment inside the
     * router's common activity, with titleStr passed as its title.
     */
    private void gotoH5Page( Context context,String titleStr,int privacyServer){

        LHRouter.builder("launcher", "commonactivity")
                .query("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getCanonicalName())
                .query("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR",titleStr)
                .query("routerUrl", UriUtils.getRemotePrivacyUrl(privacyServer))
                .query("isCrossApp",true)
                .start(context);
    }

    /**
     * 注销
     */
    public void apiUnsubscribe() {


        HttpUtil.post(RetrofitService.getInstance().memberDeregister(), new HttpUtil.HttpCallBack<String>() {

            @Override
            public void onError(String msg) {
                // Uses the context from ContextUtil rather than mContext for the error toast.
                Util.showToast(ContextUtil.getContext(), msg);
            }

            @Override
            public void onSuccess(String data) {

                //清除缓存
                CacheUtil.removeToken();
                CacheUtil.removeUser();
                UserInfo.getInstance().loginOut();

                Util.showToast(mContext,R.string.setting_logout);

                //广播通知
                Intent intent = new Intent();
                intent.setAction("notify_logout");
                intent.putExtra("notify_page_code",SettingFragment.this.hashCode());
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                // Only while the settings are still shown.
                if (mBinding != null) {
                    Navigation.findNavController(mBinding.settingLogout).popBackStack();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    private void showLanguageDialog(){
        // The tapped position indexes three parallel arrays, language_list for the label and
        // lang_list and country_list for the locale, so the three must share their order. For
        // example, picking position 2 sets language lang_list[2] and country country_list[2].
        AlertUtil.showCustomDialog(mContext,mContext.getResources().getStringArray(R.array.language_list), (type, text) -> {
                mBinding.languageTxt.setRightText(text);
                String lang = mContext.getResources().getStringArray(R.array.lang_list)[type];
                String country = mContext.getResources().getStringArray(R.array.country_list)[type];
                setLanguage(lang,country);
        });
    }

    /**
     * 设置语言
     * @param language
     * @param country
     */
    private void setLanguage(String language,String country) {
        // All three language settings are written before the recreate is scheduled below.
        BaseApplication.instance.setUpdateLanguage(true);
        SPUtils.setLanguageLocal(mContext, language, country);
        EvtetroConfiguration.setCurrentLanguage(language);

        // Delays recreation by 300 ms; the message code 1 is not checked, because handleMessage
        // recreates on any message.
        handler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * Created with no explicit Looper, so it binds to the looper of the thread that builds the
     * fragment. Returning false lets Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mContext.recreate();
            return false;
        }
    });

    /**
     * Matches the current HTTP language against the first five entries of
     * EvtetroConfiguration.locals and returns the label at the same position in language_list; a
     * match at locals[3] yields text[3]. With no match it falls back to the first label.
     */
    public String getCurrentLanguageName() {
        String language = EvtetroConfiguration.getCurrentHttpLanguage();
        String[] text = mContext.getResources().getStringArray(R.array.language_list);
        if (EvtetroConfiguration.locals[0].equals(language)) {
            return text[0];
        } else if (EvtetroConfiguration.locals[1].equals(language)) {
            return text[1];
        } else if (EvtetroConfiguration.locals[2].equals(language)) {
            return text[2];
        } else if (EvtetroConfiguration.locals[3].equals(language)) {
            return text[3];
        } else if (EvtetroConfiguration.locals[4].equals(language)) {
            return text[4];
        }
        return text[0];
    }


}
