package com.evtetro.android.widget.pickerview.builder;

import android.content.Context;

import com.evtetro.android.widget.pickerview.listener.OnOptionsSelectListener;
import com.evtetro.android.widget.pickerview.view.OptionsPickerView;

/**
 * Sets up an {@link OptionsPickerView}.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private boolean mCyclic;
    private String mSubmitText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Whether each wheel loops round; the picker has one wheel, so only the first flag counts.
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mCyclic = cyclic1;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        mSubmitText = submitText;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mCyclic, mSubmitText);
    }
}
