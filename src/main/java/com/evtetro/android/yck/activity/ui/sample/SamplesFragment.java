/*
 * Collects a sample request form and submits it. The form holds a product picked in a search
 * dialog, a quantity changed with add and remove buttons, a province, city and county picked in a
 * bottom dialog, and typed contact fields. Dialog callbacks store their choices in fields that
 * submit reads later. The quantity lives only as the text of tvRequestQuantity and is parsed on
 * each use. submit validates the form and calls SamplesViewModel.apiClaimSimples. When the view
 * model sets isSuccess, the fragment toasts and navigates back.
 */
package com.evtetro.android.yck.activity.ui.sample;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.databinding.FragmentSamplesBinding;
import com.evtetro.android.yck.entity.CityEntity;
import com.evtetro.android.yck.entity.CountyEntity;
import com.evtetro.android.yck.entity.ProvinceEntity;
import com.evtetro.android.yck.widget.dialog.CitySelectDialog;
import com.evtetro.android.yck.widget.dialog.SamplesSearchDialog;
import com.evtetro.hawaer.qasdk.callback.CommonCallback;
import com.evtetro.hawaer.qasdk.util.ToastUtils;

public class SamplesFragment extends BaseFragment {

    private FragmentSamplesBinding mBinding;
    private SamplesViewModel mViewModel;

    /**
     * Stays null until the search callback fires. submit turns null into goods id 0 and rejects
     * the form.
     */
    private GoodsInfo mSelectedGoodsInfo;
    /**
     * Each area level may be null. submit sends 0 for any missing level.
     */
    private ProvinceEntity mSelectProvince = null;
    private CityEntity mSelectCity = null;
    private CountyEntity mSelectCounty = null;

    /**
     * Both dialogs are built on first click and reused on later clicks.
     */
    private CitySelectDialog citySelectDialog;
    private SamplesSearchDialog searchSamplesDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSamplesBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this)
                    .get(SamplesViewModel.class);
            loadData();
        }
        initToolBar(0, mContext.getResources().getString(R.string.samples_title), "", null);
        initView();
        setOnClick();

        // Tied to the view lifecycle, so the observer stops with the view and is re-added on each
        // onCreateView. Each value set triggers the toast and back navigation.
        mViewModel.getIsSuccess().observe(getViewLifecycleOwner(), isSuccess -> {

            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_submit_success);
            onBackEvent();
        });

        return mRootView;
    }

    @Override
    protected void onNetErrClick() {
        super.onNetErrClick();
    }

    @Override
    protected void onEmptyDataClick() {
    }

    @Override
    public void onBackEvent() {
        super.onBackEvent();
    }

    /**
     * Stores the picked item for submit and shows its name. The item is dereferenced directly, so
     * the dialog must pass a non-null value.
     */
    private final CommonCallback<GoodsInfo> searchSelectCallback = new CommonCallback<GoodsInfo>() {
        @Override
        public void onCallback(GoodsInfo item) {

            mSelectedGoodsInfo = item;
            mBinding.tvGoodsName.setText(item.goodsname);

        }
    };

    private void setOnClick() {
        mBinding.llRequestQuantityAdd.setOnClickListener(onClickListener);
        mBinding.llRequestQuantityDelete.setOnClickListener(onClickListener);
        mBinding.tvGoodsName.setOnClickListener(onClickListener);
        mBinding.ivGoodsNameSearch.setOnClickListener(onClickListener);
        mBinding.rlSelectAddress.setOnClickListener(onClickListener);
        mBinding.tvSubmit.setOnClickListener(onClickListener);

    }

    /**
     * Joins the non-null names with no separator. For example, province "A", a null city and
     * county "C" give "AC".
     */
    private final CitySelectDialog.SelectCityCallback mSelectCityCallback = (ProvinceEntity province,
                                                                            CityEntity city, CountyEntity county) -> {

        mSelectProvince = province;
        mSelectCity = city;
        mSelectCounty = county;

        String allAddress = "";
        if (mSelectProvince != null) {
            allAddress += mSelectProvince.name;
        }
        if (mSelectCity != null) {
            allAddress += mSelectCity.name;
        }
        if (mSelectCounty != null) {
            allAddress += mSelectCounty.name;
        }
        mBinding.tvSelectAddress.setText(allAddress);
    };

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One shared listener dispatches by comparing the clicked view with the binding's
            // references. The goods name and its search icon both open the search dialog.
            if (v == mBinding.llRequestQuantityAdd) {
                updateRequestQuantity(true);
            } else if (v == mBinding.llRequestQuantityDelete) {
                updateRequestQuantity(false);
            } else if (v == mBinding.tvGoodsName || v == mBinding.ivGoodsNameSearch) {
                if (searchSamplesDialog == null) {
                    searchSamplesDialog = new SamplesSearchDialog(mContext);
                    searchSamplesDialog.setSelectCallback(searchSelectCallback);
                }
                searchSamplesDialog.show();
            } else if (v == mBinding.rlSelectAddress) {
                if (citySelectDialog == null) {
                    citySelectDialog = new CitySelectDialog(mContext, 0, Gravity.BOTTOM);
                    citySelectDialog.setSelectedCallback(mSelectCityCallback);
                }
                citySelectDialog.show();
            } else if (v == mBinding.tvSubmit) {
                submit();
            }
        }
    };

    /**
     * Parses the displayed count and writes the new value back. A decrement at 0 returns early, so
     * the count never goes negative: "0" with remove stays "0", and "2" with add becomes "3".
     * Increments have no upper limit.
     */
    public void updateRequestQuantity(boolean isAdd) {

        int quantity = Integer.parseInt(mBinding.tvRequestQuantity.getText().toString());
        if (!isAdd && quantity == 0) {
            return;
        }
        if (isAdd) {
            quantity++;
        } else {
            quantity--;
        }
        mBinding.tvRequestQuantity.setText(String.valueOf(quantity));
    }

    /**
     * Checks fields in a fixed order: goods, quantity, name, phone, province, address, email,
     * remark. The first failing check shows its toast and returns, so each tap yields one message.
     * City and county are not checked and may be sent as 0. Company is sent as an empty string.
     */
    private void submit() {

        String name = mBinding.etUserName.getText().toString();
        String phone = mBinding.etUserPhone.getText().toString();
        String email = mBinding.etUserEmail.getText().toString();
        String remark = mBinding.etUserRemark.getText().toString();
        String addressDetail = mBinding.etUserAddress.getText().toString();
        int quantity = Integer.parseInt(mBinding.tvRequestQuantity.getText().toString());

        // An id of 0 stands for "nothing chosen" in the checks below, so real ids must be
        // non-zero.
        long goodsId = mSelectedGoodsInfo == null ? 0 : mSelectedGoodsInfo.id;
        long provinceId = mSelectProvince != null ? mSelectProvince.id : 0;
        long cityId = mSelectCity != null ? mSelectCity.id : 0;
        long countyId = mSelectCounty != null ? mSelectCounty.id : 0;

        if (goodsId == 0) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_samples_empty);
            return;
        }
        if (quantity == 0) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_quantity_empty);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_name_empty);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_phone_empty);
            return;
        }
        // Only the province is required. A province-only selection passes with city and county ids
        // of 0.
        if (provinceId == 0) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_area_empty);
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_address_empty);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_email_empty);
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.Companion.toastShort(mContext, R.string.samples_toast_remark_empty);
            return;
        }

        // The result arrives asynchronously, through isSuccess on success or showErrorHolder on
        // failure.
        mViewModel.apiClaimSimples(goodsId, provinceId, cityId,
                countyId, quantity, name, phone, email,
                addressDetail, remark, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the listeners and callbacks above would fail on mBinding until the next
        // onCreateView.
        mBinding = null;
    }

    private void doRefresh() {

    }

    private void initView() {
    }

    private void loadData() {
    }

}
