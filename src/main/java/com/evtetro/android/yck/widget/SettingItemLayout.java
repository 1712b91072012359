/*
 * A settings row: a left label, an optional right label, a right image and a divider line,
 * inflated from one layout into this frame. The two-argument constructor reads XML attributes into
 * fields, then initView() applies them to the inflated children. The public setters change the
 * right text and image afterwards.
 */
package com.evtetro.android.yck.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetro.android.yck.R;

public class SettingItemLayout extends FrameLayout {
    private String leftString, rightString;
    private int rightDrawableVisible, lineVisible;
    private Drawable rightDrawable;

    private View mRootView, dividerLine;
    private TextView leftTextView, rightTextView;
    private ImageView rightImageView;
    private LayoutInflater mInflater;

    /**
     * Skips inflation, so every child view field stays null and the setters below do nothing.
     */
    public SettingItemLayout(Context context) {
        super(context);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
        leftString = ta.getString(R.styleable.SettingItemLayout_left_text);
        rightString = ta.getString(R.styleable.SettingItemLayout_right_text);
        // The integer is passed straight to setVisibility, so the attribute's values must match
        // View's visibility constants.
        rightDrawableVisible = ta.getInt(R.styleable.SettingItemLayout_right_image_visible, VISIBLE);
        rightDrawable = ta.getDrawable(R.styleable.SettingItemLayout_right_image);
        // Only VISIBLE shows the divider; any other value, INVISIBLE included, maps to GONE in
        // initView().
        lineVisible = ta.getInt(R.styleable.SettingItemLayout_line_visible, VISIBLE);
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this frame, so the lookups below search its
        // new children.
        mRootView = mInflater.inflate(R.layout.view_setting_item, this, true);

        leftTextView = mRootView.findViewById(R.id.tv_left_text);
        leftTextView.setText(leftString);

        rightImageView = mRootView.findViewById(R.id.iv_right_image);
        rightImageView.setVisibility(rightDrawableVisible);
        // Without the attribute the image from the layout file is kept.
        if (rightDrawable != null) {
            rightImageView.setImageDrawable(rightDrawable);
        }

        dividerLine = mRootView.findViewById(R.id.divider_line);
        dividerLine.setVisibility(lineVisible == VISIBLE ? View.VISIBLE : View.GONE);

        rightTextView = mRootView.findViewById(R.id.tv_right_text);
        // A null or empty attribute becomes "".
        rightTextView.setText(!TextUtils.isEmpty(rightString) ? rightString : "");
    }

    // 设置RightText文本
    public void setRightText(String rightString) {
        // The null check matters only for rows built with the one-argument constructor.
        if (rightTextView != null)
            rightTextView.setText(rightString);
    }

    // 设置右侧图片可见性
    public void setRightImgVisible(int visible) {
        if (rightImageView != null)
            rightImageView.setVisibility(visible);
    }

    // 设置右侧图片资源
    public void setRightImgSrc(int res) {
        if (rightImageView != null)
            rightImageView.setImageResource(res);
    }
}
