package com.evtetro.android.yck.widget;

import android.content.res.ColorStateList;

/**
 * Helpers of the custom tab strip (the tab package); the screens use Material's TabLayout itself.
 */
public final class CustomTabLayout {

    private CustomTabLayout() {
    }

    /**
     * Text colours for a tab: selectedColor while the view is selected, normalColor otherwise.
     */
    public static ColorStateList createColorStateList(int normalColor, int selectedColor) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
    }
}
