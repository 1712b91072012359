/*
 * Page transformers are offered by class; Default sets each page to full opacity and zero
 * horizontal offset, leaving the pager's plain side-by-side slide.
 */
package com.evtetro.android.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page animations for {@link ExtBanner#setBannerAnimation}.
 */
public final class Transformer {

    /** Pages slide side by side. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Reset on every call, whatever position the page is at.
            page.setAlpha(1f);
            page.setTranslationX(0f);
        }
    }
}
