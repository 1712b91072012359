/*
 * Runs a two-step login by phone number or email address. The first step checks the account input
 * and agreement box and asks the server to send a verification code. The second step logs in by
 * itself as soon as a six-character code is typed. The active mode lives in the ViewModel's
 * isPhone LiveData, whose observer rewrites hints and clears inputs, while the toolbar's right
 * action flips it. On a successful login the user and token are cached and the hosting activity
 * finishes with RESULT_OK.
 */
package com.evtetro.android.yck.activity.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.widget.pickerview.builder.OptionsPickerBuilder;
import com.evtetro.android.widget.pickerview.view.OptionsPickerView;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.databinding.FragmentLoginBinding;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;
import com.evtetro.android.yck.util.Util;
import com.evtetro.android.yck.widget.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment {
    private FragmentLoginBinding mBinding;
    private LoginViewModel mViewModel;
    /**
     * Built on first use and reused afterwards; its data and selection are set again each time it
     * is shown.
     */
    OptionsPickerView mOptionsPicker;
    /**
     * Drives the countdown on the resend button; kept so onDestroyView can cancel it.
     */
    private MyCountDownTimer mTimer;
    /**
     * Set from the input each time apiSendCaptcha runs, before validation; apiLoginByCode uses
     * this stored value, not the input field, and it is null until the first send attempt.
     */
    private String mPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel must exist before initAgreement and the observers in subscribeUi use it.
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mBinding = FragmentLoginBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        mViewModel.initAgreement(mContext);
        initView();
        subscribeUi();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
        // Cancelled so its ticks stop updating sendVer, a view of the layout that has just been
        // destroyed.
        if(null != mTimer){
            mTimer.cancel();
        }
    }

    private void initView() {
        // Starts on the account step: the account input is shown and the code input is hidden.
        mBinding.phoneCl.setVisibility(View.VISIBLE);
        mBinding.verCl.setVisibility(View.GONE);
        mBinding.loginVer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString();
                // Every edit that leaves exactly six characters sends a login request, so deleting
                // one digit and typing it again sends a second request.
                if(!TextUtils.isEmpty(txt) && txt.length() == 6){
                    apiLoginByCode(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // One shared listener serves all these views and branches on which view was clicked.
        mBinding.loginNext.setOnClickListener(mClick);
        mBinding.countrySel.setOnClickListener(mClick);
        mBinding.agreeCheckFl.setOnClickListener(mClick);
        mBinding.loginWithEmail.setOnClickListener(mClick);
        mBinding.sendVer.setOnClickListener(mClick);
    }

    private void subscribeUi() {
        // LiveData delivers the current value when observation starts, so this runs once with the
        // ViewModel's default of true and again on every mode change.
        mViewModel.getIsPhone().observe(getViewLifecycleOwner(), (Boolean isPhone) -> {
            String rightTxt = mContext.getResources().getString(
                    isPhone ? R.string.login_email : R.string.login_phone);
            mBinding.countrySel.setVisibility(isPhone? View.VISIBLE : View.GONE );
            mBinding.hint1Txt.setText(mContext.getResources().getString(
                    isPhone ? R.string.login_hint1 : R.string.login_hint3));
            mBinding.hint2Txt.setText(mContext.getResources().getString(
                    isPhone ? R.string.login_hint2 : R.string.login_hint4));
            mBinding.loginPhone.setHint(mContext.getResources().getString(
                    isPhone ? R.string.login_hint_phone_input : R.string.login_hint_email_input));
            // Changing mode clears the account input and resets the country index to 0, so nothing
            // typed for one mode carries into the other.
            mBinding.loginPhone.setText("");
            mViewModel.setmCountryIndex(0);
            // The right action captures this isPhone and sets its opposite; in phone mode the
            // button shows the email label and switches to email.
            initToolBar(0, mContext.getResources().getString(R.string.login_title), rightTxt, (View view)->{
                mViewModel.getIsPhone().setValue(!isPhone);
            });
            // Clearing the code input fires the TextWatcher with empty text, which is not six
            // characters, so no login request is sent.
            mBinding.loginVer.setText("");
            mBinding.loginWithEmail.setVisibility(isPhone ? View.VISIBLE : View.GONE);
        });

        mViewModel.getAgreementTxt().observe(getViewLifecycleOwner(), (spannable) -> {
            mBinding.agreementTxt.setText(spannable);
            mBinding.agreementTxt.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight hides the pressed background.
            mBinding.agreementTxt.setMovementMethod(LinkMovementMethod.getInstance());
        });

        mViewModel.getCountryCode().observe(getViewLifecycleOwner(), (list) -> {
            if(null != list && list.size() > 0){
                // The first entry is shown and index 0 stored together, so the displayed code and
                // the prefix from getSubject refer to the same country.
                mBinding.countrySel.setText(Util.getSubject(list.get(0).code));
                mViewModel.setmCountryIndex(0);
            }
        });
    }

    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Next on the account step and resend on the code step both request a new code.
            if(v == mBinding.loginNext || v == mBinding.sendVer){
                apiSendCaptcha();
            }else if(v == mBinding.countrySel){
                showCountryCodeDialog();
            }else if(v == mBinding.agreeCheckFl){
                boolean isChecked = mBinding.agreeCheck.isChecked();
                // The surrounding frame toggles the box, so the whole area works as a tap target.
                mBinding.agreeCheck.setChecked(!isChecked);
            }else if(v == mBinding.loginWithEmail){
                // Only switches to email; returning to phone mode goes through the toolbar action.
                mViewModel.getIsPhone().setValue(false);
            }
        }
    };

    private void showCountryCodeDialog(){
        // Nothing opens until the country list has loaded.
        if(Util.isEmptyList(mViewModel.getCountryCode().getValue())){
            return;
        }
        if (mOptionsPicker == null) {
            mOptionsPicker = new OptionsPickerBuilder(mContext, (options1, options2, options3, view) -> {
                // options1 is the picked row; storing it makes later requests use that country's
                // prefix through getSubject.
                mViewModel.setmCountryIndex(options1);
                mBinding.countrySel.setText(mViewModel.getCountryCode().getValue().get(options1).code);
            }).setCyclic(false, false, false)
                    .setSubmitText(mContext.getResources().getString(R.string.common_sure))
                    .build();
        }
        mOptionsPicker.setPicker(mViewModel.getCountryCode().getValue());
        mOptionsPicker.setSelectOptions(mViewModel.getmCountryIndex());
        mOptionsPicker.setTitleText("");
        mOptionsPicker.show();
    }

    //发送验证码
    public void apiSendCaptcha(){
        // Unboxing is safe here because the ViewModel sets true in its constructor.
        boolean isPhone = mViewModel.getIsPhone().getValue();
        mPhone = this.mBinding.loginPhone.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            Util.showToast(mContext, isPhone ? R.string.login_error_hint_phone : R.string.login_error_hint_email);
            return;
        }
        // A request goes out only when the account text is non-empty and the agreement box is
        // ticked; each failed check shows one toast and stops.
        if(!this.mBinding.agreeCheck.isChecked()){
            Util.showToast(mContext, R.string.login_error_hint_privacy);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if(isPhone){
            // If the selected country gives "+44", getSubject returns "44" and input "7700900123"
            // is sent as "447700900123".
            map.put("mobile", mViewModel.getSubject().concat(mPhone));
        }else{
            map.put("email", mPhone);
        }
        HttpUtil.post(isPhone ? RetrofitService.getInstance().getValidateCodePhone(map) :
                RetrofitService.getInstance().getValidateCodeEmail(map), new HttpUtil.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                Util.showToast(mContext, R.string.login_verification_success);

                // On success the screen moves to the code step, with the account masked by
                // Util.getEncryptPhone in the second hint.
                mBinding.hint1Txt.setText(R.string.login_ver_hint1);
                mBinding.hint2Txt.setText(mContext.getResources()
                        .getString(R.string.login_ver_hint2,
                                Util.getEncryptPhone(mPhone)));
                mBinding.phoneCl.setVisibility(View.GONE);
                mBinding.verCl.setVisibility(View.VISIBLE);
                mBinding.loginVer.requestFocus();
                // The field keeps the most recent timer, which is the one onDestroyView cancels.
                mTimer = new MyCountDownTimer(mContext, mBinding.sendVer);
                mTimer.start();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(String errorMsg) {
                Util.showToast(mContext, errorMsg);
            }
        });
    }

    //验证码登录
    public void apiLoginByCode(String code){
        boolean isPhone = mViewModel.getIsPhone().getValue();
        // This repeats the account check with the stored mPhone, since the code step no longer
        // shows the account input.
        if (TextUtils.isEmpty(mPhone)) {
            Util.showToast(mContext, isPhone ? R.string.login_error_hint_phone : R.string.login_error_hint_email);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Util.showToast(mContext, mContext.getResources().getString(R.string.login_error_hint_verify));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("captcha", code);
        // The account is keyed the same way as in apiSendCaptcha: a mobile number with its country
        // prefix, or the email address as typed.
        if(isPhone){
            map.put("mobile", mViewModel.getSubject().concat(mPhone));
        }else{
            map.put("email", mPhone);
        }
        HttpUtil.post(isPhone?RetrofitService.getInstance().loginWithCaptchaPhone(map)
                :RetrofitService.getInstance().loginWithCaptchaEmail(map),new HttpUtil.HttpCallBack<User>() {
            @Override
            public void onSuccess(User obj) {
                // A null user leaves the screen open and shows no message.
                if(null != obj){
                    Util.showToast(mContext, R.string.login_success);
                    cacheUserInfo(obj);
                    finishPage();
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(String errorMsg) {
                Util.showToast(mContext, errorMsg);
            }
        });
    }

    /**
     * 缓存用户信息
     */
    private void cacheUserInfo(User user){
        // The stored user, the token and the in-memory UserInfo singleton are updated together.
        CacheUtil.setUser(user);
        CacheUtil.setToken(user.token);
        UserInfo.getInstance().setmUser(user);
    }

    private void finishPage(){
        Intent data = new Intent();
        // mContext is used as the hosting activity here; the empty intent only reports success and
        // carries no data.
        mContext.setResult(Activity.RESULT_OK, data);
        mContext.finish();
    }
}
