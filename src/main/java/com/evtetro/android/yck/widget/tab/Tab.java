package com.evtetro.android.yck.widget.tab;

/**
 * One tab of the custom tab strip: its text, the strip's mode (0 = scrollable, 1 = fixed) and
 * whether it is selected. Selecting a tab unselects the other tabs of its group.
 */
public class Tab {

    private final CharSequence mText;
    private final int mTabMode;
    private final Tab[] mGroup;
    private boolean mSelected;

    /**
     * @param group the tabs of one strip, this one included; may be null for a lone tab
     */
    public Tab(CharSequence text, int tabMode, Tab[] group) {
        mText = text;
        mTabMode = tabMode;
        mGroup = group;
    }

    public void select() {
        if (mGroup != null) {
            for (Tab tab : mGroup) {
                if (tab != null) {
                    tab.mSelected = false;
                }
            }
        }
        mSelected = true;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public CharSequence getText() {
        return mText;
    }

    public int getTabMode() {
        return mTabMode;
    }
}
