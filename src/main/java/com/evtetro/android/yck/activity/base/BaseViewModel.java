/*
 * Base view model that exposes four Boolean LiveData flags for placeholder and loading state,
 * which subclasses set and views observe. It also provides a static helper for building parameter
 * maps.
 */
package com.evtetro.android.yck.activity.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

public class BaseViewModel extends ViewModel {
    public static final int PAGE_SIZE = 10;

    protected MutableLiveData<Boolean> showEmptyHolder = new MutableLiveData<>();
    protected MutableLiveData<Boolean> showErrorHolder = new MutableLiveData<>();
    protected MutableLiveData<Boolean> hideHolder = new MutableLiveData<>();
    protected MutableLiveData<Boolean> loadingProgress = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowEmptyHolder() { return showEmptyHolder; }
    public MutableLiveData<Boolean> getShowErrorHolder() { return showErrorHolder; }
    public MutableLiveData<Boolean> getHideHolder() { return hideHolder; }

    /**
     * Null values are skipped, so no key is ever mapped to null. A null map with a non-null value
     * throws a NullPointerException.
     */
    public static void putNonNullData(Map<String, Object> parameters, String key, Object value) {
        if (null == value) {
            return;
        }
        parameters.put(key, value);
    }


    public MutableLiveData<Boolean> getLoadingProgress() {
        return loadingProgress;
    }


}
