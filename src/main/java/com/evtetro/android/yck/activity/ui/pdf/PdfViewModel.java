/*
 * Holds the PDF's title and file path that PdfFragment reads.
 */
package com.evtetro.android.yck.activity.ui.pdf;

import com.evtetro.android.yck.activity.base.BaseViewModel;

public class PdfViewModel extends BaseViewModel {

    public String mUrl;

    public String mName;
}
