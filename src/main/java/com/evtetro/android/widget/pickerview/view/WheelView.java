/*
 * Keeps the wheel's position as a start index plus a pixel offset, and drawing, settling and
 * selection all derive from that pair. Drags change the offset on the UI thread. A fling hands the
 * turning to a task on a lazily created single background thread. Lifting the finger animates the
 * offset to a whole item, and only when that animation finishes uncancelled is the selection
 * posted through the main-thread handler. getHandler returns that handler, not the one of the
 * attached window.
 */
package com.evtetro.android.widget.pickerview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtetro.android.widget.pickerview.adapter.WheelAdapter;
import com.evtetro.android.widget.pickerview.listener.IPickerViewData;
import com.evtetro.android.widget.pickerview.listener.OnItemSelectedListener;
import com.evtetro.android.widget.pickerview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One wheel of items: the item in the middle band is the selected one. Dragging turns the wheel,
 * a fling keeps it turning ({@link InertiaTimerTask}), and when it stops it settles on the
 * nearest item and reports it to the OnItemSelectedListener. Without loop the wheel stops at its
 * first and last items. An item shows {@link IPickerViewData#getPickerViewText()} when it has it,
 * else its toString().
 * <p>
 * The scroll is kept as {@code totalScrollY}, in pixels from the item set by
 * {@link #setCurrentItem}; the handler takes {@link #MSG_INVALIDATE}, {@link #MSG_SETTLE} and
 * {@link #MSG_ITEM_SELECTED}.
 */
public class WheelView extends View {

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SETTLE = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;
    /**
     * Sets the default height to five items and, through half, how many rows onDraw paints.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    /**
     * 40 dp per item: at density 2 that is 80 px, the unit of every offset below.
     */
    private final float mItemHeight;
    private final GestureDetector mGestureDetector;
    /**
     * Bound to the main looper, so messages sent from the fling thread are handled on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            } else if (msg.what == MSG_ITEM_SELECTED && mListener != null) {
                // The index is read when the message arrives, not when it was sent.
                mListener.onItemSelected(getCurrentItem());
            }
        }
    };

    private ScheduledExecutorService mExecutor;
    private ScheduledFuture<?> mFuture;
    private ValueAnimator mSettleAnimator;
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mLoop;
    private int mInitPosition;
    /** Written by the fling task's thread too. */
    private volatile float mTotalScrollY;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mCenterPaint.setColor(0xFF222222);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mOuterPaint.setColor(0xFFAAAAAA);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // The previous task is cancelled first, so only one fling runs; it starts at once
                // and repeats with a 5 ms gap.
                mFuture = executor().scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        // A new adapter always starts at its first item.
        setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        mLoop = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        // Clamped into the item range; with no items min gives -1 and max turns it into 0.
        mInitPosition = Math.max(0, Math.min(getItemsCount() - 1, index));
        mTotalScrollY = 0;
        invalidate();
    }

    /**
     * The item nearest to the middle band.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: start index 3, offset 100 px and an 80 px item give round(1.25) = 1, so item 4;
        // looping over 5 items, 7 would become 2.
        return wrap(mInitPosition + Math.round(mTotalScrollY / mItemHeight), count);
    }

    private int wrap(int index, int count) {
        // The double modulo maps negative indexes too: -1 over 5 items gives ((-1) + 5) % 5 = 4.
        return mLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void cancelFuture() {
        if (mFuture != null) {
            // Passing true interrupts the task if it is running.
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    public float getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        mTotalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public int getInitPosition() {
        return mInitPosition;
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private ScheduledExecutorService executor() {
        // Created on the first fling; after detaching it is shut down and nulled, so a later fling
        // makes a new one.
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        return mExecutor;
    }

    /**
     * Turns the wheel to the nearest item (within the ends unless looping), then reports it.
     */
    private void settle() {
        int count = getItemsCount();
        // Rounds to the nearest item boundary: 100 px with 80 px items gives 80.
        float target = Math.round(mTotalScrollY / mItemHeight) * mItemHeight;
        if (!mLoop && count > 0) {
            // Without loop the offset stays between the first and last item: start index 2, 5
            // items and 80 px give -160 to 160.
            target = Math.max(-mInitPosition * mItemHeight, Math.min((count - 1 - mInitPosition) * mItemHeight, target));
        }
        if (mSettleAnimator != null) {
            mSettleAnimator.cancel();
        }
        // Runs for 150 ms from wherever the wheel is now.
        mSettleAnimator = ValueAnimator.ofFloat(mTotalScrollY, target).setDuration(150);
        mSettleAnimator.addUpdateListener(a -> {
            mTotalScrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancelled animator still calls onAnimationEnd, so this flag, fresh for each
            // settle, keeps an interrupted settle from reporting a selection.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mHandler.sendEmptyMessage(MSG_ITEM_SELECTED);
                }
            }
        });
        mSettleAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five items' height, which resolveSize gives up if the parent imposes a smaller
        // or exact size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // floor instead of a cast keeps negative offsets right: -30 / 80 gives first = -1 and
        // offset 50, not 0 and -30.
        int first = (int) Math.floor(mTotalScrollY / mItemHeight);
        // Always from 0 up to one item height, the amount every row has moved up.
        float offset = mTotalScrollY - first * mItemHeight;
        // half is 3, so 7 rows are painted: one more on each side than the visible 5, for rows
        // partly in view at the edges.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mInitPosition + first + i;
            if (mLoop) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                // Without loop, rows before the first or after the last item are left blank.
                continue;
            }
            float y = centerY + i * mItemHeight - offset;
            // A row takes the larger, darker centre paint only while its centre is within half an
            // item of the middle.
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(textOf(mAdapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    private static String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a fling is detected the event returns here, so that UP does not also start a settle
        // below.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                if (mSettleAnimator != null) {
                    mSettleAnimator.cancel();
                }
                // Raw screen coordinates, so the difference between moves is the finger's travel
                // alone.
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers rawY and raises the offset, bringing later items
                // into the middle.
                float scroll = mTotalScrollY + mLastY - event.getRawY();
                mLastY = event.getRawY();
                if (!mLoop) {
                    // A quarter item of give past either end.
                    float overshoot = mItemHeight / 4;
                    scroll = Math.max(-mInitPosition * mItemHeight - overshoot,
                            Math.min((getItemsCount() - 1 - mInitPosition) * mItemHeight + overshoot, scroll));
                }
                mTotalScrollY = scroll;
                invalidate();
                break;
            default:
                // Any other action, including UP and CANCEL, snaps the wheel to an item.
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running fling and frees its thread once the view leaves the window.
        cancelFuture();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        super.onDetachedFromWindow();
    }
}
