/*
 * A text-only tab: onCreateView builds a centred AppCompatTextView with a two-colour state list
 * and a text size fixed at construction, and update copies the bound Tab's text into it.
 * TabView.createView calls onCreateView once, and TabView.update calls update and then sets the
 * view's selected flag. The selection callbacks here are empty, so a selected tab looks different
 * only through the colour state list reacting to that flag.
 */
package com.evtetro.android.yck.widget.tab;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.utils.UnitUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.widget.CustomTabLayout;

public class DefaultTabView extends TabView {
    private static final String TAG = "DefaultTabView";

    private final float mTextSize;
    /**
     * Left and right padding in pixels, applied only to tabs whose mode is 0.
     */
    private int PADDING = UnitUtil.dip2px(12.0F);

    public DefaultTabView(@NonNull Context context, float textSize) {
        super(context);
        this.mTextSize = textSize;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull Context context) {
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setGravity(Gravity.CENTER);
        // Both colours come from the context ContextUtil returns, not from the context passed in;
        // createColorStateList decides which colour applies in which view state.
        textView.setTextColor(CustomTabLayout.createColorStateList(ContextUtil.getContext().getTheme().getResources().getColor(R.color.base_color_1),  ContextUtil.getContext().getTheme().getResources().getColor(R.color.base_color_1_1)));
        // COMPLEX_UNIT_DIP reads mTextSize as dp, so the text does not follow the user's font
        // scale as sp would.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        // getTab is null unless setTab ran before createView; in that case no padding is added,
        // whatever mode the tab later has.
        Tab tab = getTab();
        if (tab != null && tab.getTabMode() == 0) {
            textView.setPadding(PADDING, 0, PADDING, 0);
        }
        return textView;
    }

    @Override
    protected void update(@NonNull View tabView, @NonNull Tab tabItem) {
        // The cast relies on onCreateView having returned an AppCompatTextView; tabView and
        // getView() are the same object when called from TabView.update.
        AppCompatTextView textView = (AppCompatTextView) getView();
        textView.setText(tabItem.getText());
    }

    @Override
    public void onTabSelected() {
    }

    @Override
    public void onTabUnselected() {
    }
}
