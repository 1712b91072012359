/*
 * A text field that shows its right-hand compound drawable as a clear button only while the field
 * has focus and holds text, and empties the field on a tap over that drawable's area. The drawable
 * is captured once in init(), then shown or hidden by setClearDrawableVisible(), which swaps only
 * the right slot. A focus listener and a text watcher both drive that visibility. The class can
 * also build a shake animation, and can keep a collapsed cursor pinned to the end of the text.
 */
package com.evtetro.android.yck.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 功能：带清除功能的EditText
 **/


public class ClearEditText extends EditText {

    // 清除按钮,在我们右边,我们也可以改到左边
    // 获取我们绑定的图片
    private Drawable mRightDrawable;
    /**
     * External focus listener set through setOnFocusChangeLis(). The internal focus listener calls
     * it after updating the icon, because setOnFocusChangeListener would replace the internal one.
     */
    private View.OnFocusChangeListener mOnFocusChangeLis;
    /**
     * isHasFocus is written on every focus change and read only there; both flags start false and
     * true respectively.
     */
    private boolean isHasFocus,isFirst = true;// 默认失去焦点

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so XML-inflated and code-created fields behave the same.
     */
    private void init() {
        // 获取我们资源文件
        mRightDrawable = getCompoundDrawables()[2];

        // Capturing slot 2 (order left, top, right, bottom) must come before the hide below, or
        // mRightDrawable would read back null and the icon could never reappear.
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        // Starts hidden, because a new field has neither focus nor text.
        setClearDrawableVisible(false); // 默认隐藏
    }

    /**
     * 绑定输入框焦点状态
     */
    private class FocusChangeListenerImpl implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On focus the icon shows only for non-empty text, e.g. "a" shows it and "" hides it;
            // losing focus always hides it.
            isHasFocus = hasFocus;
            if (isHasFocus) {
                boolean hasText = getText().toString().length() >= 1;
                setClearDrawableVisible(hasText);
            } else {
                setClearDrawableVisible(false);
            }
            //如果有焦点监听事件，将事件传递出去
            if (mOnFocusChangeLis != null) {
                mOnFocusChangeLis.onFocusChange(v, hasFocus);
            }
        }
    }

    /**
     * 文本变化监听
     */
    private class TextWatcherImpl implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the setText("") from a tap on the icon, which hides
            // the icon again.
            boolean hasText = getText().toString().length() >= 1;
            //根据输入内容是否为空状态，来控制清除按钮是否显示
            setClearDrawableVisible(hasText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 判断手指弹起时
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The band between width minus total right padding and width minus plain right padding
            // is where the right drawable sits. Example: width 500, paddingRight 20,
            // totalPaddingRight 80 means x must lie strictly between 420 and 480.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))// 判断是否点击在我们绘制的图片的位置
                    && (event.getX() < (getWidth() - getPaddingRight()));
            if (isInnerWidth) {// 如果是在区间,清除editText中显示的内容
                // Only the finger-up event clears the text, so a drag that ends elsewhere does
                // nothing.
                setText("");
            }
        }

        // Always passed to the superclass so focus, cursor placement and keyboard handling still
        // happen.
        return super.onTouchEvent(event);
    }

    /**
     * 设置焦点监听
     */
    public void setOnFocusChangeLis(OnFocusChangeListener onFocusChangeLis) {
        mOnFocusChangeLis = onFocusChangeLis;
    }

    /**
     * 设置清除按钮显示状态
     */
    public void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable;
        if (visible) {
            rightDrawable = mRightDrawable;
        } else {
            rightDrawable = null;
        }
        // Re-reads the current left, top and bottom drawables so only the right slot changes; the
        // same captured object is reused, keeping the bounds it had from inflation.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five cycles over the one-second duration.
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public Animation shakeAnimation(int counts) {
        // Moves from 0 to 10 pixels on both axes, so the shake is diagonal; CycleInterpolator
        // turns this into counts back-and-forth swings within the duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        // 设置一个循环donghua 周期是秒/次
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * On by default, so the cursor jumps to the end unless setSelectAlways(false) is called.
     */
    private boolean mSelectAlways = true;

    /**
     * 设置光标是否跳转到尾部
     */
    public void setSelectAlways(boolean selectAlways) {
        mSelectAlways = selectAlways;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A real range (selStart != selEnd) is left alone, so the user can still select text; only
        // a bare cursor is moved to the end.
        if (mSelectAlways) {// 光标一直显示在尾部
            // 当选择起点和终点相同时表示光标在闪烁,解决不能编辑的bug
            if (selStart == selEnd)
                setSelection(getText().length());
        }
    }
}
