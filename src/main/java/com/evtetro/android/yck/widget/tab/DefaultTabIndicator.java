/*
 * Draws the same themed marker as DefaultIndicator, centred between start and end, but with its
 * bottom edge exactly on the given height and no padding below it.
 */
package com.evtetro.android.yck.widget.tab;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;

public class DefaultTabIndicator implements Indicator {

    private int sliderWidth = UnitUtil.dip2px(14.0f);
    private int sliderHeight = UnitUtil.dip2px(6.0f);
    private Drawable mIndicatorImage;

    public DefaultTabIndicator() {
        mIndicatorImage = ContextUtil.getContext().getTheme().getDrawable(R.drawable.ic_tab_selected);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, int start, int end, int height,  int unselectedTextHalfWidth) {
        // Bounds run from height - sliderHeight down to height, so the marker touches the bottom
        // edge; DefaultIndicator instead stops BOTTOM_PADDING short of it.
        int top = height - sliderHeight;
        // For example, start 0 and end 120 give centerX 60; with sliderWidth 28 px the marker
        // spans 46 to 74.
        int centerX = start + (end - start) / 2;
        int left = centerX - sliderWidth / 2;
        mIndicatorImage.setBounds(left, top, left + sliderWidth, height);
        mIndicatorImage.draw(canvas);
    }
}
