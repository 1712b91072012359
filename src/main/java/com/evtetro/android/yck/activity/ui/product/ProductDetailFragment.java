/*
 * Shows one product's detail. It reads the product id and name from the fragment arguments, asks
 * ProductDetailViewModel for the detail, and redraws the name, HTML description, collect icon and
 * material rows each time the view model's dataInfo emits. The toolbar icon toggles the collect
 * state. Each material row reports clicks through mCallback, which either opens a language picker
 * or starts a download through the view model. Placeholder views follow the view model's
 * hideHolder and showErrorHolder flags.
 */
package com.evtetro.android.yck.activity.ui.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentProductDetailBinding;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.AlertUtil;
import com.evtetro.android.yck.util.BusinessUtil;
import com.evtetro.android.yck.widget.PdfDownloadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDetailFragment extends BaseFragment {

    private ProductDetailViewModel mViewModel;

    private FragmentProductDetailBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the mId and mName set below live on the view model and are
        // reused by retries and refreshes.
        mViewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);

        mBinding = FragmentProductDetailBinding.inflate(inflater, container, false);

        mRootView = mBinding.getRoot();

        // Without arguments no request is sent and mId keeps its default of 0.
        if (getArguments() != null) {
            mViewModel.mId = getArguments().getLong("id", 0);
            mViewModel.mName = getArguments().getString("name");
            mViewModel.apiGetProductDetail(mViewModel.mId);
        }

        initToolBar();

        initView();

        return mRootView;
    }

    private void initToolBar() {
        initToolBar(0, mContext.getResources().getString(R.string.prd_title), "", null);

        mBinding.fragToolbar.rightImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collect, null));
        mBinding.fragToolbar.rightImg.setVisibility(View.VISIBLE);
        mBinding.fragToolbar.rightImg.setOnClickListener(v->{
            GoodsInfo goodsInfo = mViewModel.getDataInfo().getValue();
            // Login is checked before the detail is known, so a logged-out user is sent to login
            // even while the detail is still loading.
            if (!UserInfo.getInstance().isLogin()){
                BusinessUtil.gotoLogin(mContext, null);
                return;
            }
            // 详情未加载完成时不处理收藏
            if (goodsInfo == null) return;
            // The view model writes the returned state back into dataInfo, which re-runs the
            // observer below and swaps the icon.
            mViewModel.apiProductCollect(goodsInfo.id);
        });
    }

    @Override
    protected void onNetErrClick() {
        // Retries with the id kept on the view model.
        mViewModel.apiGetProductDetail(mViewModel.mId);
    }

    private void initView() {
        mBinding.nameTxt.setText(mViewModel.mName);

        mBinding.webview.getSettings().setJavaScriptEnabled(false);
        //根据业务的需求可以把所有的设置都写上
        mBinding.webview.getSettings().setSavePassword(false);
        mBinding.webview.removeJavascriptInterface("searchBoxJavaBridge_");    //移除js接口,屏蔽风险
        mBinding.webview.removeJavascriptInterface("accessibilityTraversal");  //移除js接口,屏蔽风险
        mBinding.webview.removeJavascriptInterface("accessibility");           //移除js接口,屏蔽风险
        //缓存
        mBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mBinding.refreshlt.setOnRefreshListener(()->{
            // 关闭刷新状态
            mBinding.refreshlt.setRefreshing(false);
            mViewModel.apiGetProductDetail(mViewModel.mId);
        });

        // 监听数据
        mViewModel.getDataInfo().observe(getViewLifecycleOwner(), data->{
            mBinding.nameTxt.setText(data.goodsname);

            if (!TextUtils.isEmpty(data.info)){
                // The regex \n turns each newline into <br/> so line breaks survive HTML
                // rendering; an empty or null info leaves the previous content in place.
                mBinding.webview.loadDataWithBaseURL("", data.info.replaceAll("\\n", "<br/>"), "text/html", "utf-8", "");
            }

            // isCollect 0 gets the plain icon; any other value gets the yellow one.
            mBinding.fragToolbar.rightImg.setImageDrawable(
                    mContext.getResources().getDrawable(
                            data.isCollect == 0 ? R.drawable.ic_collect:
                                    R.drawable.ic_collect_yellow, null));

            // 动态添加资料
            addMaterialInfo(data);
        });

        mViewModel.getHideHolder().observe(getViewLifecycleOwner(), hide -> {
            if (hide) hideHolderView(mRootView);
        });

        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), show -> {
            showNetErrHolder(show, mRootView);
        });

        mBinding.llExclusiveService.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.navigation_exclusive_service);
        });

        mBinding.llRequestSimples.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.navigation_simples);
        });
    }

    private void addMaterialInfo(GoodsInfo data) {
        // Cleared first because this runs on every dataInfo emission, including after a collect
        // toggle, and would otherwise stack duplicate rows.
        mBinding.materialLt.removeAllViews();
        if (data.list != null){
            for (GoodsInfo goodsInfo : data.list) {
                PdfDownloadView pdfDownloadView = new PdfDownloadView(mContext);
                pdfDownloadView.setData(goodsInfo);
                pdfDownloadView.setCallback(mCallback);
                mBinding.materialLt.addView(pdfDownloadView);
            }
        }
    }

    private OnEvent mCallback = (view, tag, data) -> {
        // Only a PdfDownloadView reporting a GoodsInfo is handled. A positive tag opens the
        // language picker; zero or negative downloads that item directly.
        if (data == null || view == null || !(data instanceof GoodsInfo) || !(view instanceof PdfDownloadView)) return;
        GoodsInfo goodsInfo = (GoodsInfo) data;
        PdfDownloadView pdfDownloadView = (PdfDownloadView) view;
        if (tag > 0){
            showLanguageDialog(pdfDownloadView, goodsInfo);
        }else{
            downloadPdf(goodsInfo);
        }
    };

    private void showLanguageDialog(PdfDownloadView pdfDownloadView, GoodsInfo goodsInfo) {
        // language_list and lang_country_list are read as parallel arrays: an item's lang code is
        // found in the second, and the label at the same index is taken from the first.
        String[] langList = mContext.getResources().getStringArray(R.array.language_list);
        List<String> countryList = Arrays.asList(mContext.getResources().getStringArray(R.array.lang_country_list));
        List<String> dataList = new ArrayList<>();
        List<GoodsInfo> infoList = new ArrayList<>();
        // Items whose lang code is not in lang_country_list are left out. dataList and infoList
        // grow together, so the dialog's actionTag indexes both. For example, if a product has
        // three sub-items and only the first and third have listed codes, those two appear at
        // indexes 0 and 1.
        for (GoodsInfo info : goodsInfo.list) {
            int index = countryList.indexOf(info.lang);
            if (index>-1) {
                dataList.add(langList[index]);
                infoList.add(info);
            }
        }
        AlertUtil.showCustomDialog(mContext, dataList.toArray(new String[dataList.size()]), (actionTag, actionName)->{
            // The chosen item and label go back to the row that raised the event; nothing
            // downloads here.
            pdfDownloadView.setSelData(infoList.get(actionTag), dataList.get(actionTag));
        });
    }

    private void downloadPdf(GoodsInfo selGoodsInfo) {
        // nameTxt is the view handed on to the download dialog.
        mViewModel.apiDownloadFile(selGoodsInfo.id, mContext, selGoodsInfo.goodsname, mBinding.nameTxt);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the binding is not held after the view is gone.
        mBinding = null;
    }
}
