package com.evtetro.android.yck.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.evtetro.android.yck.R;

/**
 * Countdown for a send-code button. The button is greyed and unclickable while ticking, then
 * restored on finish. Defaults are 60s with a tick each second.
 */
public class MyCountDownTimer extends CountDownTimer {
    public static final long MILLIS_IN_FUTURE = 60000;
    public static final long COUNT_DOWN_INTERVAL = 1000;
    private TextView mTimerTxt;
    private Context mContext;
    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView timerTxt) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mTimerTxt = timerTxt;
    }
    public MyCountDownTimer(Context context,TextView timerTxt) {
        super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        this.mContext = context;
        this.mTimerTxt = timerTxt;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTimerTxt.setClickable(false);
        // Integer division truncates, e.g. 59,600 ms remaining shows 59.
        mTimerTxt.setText(mContext.getResources().getString(R.string.login_send_ver_after, millisUntilFinished / 1000));
        mTimerTxt.setTextColor(mContext.getResources().getColor(R.color.evtetro_color_aaaaaa, null));
    }

    @Override
    public void onFinish() {
        mTimerTxt.setText(mContext.getResources().getString(R.string.login_send_ver));
        mTimerTxt.setTextColor(mContext.getResources().getColor(R.color.evtetro_color_ff803f, null));
        mTimerTxt.setClickable(true);
    }
}
