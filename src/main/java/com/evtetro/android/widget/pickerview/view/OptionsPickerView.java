/*
 * Wraps a Dialog, laid out from pickerview_options, as a bottom sheet. setPicker fills the single
 * wheel through an ArrayWheelAdapter, setSelectOptions moves that wheel, and submit reads its
 * current item. setPicker must come before setSelectOptions, because setting an adapter resets the
 * wheel to item 0, and the wheel clamps a chosen index against the current item count.
 */
package com.evtetro.android.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evtetro.android.base.R;
import com.evtetro.android.widget.pickerview.adapter.ArrayWheelAdapter;
import com.evtetro.android.widget.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A bottom sheet with one wheel of options, a title, Cancel and a submit button. Submit reports
 * the selected index as options1 (options2 and options3 are 0) and closes the sheet. Made by
 * {@link com.evtetro.android.widget.pickerview.builder.OptionsPickerBuilder}.
 */
public class OptionsPickerView<T> {

    private final Dialog mDialog;
    private final WheelView mWheel;
    private final TextView mTitle;
    private List<T> mItems;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean cyclic, String submitText) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pickerview_options);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Full width and only as tall as its content; together with the bottom gravity this
            // pins the sheet to the lower edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        mWheel = mDialog.findViewById(R.id.options1);
        mWheel.setCyclic(cyclic);
        mTitle = mDialog.findViewById(R.id.tvTitle);
        Button submit = mDialog.findViewById(R.id.btnSubmit);
        // A null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(submitText)) {
            submit.setText(submitText);
        }
        submit.setOnClickListener(v -> {
            // With no items the listener is skipped, because the wheel's index would be a
            // meaningless 0, but the sheet still closes.
            if (listener != null && mItems != null && !mItems.isEmpty()) {
                listener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, v);
            }
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(v -> mDialog.dismiss());
    }

    public void setPicker(List<T> items) {
        mItems = items;
        // A null list gives an adapter with no items, and the wheel goes back to index 0.
        mWheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setSelectOptions(int option1) {
        // The wheel clamps the index into 0 to count - 1 and clears any scroll; with no items it
        // becomes 0.
        mWheel.setCurrentItem(option1);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
