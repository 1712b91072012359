/*
 * Holds the tab screen's state across view recreation: the title and category id from the
 * arguments, the area categories, the page fragments built from them and the goods slots.
 */
package com.evtetro.android.yck.activity.ui.area;

import androidx.fragment.app.Fragment;

import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.AreaCateOneEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaListTabViewModel extends BaseViewModel {

    public long mCategoryId;
    public String mName;

    public List<AreaCateOneEntity> dataList = new ArrayList<>();

    public List<Fragment> mFrags = new ArrayList<>();

    /**
     * One slot per category in dataList, at the same index.
     */
    public List<GoodsInfo>[] mGoodsList;

}
