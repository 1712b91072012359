/*
 * Abstract FrameLayout base for footer views. Subclasses must supply the FooterViewListener
 * callbacks, and each constructor only hands its arguments to FrameLayout's matching constructor.
 */
package com.evtetro.android.widget.footerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * description：BaseFooterView
 * <p>
 */
public abstract class BaseFooterView extends FrameLayout implements FooterViewListener {

    public BaseFooterView(Context context) {
        super(context);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
