package com.evtetro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetro.android.base.R;
import com.evtetro.android.listener.OnEvent;

/**
 * The placeholder a screen shows instead of its content: "nothing here" (type
 * {@link #TYPE_EMPTY}) or "network error" (type {@link #TYPE_NET_ERROR}), with a picture, a hint
 * and an optional button. A tap on it or on its button calls the callback with code -1 for a
 * network error (retry) or 0 for the empty state, and the view type as the payload.
 */
public class HolderView extends LinearLayout {

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NET_ERROR = 1;

    private final ImageView mImage;
    private final TextView mHint;
    private final Button mButton;
    private int mViewType = TYPE_EMPTY;
    private OnEvent mCallback;

    public HolderView(Context context) {
        this(context, null);
    }

    public HolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.view_holder, this, true);
        mImage = findViewById(R.id.holder_img);
        mHint = findViewById(R.id.holder_hint);
        mButton = findViewById(R.id.holder_btn);
        OnClickListener click = v -> {
            if (mCallback != null) {
                mCallback.callback(this, mViewType == TYPE_NET_ERROR ? -1 : 0, mViewType);
            }
        };
        setOnClickListener(click);
        mButton.setOnClickListener(click);
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
        mImage.setImageResource(viewType == TYPE_NET_ERROR ? R.drawable.ic_holder_neterr : R.drawable.ic_holder_empty);
    }

    public int getViewType() {
        return mViewType;
    }

    public void showBtn(boolean show) {
        mButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setHintTxt(String hint) {
        mHint.setText(hint);
    }

    public void setBtnTxt(String text) {
        mButton.setText(text);
    }

    public void setCallback(OnEvent callback) {
        mCallback = callback;
    }
}
