/*
 * Empty view model for the product tab page; it adds nothing to BaseViewModel.
 */
package com.evtetro.android.yck.activity.ui.product;

import com.evtetro.android.yck.activity.base.BaseViewModel;

public class ProductViewModel extends BaseViewModel {
}
