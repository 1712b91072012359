package com.evtetro.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose compound drawables (e.g. the arrow beside a country code) are drawn no taller
 * than its text, keeping their proportions.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawablesRelative();
        int size = getLineHeight();
        for (Drawable d : drawables) {
            if (d != null && d.getIntrinsicHeight() > size) {
                int width = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() * size / d.getIntrinsicHeight() : size;
                d.setBounds(0, 0, width, size);
            }
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
