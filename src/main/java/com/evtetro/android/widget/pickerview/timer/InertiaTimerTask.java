/*
 * A TimerTask that drives a fling on a WheelView, one step per run. The first run caps the
 * starting speed at ±2000. Each later run moves the wheel's total scroll by a hundredth of the
 * speed, then lowers the speed by 20 toward zero and posts MSG_INVALIDATE. When not looping, the
 * position is kept within the first and last items. Once the speed is 20 or less, the task cancels
 * the future ticks and posts MSG_SETTLE.
 */
package com.evtetro.android.widget.pickerview.timer;

import com.evtetro.android.widget.pickerview.view.WheelView;

import java.util.TimerTask;

/**
 * description：惯性滑动TimerTask 可以根据滑动的速度自动滚动一段很长的距离
 * <p>
 */
public final class InertiaTimerTask extends TimerTask {

    /**
     * 初始滑动速度
     */
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float initVelocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = initVelocityY;
        // Integer.MAX_VALUE marks that run has not yet taken the starting velocity, so the first
        // call replaces it.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // A fling of -3500 starts at -2000 and one of 1200 keeps 1200, so a hard throw never
            // travels faster than 20 px per tick.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // Once the speed is 20 or less, stop ticking and post MSG_SETTLE instead of another
        // scroll update.
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SETTLE);
            return;
        }

        // The cast truncates the pixel step toward zero: 2000 gives 20 and 150 gives 1. Starting
        // at 2000, it takes 99 ticks of -20 each to reach the stop speed of 20.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);

        // 非循环情况下不允许第0个item滑动出指示器之上，或者最后1个item滑动出指示器之下
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

            // If the new position is within a quarter item of a limit, that limit becomes the
            // position before this step (scroll plus dy), so the check below undoes the step.
            double distance = mWheelView.getTotalScrollY() - itemHeight * 0.25;
            double distance2 = mWheelView.getTotalScrollY() + itemHeight * 0.25;
            if (distance < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (distance2 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            // At a limit the position is clamped and the speed is set to ±40. After the -20 step
            // below that leaves ±20, so the next run settles, with a move of (int)(40/100F) = 0 px
            // on the way.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        // 根据之前传进来自定义的x/100的偏移系数 经过时间的减速系数来控制滑动速度达到平滑滚动的效果
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }

        // 通知滚动数字
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
