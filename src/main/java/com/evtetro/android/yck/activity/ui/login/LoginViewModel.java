/*
 * Holds login state that outlives the fragment's views: the country code list, the selected
 * country index, the phone or email mode, and the agreement text. The constructor creates each
 * LiveData, defaults the mode to phone, and starts one country code request per ViewModel
 * instance, so recreating the fragment's views does not fetch again. getSubject turns the selected
 * entry into the digits-only prefix the fragment puts in front of phone numbers. initAgreement
 * builds styled text whose two links open web pages through the router.
 */
package com.evtetro.android.yck.activity.ui.login;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.router.LHRouter;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.activity.h5.H5Fragment;
import com.evtetro.android.yck.data.model.CountryModel;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.SpannableBuilderExt;
import com.evtetro.android.yck.util.UriUtils;
import com.evtetro.android.yck.util.Util;

import java.util.List;

public class LoginViewModel extends BaseViewModel {
    private static final String TAG = "LoginViewModel";
    private MutableLiveData<List<CountryModel>> mCountryCodeList;
    private MutableLiveData<Spannable> mAgreementTxt;
    private MutableLiveData<Boolean> mIsPhone;
    /**
     * Index into the country list, set by the fragment without a range check; getSubject checks
     * the bounds before reading it.
     */
    private int mCountryIndex = 0;

    public LoginViewModel(){
        if(null == mAgreementTxt){
            mAgreementTxt = new MutableLiveData<>();
        }
        if(null == mCountryCodeList){
            mCountryCodeList = new MutableLiveData<>();
            // The request's callback fills the LiveData later, so until it answers the list's
            // value is null.
            apiGetCountryCode();
        }
        if(null == mIsPhone){
            mIsPhone = new MutableLiveData<>();
            // Phone mode is the default, and it is the first value the fragment's observer
            // receives.
            mIsPhone.setValue(true);
        }
    }

    public MutableLiveData<Boolean> getIsPhone() {
        return mIsPhone;
    }

    public MutableLiveData<Spannable> getAgreementTxt() {
        return mAgreementTxt;
    }

    public void setAgreementTxt(MutableLiveData<Spannable> agreementTxt) {
        this.mAgreementTxt = agreementTxt;
    }

    public MutableLiveData<List<CountryModel>> getCountryCode() {
        return mCountryCodeList;
    }

    public int getmCountryIndex() {
        return mCountryIndex;
    }

    public void setmCountryIndex(int mCountryIndex) {
        this.mCountryIndex = mCountryIndex;
    }

    public  String getSubject(){
        // Returns "" when the list has not loaded or the index is out of range; with 3 entries and
        // index 3 the result is "", and the mobile number is sent without a prefix.
        if(null != mCountryCodeList && null != mCountryCodeList.getValue()
                && mCountryCodeList.getValue().size() > mCountryIndex){
            // Util.getSubject's result has every "+" removed, so a value of "+86" becomes "86".
            return Util.getSubject(mCountryCodeList.getValue().get(mCountryIndex).code).replace("+","");
        }
        return "";
    }

    public void initAgreement(Context context){
        SpannableBuilderExt builder = new SpannableBuilderExt();
        // Four parts are appended in order: grey lead-in, orange user agreement link, grey joiner,
        // orange privacy link.
        builder.append(context.getResources().getString(R.string.login_agreement), R.color.evtetro_color_666666);
        builder.append(
                        context.getResources().getString(R.string.login_agreement_user),
                        R.color.evtetro_color_ff803f,
                        new SpannableBuilderExt.NoLineClickSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The type argument picks the page: 0 here for the user agreement,
                                // 1 below for the privacy policy.
                                gotoH5Page(context,
                                        context.getResources().getString(
                                                R.string.about_agreement), 0);
                            }
                        });
        builder.append(context.getResources().getString(R.string.login_agreement_and), R.color.evtetro_color_666666);
        builder.append(
                        context.getResources().getString(R.string.login_agreement_privacy),
                        R.color.evtetro_color_ff803f,
                        new SpannableBuilderExt.NoLineClickSpan() {
                            @Override
                            public void onClick(View widget) {
                                gotoH5Page(context,
                                        context.getResources().getString(
                                                R.string.about_privacy), 1);
                            }
                        });
        mAgreementTxt.setValue(builder.toSpannable());
    }

    private void gotoH5Page(Context context, String title, int type){
        // Starts the router's common host activity with H5Fragment as its content, the given
        // title, and the URL from UriUtils.getRemotePrivacyUrl for the type.
        LHRouter.builder(
                        "launcher",
                        "commonactivity")
                .query("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getCanonicalName())
                .query("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR", title)
                .query("routerUrl", UriUtils.getRemotePrivacyUrl(type))
                .query("isCrossApp",true)
                .start(context);
    }

    //获取区号
    private void apiGetCountryCode(){
        // Only onSuccess changes state; a failure or error leaves the list null, which the
        // fragment's observer and showCountryCodeDialog both skip.
        HttpUtil.post(RetrofitService.getInstance().getCountryCode(), new HttpUtil.HttpCallBack<List<CountryModel>>() {
            @Override
            public void onSuccess(List<CountryModel> list) {
                mCountryCodeList.setValue(list);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String errorMsg) {

            }

        });
    }
}
