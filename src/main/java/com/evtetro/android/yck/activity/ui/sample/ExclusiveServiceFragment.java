/*
 * Shows a customer-service screen where tapping the QR code image or the consulting text opens a
 * chat. onCreate registers the app id with the WeChat SDK. onCreateView inflates the binding,
 * creates the view model once, then sets up the toolbar and click handlers. A click compares the
 * current HTTP language with the first configured locale: on a match it launches a WeChat mini
 * program page, otherwise it opens a WhatsApp chat with a fixed number. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.evtetro.android.yck.activity.ui.sample;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.FragmentExclusiveServiceBinding;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ExclusiveServiceFragment extends BaseFragment {

    /**
     * Used both for registration in onCreate and for the handle in openWXMiniProgram, so the two
     * calls share one id.
     */
    private final String WX_APP_ID = "YOUR_WX_APP_ID";
    private final String WX_USER_NAME = "YOUR_WX_MINI_PROGRAM_ID";
    /**
     * Page inside the mini program that opens on launch.
     */
    private final String WX_PATH = "pages/customerService/customerService";

    private FragmentExclusiveServiceBinding mBinding;
    private ExclusiveServiceViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs once per fragment instance, before any click can launch the mini
        // program.
        registerWXApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentExclusiveServiceBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // The fragment instance can outlive its view, so the view model is kept and loadData runs
        // only on the first view creation for this instance.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this)
                    .get(ExclusiveServiceViewModel.class);
            loadData();
        }
        initToolBar(0, mContext.getResources().getString(R.string.exclusive_service_title), "", null);
        initView();
        setOnClick();

        return mRootView;
    }

    @Override
    public void onBackEvent() {
        super.onBackEvent();
    }

    /**
     * Builds a VIEW intent for the WhatsApp send URL with the number appended as given. If
     * WhatsApp is missing, startActivity throws, and the catch shows a second toast after the
     * first "open" toast.
     */
    public static void chatInWhatsApp(Context context, String mobileNum) {
        try {
            ToastUtil.sToastUtil.shortDuration(context, "open whatsapp!").show();
            Intent sendIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://api.whatsapp.com/send?phone=" + mobileNum));
            // Limits the intent to the WhatsApp package, so the URL does not fall back to a
            // browser or any other handler.
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.sToastUtil.shortDuration(context, "No install whatsapp!")
                    .show();
        }
    }

    private void setOnClick() {
        mBinding.ivQrCode.setOnClickListener(onClickListener);
        mBinding.tvConsulting.setOnClickListener(onClickListener);
    }

    // Chinese language opens the WeChat mini program, others chat via WhatsApp
    private final View.OnClickListener onClickListener = v -> {
        // Calling equals on the locale entry means a null current language just compares unequal
        // and takes the WhatsApp branch.
        boolean isChn = EvtetroConfiguration.locals[0].equals(EvtetroConfiguration.getCurrentHttpLanguage());
        if (isChn) {
            openWXMiniProgram();
        } else {
            chatInWhatsApp(mContext, "8600000000000");
        }
    };

    private void registerWXApp() {
        // A fresh handle is created for each call. Registration is done once in onCreate.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);
        msgApi.registerApp(WX_APP_ID);
    }

    private void openWXMiniProgram() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_USER_NAME;
        req.path = WX_PATH;
        // Targets the published release of the mini program rather than a development or preview
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        msgApi.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree. Click listeners hold mBinding only through
        // this fragment.
        mBinding = null;
    }

    private void initView() {
    }

    private void loadData() {
    }

}
