/*
 * The setters only store values; start() builds the page views, the pager adapter and the dots
 * from them, so image, title, style and gravity changes show only at the next start. Auto play is
 * one Runnable that reposts itself, scheduled only through restartAutoPlay and removed on touch
 * down and on detach. Each page selection, by a swipe or by the Runnable, goes through showPage,
 * which recolours the dots and sets the title.
 */
package com.evtetro.android.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.android.banner.listener.OnBannerListener;
import com.evtetro.android.banner.loader.ImageLoader;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.BannerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of images: the setters describe it, {@link #start()} builds the pages. Each image is
 * loaded by the {@link ImageLoader}; the pages turn every delay ms while auto play is on (paused
 * while touched), dots show the current page, and with style
 * {@link #CIRCLE_INDICATOR_TITLE_INSIDE} the page's title shows in a bar with the dots. With no
 * images a plain placeholder shows.
 */
public class ExtBanner extends FrameLayout {

    /**
     * Only the title-inside style is tested for; any other value gets the plain dots below the
     * pager.
     */
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /** Indicator gravity, for {@link #setIndicatorGravity}. */
    public static final int LEFT = 5;
    /**
     * Only LEFT and RIGHT are tested for; any other value centres the dots.
     */
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final BannerBinding mBinding;
    /**
     * Each entry goes unchanged to ImageLoader.displayImage, so it holds whatever the loader
     * accepts.
     */
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    /**
     * The pager adapter hands out these same views rather than making new ones, so there is one
     * view per image.
     */
    private final List<ImageView> mPages = new ArrayList<>();
    private int mStyle = CIRCLE_INDICATOR;
    private int mIndicatorGravity = CENTER;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    /**
     * Until start runs, attaching to the window does not begin auto play.
     */
    private boolean mStarted;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // The modulo wraps the last page back to the first, e.g. with 3 pages item 2 turns
                // to 0.
                mBinding.bannerViewPager.setCurrentItem((mBinding.bannerViewPager.getCurrentItem() + 1) % mPages.size());
                // The next turn is posted only while there is more than one page, so the chain
                // stops on its own otherwise.
                postDelayed(this, mDelayTime);
            }
        }
    };

    public ExtBanner(Context context) {
        this(context, null);
    }

    public ExtBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots and title in step with both swipes and automatic turns.
                showPage(position);
            }
        });
    }

    public ExtBanner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    public ExtBanner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * The list is copied, so later changes to the caller's list have no effect; null leaves no
     * images.
     */
    public ExtBanner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public ExtBanner setBannerTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        return this;
    }

    /**
     * @param transformer a PageTransformer class with a public no-argument constructor
     */
    public ExtBanner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // Unlike the other setters this takes effect at once; the true argument draws pages in
            // reverse order, and a class that cannot be built is reported as an unchecked
            // exception.
            mBinding.bannerViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + transformer, e);
        }
        return this;
    }

    public ExtBanner setDelayTime(int delayTime) {
        // Read each time a turn is posted, so a new delay applies from the next scheduled turn.
        mDelayTime = delayTime;
        return this;
    }

    public ExtBanner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    /**
     * @param gravity {@link #LEFT}, {@link #CENTER} or {@link #RIGHT}
     */
    public ExtBanner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public ExtBanner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images set so far and starts auto play.
     */
    public ExtBanner start() {
        mStarted = true;
        // start may run again; it throws away the old pages and builds new ones from the current
        // images.
        mPages.clear();
        for (int i = 0; i < mImages.size(); i++) {
            // Each click handler captures its own copy of the index, so a click reports the page
            // it was made for.
            final int position = i;
            // Without a loader the page is a bare ImageView and nothing is drawn into it.
            ImageView page = mImageLoader != null ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            page.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), page);
            }
            mPages.add(page);
        }
        mBinding.bannerViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The stored view for the position is added, not a new one; destroyItem removes it
                // from the container so the same view can be added again later.
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        mBinding.bannerViewPager.setScrollable(mPages.size() > 1);
        // The placeholder image shows only when there are no images.
        mBinding.bannerDefaultImage.setVisibility(mPages.isEmpty() ? VISIBLE : GONE);

        boolean titleInside = mStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
        // Dots go in the bar with the title for the title-inside style, otherwise in the separate
        // indicator row.
        LinearLayout dots = titleInside ? mBinding.indicatorInside : mBinding.circleIndicator;
        mBinding.titleView.setVisibility(titleInside && !mPages.isEmpty() ? VISIBLE : GONE);
        mBinding.circleIndicator.setVisibility(!titleInside && mPages.size() > 1 ? VISIBLE : GONE);
        // Gravity is applied only to the separate indicator row, not to the bar with the title.
        mBinding.circleIndicator.setGravity(mIndicatorGravity == LEFT ? Gravity.START
                : mIndicatorGravity == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        mBinding.indicatorInside.removeAllViews();
        mBinding.circleIndicator.removeAllViews();
        // Dots are 6 dp wide with 3 dp margins on each side, e.g. at density 2 that is 12 px with
        // 6 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // With a single page the condition fails at once, so no dots are made.
        for (int i = 0; i < mPages.size() && mPages.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, lp);
        }
        // The new dots have no background, so they only appear once showPage colours them here for
        // the current page.
        showPage(mBinding.bannerViewPager.getCurrentItem());
        restartAutoPlay();
        return this;
    }

    private void showPage(int position) {
        LinearLayout dots = mStyle == CIRCLE_INDICATOR_TITLE_INSIDE ? mBinding.indicatorInside : mBinding.circleIndicator;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // A fresh oval is set on every dot each time, in the selected colour only for the dot
            // at the shown page.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.views_dot_selected : R.color.views_dot_normal));
            dots.getChildAt(i).setBackground(dot);
        }
        // Pages beyond the end of the titles show an empty title, so there may be fewer titles
        // than images.
        mBinding.bannerTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
    }

    private void restartAutoPlay() {
        // Removing any pending turn first means repeated calls from start, attach and touch up
        // never leave two turns queued.
        removeCallbacks(mNextPage);
        if (mStarted && mAutoPlay && mPages.size() > 1) {
            postDelayed(mNextPage, mDelayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch pauses turning as soon as it begins; lifting or cancelling it waits a full delay
        // before the next turn.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        // The event is always passed on, so the pager still gets the swipe while auto play is
        // paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No turn runs while the banner is off screen; attaching again starts the chain through
        // onAttachedToWindow.
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
