/*
 * Callback that paints a tab selection marker between two x positions within a given height.
 */
package com.evtetro.android.yck.widget.tab;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface Indicator {

    void onDraw(@NonNull Canvas canvas,int start, int end, int height, int unselectedTextHalfWidth);
}
