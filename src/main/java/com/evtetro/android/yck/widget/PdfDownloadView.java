/*
 * Binds one downloadable PDF item: a title, a language label and a download button, all inflated
 * from a layout into this frame. Title and language can come from XML attributes or from
 * setData(). setData() stores the whole item and preselects its first version through
 * setSelData(). Clicks are reported through one OnEvent callback, with code 1 and the whole item
 * for language choice, and code -1 and the selected version for download.
 */
package com.evtetro.android.yck.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.util.Util;

import java.util.Arrays;
import java.util.List;

/**
 * PDF下载条目，布局为layout_pdf_download
 */

public class PdfDownloadView extends FrameLayout {
    private TextView mTitleTxt, mLanguageTxt, mDownloadTxt;
    private OnEvent mCallback;
    /**
     * mGoodsInfo is the item given to setData(); mSelGoodsInfo is the version chosen by setData()
     * or setSelData() and sent on download.
     */
    private GoodsInfo mGoodsInfo, mSelGoodsInfo;

    public PdfDownloadView(Context context) {
        this(context, null);
    }

    public PdfDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 初始化view，findViewById
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pdf_download, this);
        mTitleTxt = view.findViewById(R.id.title_txt);
        mLanguageTxt = view.findViewById(R.id.language_txt);
        mDownloadTxt = view.findViewById(R.id.download_txt);

        // With the one-argument constructor attrs is null, so the array holds no values and both
        // strings come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PdfDownloadView, defStyleAttr, 0);
        if (typedArray != null) {
            String title = typedArray.getString(R.styleable.PdfDownloadView_pdf_title);
            String language = typedArray.getString(R.styleable.PdfDownloadView_pdf_language);
            // Recycled right after the strings are read; it must not be used past this point.
            typedArray.recycle();
            mTitleTxt.setText(title);
            mLanguageTxt.setText(language);
        }

        // Sends the selected version, which stays null until setData() finds a non-empty list or
        // setSelData() is called.
        mDownloadTxt.setOnClickListener(v -> {
            if (mCallback != null) {
                // 去下载
                mCallback.callback(PdfDownloadView.this, -1, mSelGoodsInfo);
            }
        });
        // Sends the whole item rather than one version, so the receiver has the full version list
        // to choose from.
        mLanguageTxt.setOnClickListener(v -> {
            if (mCallback != null) {
                // 去选择语言
                mCallback.callback(PdfDownloadView.this, 1, mGoodsInfo);
            }
        });
    }

    public void setCallback(OnEvent callback) {
        mCallback = callback;
    }

    public void setData(GoodsInfo goodsInfo) {
        mGoodsInfo = goodsInfo;
        mTitleTxt.setText(goodsInfo.goodsname);
        // With an empty version list only the title is set, and any earlier selection and language
        // label are kept.
        if (Util.isEmptyList(goodsInfo.list)) {
            return;
        }
        String[] languageList = getContext().getResources().getStringArray(R.array.language_list);
        List<String> langCountryList = Arrays.asList(getContext().getResources().getStringArray(R.array.lang_country_list));

        GoodsInfo firstVersion = goodsInfo.list.get(0);
        // The two string arrays are matched by index: the position of the version's lang code in
        // lang_country_list picks the display name at the same position in language_list. Example:
        // a code at index 2 shows languageList[2].
        setSelData(firstVersion, languageList[langCountryList.indexOf(firstVersion.lang)]);
    }

    public void setSelData(GoodsInfo goodsInfo, String selLanguage) {
        mSelGoodsInfo = goodsInfo;
        mLanguageTxt.setText(selLanguage);
    }
}
