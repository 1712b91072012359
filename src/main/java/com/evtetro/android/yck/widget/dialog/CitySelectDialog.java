/*
 * Shows a dialog with three linked wheels for province, city and county, filled from an area tree
 * that is requested as soon as the dialog is constructed. On success, the first nation's provinces
 * become the province list, and their city and county lists are indexed into two maps keyed by
 * name. refreshProvinceData, refreshCityData and refreshCountyData then run in a cascade: each
 * fills its picker and refreshes the next level from its first name. The value-change listeners
 * re-enter that cascade at the level that moved. On confirm, the picker positions are mapped back
 * through the entities' children lists, and any level that cannot be resolved is reported as null.
 */
package com.evtetro.android.yck.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.entity.CityEntity;
import com.evtetro.android.yck.entity.CountyEntity;
import com.evtetro.android.yck.entity.NationEntity;
import com.evtetro.android.yck.entity.ProvinceEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc: 城市选择
 */

public class CitySelectDialog extends Dialog {

    /**
     * log标志
     **/
    private final String TAG = "evtetro--";
    private final Context mContext;
    private final int mGravity;
    private SelectCityCallback mSelectedCallback;
    /**
     * Replaced as a whole on a successful load; position i in the province picker is element i of
     * this list, which confirm relies on.
     */
    private List<ProvinceEntity> mProvinceList = new ArrayList<>();

    public void setSelectedCallback(SelectCityCallback selectedCallback) {
        this.mSelectedCallback = selectedCallback;
    }

    private NumberPicker mProvincePicker, mCityPicker, mCountyPicker;
    /**
     * Both lookup maps are keyed by name, the county map by province name and city name together.
     * A later province with the same name overwrites the earlier list.
     */
    private final Map<String, List<CityEntity>> mCityMap = new HashMap<>();
    private final Map<String, List<CountyEntity>> mCountyMap = new HashMap<>();
    /**
     * Set by every refreshCityData call, even with an empty name, and used as the prefix of the
     * county map key.
     */
    private String mProvinceName;

    /**
     * Any of the three arguments may be null when that level has no entity behind the shown picker
     * position.
     */
    public interface SelectCityCallback {
        void onSelect(ProvinceEntity provinceEntity, CityEntity cityEntity, CountyEntity countyEntity);
    }

    public CitySelectDialog(Context context) {
        this(context, 0);
    }

    public CitySelectDialog(Context context, int themeResId) {
        this(context, themeResId, Gravity.CENTER);
    }

    /**
     * The view is built and the area request is sent here, before the dialog is shown, so the
     * pickers show the placeholders from initView until the response arrives.
     */
    public CitySelectDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        this.mContext = context;
        this.mGravity = gravity;
        initView();
        apiAreaTreeList();
    }

    /**
     * Runs when the dialog is first shown: transparent background, full screen width, and the
     * gravity given to the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = mGravity;
            window.setAttributes(params);
        }
    }

    private TextView mTvConfirm;

    private void initView() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_city_select_layout, null);
        setContentView(dialogView);
        mTvConfirm = dialogView.findViewById(R.id.btn_dialog_confirm);
        mProvincePicker = dialogView.findViewById(R.id.np_province);
        mCityPicker = dialogView.findViewById(R.id.np_city);
        mCountyPicker = dialogView.findViewById(R.id.np_county);
        mTvConfirm.setOnClickListener(onClickListener);
        // Placeholder names that are not in mProvinceList; confirming before the data arrives
        // finds an empty list and reports all three levels as null.
        initNumberPicker(mProvincePicker, "北京市");
        initNumberPicker(mCityPicker, "北京城区");
        initNumberPicker(mCountyPicker, "东城区");
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == null || picker.getDisplayedValues() == null) {
                    return;
                }
                // newVal is a position in the displayed names, so this passes the name of the
                // newly chosen province.
                refreshCityData(picker.getDisplayedValues()[newVal]);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == null || picker.getDisplayedValues() == null) {
                    return;
                }
                refreshCountyData(picker.getDisplayedValues()[newVal]);
            }
        });
    }

    // init picker with a single default value
    private void initNumberPicker(NumberPicker picker, String name) {
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);// 设置是否可编辑

        picker.setWrapSelectorWheel(false);// 设置是否可以循环

        // The max value is left at its default of 0, so the range holds exactly this one entry.
        picker.setDisplayedValues(new String[]{name});// 设置数据

    }

    /**
     * With no provinces, every level collapses to a single empty entry. Otherwise the names are
     * added in list order so picker positions match mProvinceList, and the cities are refreshed
     * from the first province.
     */
    private void refreshProvinceData() {
        if (mProvinceList.size() < 1) {
            mProvincePicker.setDisplayedValues(null);// 清空数据

            mProvincePicker.setDisplayedValues(new String[]{""});// 设置数据

            mProvincePicker.setMaxValue(0);// 设置最大值

            refreshCityData("");
            return;
        }
        List<String> data = new ArrayList<>();
        for (ProvinceEntity item : mProvinceList) {
            data.add(item.name);
        }
        // The old names are cleared before the range changes, so the picker never pairs a shorter
        // old array with a larger range while it redraws.
        mProvincePicker.setDisplayedValues(null);// 清空数据

        mProvincePicker.setMaxValue(data.size() - 1);// 设置最大值

        mProvincePicker.setDisplayedValues(data.toArray(new String[0]));// 设置数据

        refreshCityData(data.get(0));
    }

    /**
     * Shows the cities of the named province and cascades to the counties of the first city. For
     * example, a province "A" with cities "B" and "C" gives the city picker ["B","C"] and looks up
     * counties under "A/B".
     */
    private void refreshCityData(String provinceName) {
        mProvinceName = provinceName;
        if (!TextUtils.isEmpty(provinceName) && mCityMap.size() >= 1 && mCityMap.get(provinceName) != null) {
            List<CityEntity> cityList = mCityMap.get(provinceName);
            List<String> data = new ArrayList<>();
            for (CityEntity cityEntity : cityList) {
                data.add(cityEntity.name);
            }
            mCityPicker.setDisplayedValues(null);// 清空数据

            mCityPicker.setMaxValue(data.size() - 1);// 设置最大值

            mCityPicker.setDisplayedValues(data.toArray(new String[0]));// 设置数据

            refreshCountyData(data.get(0));
        } else {
            // No city list is known for this name, so the province name itself stands in as the
            // only city. It is passed on as the city name, so the county picker also shows it
            // unless a key "name/name" exists.
            mCityPicker.setDisplayedValues(null);// 清空数据

            mCityPicker.setMaxValue(0);// 设置最大值

            mCityPicker.setDisplayedValues(new String[]{provinceName});// 设置数据

            refreshCountyData(provinceName);
        }
    }

    private void refreshCountyData(String cityName) {
        // The county list is looked up by the shown province's name and the city name, so
        // same-named cities in different provinces keep their own lists.
        if (!TextUtils.isEmpty(cityName) && mCountyMap.size() >= 1 && mCountyMap.get(mProvinceName + "/" + cityName) != null) {

            List<CountyEntity> countyList = mCountyMap.get(mProvinceName + "/" + cityName);
            List<String> data = new ArrayList<>();
            for (CountyEntity countyEntity : countyList) {
                data.add(countyEntity.name);
            }
            mCountyPicker.setDisplayedValues(null);// 清空数据

            mCountyPicker.setMaxValue(data.size() - 1);// 设置最大值

            mCountyPicker.setDisplayedValues(data.toArray(new String[0]));// 设置数据

        } else {
            // No county list matches, so the city name is shown as the only county entry.
            mCountyPicker.setDisplayedValues(null);// 清空数据

            mCountyPicker.setMaxValue(0);// 设置最大值

            mCountyPicker.setDisplayedValues(new String[]{cityName});// 设置数据

        }
    }

    //获取全国所有地区信息
    private void apiAreaTreeList() {
        HttpUtil.post(RetrofitService.getInstance().getAreaTreeList(), new HttpUtil.HttpCallBack<List<NationEntity>>() {
            @Override
            public void onSuccess(List<NationEntity> areaTreeEntityList) {
                // A null or empty response leaves the pickers as they are.
                if (areaTreeEntityList == null || areaTreeEntityList.size() < 1) {
                    return;
                }
                NationEntity nationEntity = areaTreeEntityList.get(0);
                mProvinceList = nationEntity.children;
                //处理省列表
                for (ProvinceEntity provinceItem : mProvinceList) {
                    List<CityEntity> cityList = provinceItem.children;
                    // Provinces or cities with null or empty children are left out of the maps.
                    // They are still listed in the province picker.
                    if (cityList == null || cityList.isEmpty()) {
                        continue;
                    }
                    mCityMap.put(provinceItem.name, cityList);
                    for (CityEntity cityItem : cityList) {
                        List<CountyEntity> countyList = cityItem.children;
                        if (countyList == null || countyList.isEmpty()) {
                            continue;
                        }
                        mCountyMap.put(provinceItem.name + "/" + cityItem.name, countyList);
                    }
                }
                // Runs after both maps are filled, so the cascade can find each list.
                refreshProvinceData();
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String msg) {
                Util.showToast(ContextUtil.getContext(), msg);
            }
        });
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the confirm view is registered with this listener.
            if (v == mTvConfirm) {
                confirm();
                return;
            }
        }
    };

    //点击确认
    private void confirm() {
        // The dialog closes even when no callback is set.
        dismiss();
        if (mSelectedCallback == null) {
            return;
        }
        int provinceIndex = mProvincePicker.getValue();
        int cityIndex = mCityPicker.getValue();
        int countyIndex = mCountyPicker.getValue();
        ProvinceEntity province = null;
        CityEntity city = null;
        CountyEntity county = null;
        int provinceSize = mProvinceList.size();
        // The position is checked against the province list, because the picker may still show a
        // placeholder that has no entity behind it.
        if (provinceSize > provinceIndex) {
            province = mProvinceList.get(provinceIndex);
            if (province.children != null && !province.children.isEmpty()) {
                // The city and county positions are used directly as indexes into the chosen
                // entities' children lists, without a bounds check like the one for the province.
                city = province.children.get(cityIndex);
                if (city.children != null && !city.children.isEmpty()) {
                    county = city.children.get(countyIndex);
                }
            }
        }
        mSelectedCallback.onSelect(province, city, county);
    }

}
