/*
 * Empty view model giving the exclusive-service screen a BaseViewModel instance.
 */
package com.evtetro.android.yck.activity.ui.sample;

import com.evtetro.android.yck.activity.base.BaseViewModel;

public class ExclusiveServiceViewModel extends BaseViewModel {
}
