/*
 * Draws the selected-tab marker as a themed drawable that is centred between the tab's start and
 * end x positions and sits 2 dp above the bottom of the given height. The drawable is loaded once,
 * in the constructor, from the theme of the context ContextUtil returns. onDraw then only moves
 * its bounds and paints it.
 */
package com.evtetro.android.yck.widget.tab;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;

public class DefaultIndicator implements Indicator {

    /**
     * Gap in pixels between the marker's bottom edge and the bottom of the area passed to onDraw.
     */
    private static final int BOTTOM_PADDING = UnitUtil.dip2px(2.0f);
    private int sliderWidth = UnitUtil.dip2px(14.0F);
    private int sliderHeight = UnitUtil.dip2px(6.0f);
    private Drawable mIndicatorImage;

    public DefaultIndicator() {
        mIndicatorImage = ContextUtil.getContext().getTheme().getDrawable(R.drawable.ic_tab_selected);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, int start, int end, int height, int unselectedTextHalfWidth) {
        // The bottom edge is lifted by BOTTOM_PADDING, and the top edge is a fixed sliderHeight
        // above it, so the marker's height does not depend on the tab's height.
        int bottom = height - BOTTOM_PADDING;
        int top = bottom - sliderHeight;
        // For example, start 100 and end 200 give centerX 150; with sliderWidth 28 px, left is 136
        // and right is 164.
        int centerX = start + (end - start) / 2;
        int left = centerX - sliderWidth / 2;
        mIndicatorImage.setBounds(left, top, left + sliderWidth, bottom);
        mIndicatorImage.draw(canvas);
    }
}
