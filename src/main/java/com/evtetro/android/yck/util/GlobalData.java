/*
 * Keeps two lists of AreaCateOneEntity in one process-wide instance, created lazily under a
 * double-checked lock.
 */
package com.evtetro.android.yck.util;

import com.evtetro.android.yck.entity.AreaCateOneEntity;

import java.util.ArrayList;
import java.util.List;

public class GlobalData {
    private static GlobalData _instance;

    private List<AreaCateOneEntity> mCateOneEntityList = new ArrayList<>();
    private List<AreaCateOneEntity> mAreaCategoryPageList = new ArrayList<>();

    public static GlobalData shareInstance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (GlobalData.class) {
            if (_instance != null) {
                return _instance;
            }
            _instance = new GlobalData();
            return _instance;
        }
    }

    /**
     * The caller's items are copied into the held list, so later changes to the caller's list do
     * not show here, and null just empties it; getCateOneEntityList returns the held list itself.
     */
    public void setCateOneEntityList(List<AreaCateOneEntity> list) {
        mCateOneEntityList.clear();
        if (list != null) {
            mCateOneEntityList.addAll(list);
        }
    }

    public List<AreaCateOneEntity> getCateOneEntityList() {
        return mCateOneEntityList;
    }

    public List<AreaCateOneEntity> getmAreaCategoryPageList() {
        return mAreaCategoryPageList;
    }

    /**
     * Unlike setCateOneEntityList, this keeps the caller's list object as given, which may be
     * null.
     */
    public void setmAreaCategoryPageList(List<AreaCateOneEntity> mAreaCategoryPageList) {
        this.mAreaCategoryPageList = mAreaCategoryPageList;
    }
}
