/*
 * Builds one Spannable by appending text pieces. Coloured pieces get a ForegroundColorSpan whose
 * colour is read from a resource through ContextUtil's context. A piece may also get one extra
 * span, for clicks or size, over the same range. Every coloured append goes through the private
 * three-argument overload. toSpannable hands out the builder itself, so later appends still change
 * what it returned.
 */
package com.evtetro.android.yck.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evtetro.android.utils.ContextUtil;

/**
 * Builds styled text piece by piece; colours are resource ids, resolved with the application
 * Context.
 */
public class SpannableBuilderExt {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SpannableBuilderExt append(String text) {
        mBuilder.append(text);
        return this;
    }

    public SpannableBuilderExt append(String text, int colorRes) {
        // A null extra span means only the colour span is set.
        return append(text, colorRes, (Object) null);
    }

    public SpannableBuilderExt append(String text, int colorRes, NoLineClickSpan span) {
        // Without the cast to Object this call would resolve back to this same, more specific
        // overload and recurse forever.
        return append(text, colorRes, (Object) span);
    }

    /**
     * {@code textSizeDp} is the text size in dp.
     */
    public SpannableBuilderExt append(String text, int colorRes, int textSizeDp) {
        // The true flag makes the size dp, so 14 means 14 dp scaled by the screen density.
        return append(text, colorRes, new AbsoluteSizeSpan(textSizeDp, true));
    }

    private SpannableBuilderExt append(String text, int colorRes, Object extraSpan) {
        // For a builder holding "ab", appending "cd" gives start 2 and end 4.
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of the span, so the
        // next plain append stays uncoloured.
        mBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ContextUtil.getContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (extraSpan != null) {
            mBuilder.setSpan(extraSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public Spannable toSpannable() {
        return mBuilder;
    }

    /**
     * A clickable span drawn without underline, in the colour of its text.
     */
    public static abstract class NoLineClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so ClickableSpan's link colour is never applied and the text
            // keeps its own colour.
            ds.setUnderlineText(false);
        }
    }
}
