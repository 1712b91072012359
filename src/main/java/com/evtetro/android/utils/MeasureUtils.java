/*
 * Converts dp to pixels by the context's display density: 10 dp at density 2.0 gives 20 px.
 */
package com.evtetro.android.utils;

import android.content.Context;
import android.util.TypedValue;

public class MeasureUtils {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
