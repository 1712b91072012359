/*
 * Holds the second-level screen's state across view recreation: the category list, the id and name
 * from the arguments, and the selected left-list index. The index starts at -1, which the fragment
 * treats as nothing selected.
 */
package com.evtetro.android.yck.activity.ui.area;

import androidx.lifecycle.MutableLiveData;

import com.evtetro.android.yck.activity.base.BaseViewModel;
import com.evtetro.android.yck.entity.AreaCateOneEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 第二级产品分类
 *
 */
public class AreaCateSecondViewModel extends BaseViewModel {

    public List<AreaCateOneEntity> dataList = new ArrayList<>();

    public long mCategoryId;
    public String mCategoryName;
    private MutableLiveData<Integer> mMainSel;

    public AreaCateSecondViewModel() {
        if (mMainSel == null) {
            mMainSel = new MutableLiveData<>();
            mMainSel.setValue(-1);
        }
    }

    public MutableLiveData<Integer> getmMainSel() {
        return mMainSel;
    }
}
