package com.evtetro.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtetro.android.base.R;
import com.evtetro.android.listener.OnEvent;

/**
 * Asks whether to download a file, then shows the download's progress. Confirm calls back and
 * leaves the dialog open, because the download reports its progress into it
 * ({@link #showProgerss()}, {@link #setProgress}); whoever runs the download dismisses it.
 */
public class DownloadFileDialog extends Dialog {

    private final TextView mTitle;
    private final TextView mContent;
    private final View mProgressLayout;
    private final ProgressBar mProgressBar;
    private final TextView mProgressText;
    private final View mButtons;
    private final Button mCancel;
    private final Button mConfirm;
    private OnEvent mOnConfirm;

    public DownloadFileDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_file);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mTitle = findViewById(R.id.download_title);
        mContent = findViewById(R.id.download_content);
        mProgressLayout = findViewById(R.id.download_progress_layout);
        mProgressBar = findViewById(R.id.download_progress);
        mProgressText = findViewById(R.id.download_progress_text);
        mButtons = findViewById(R.id.download_buttons);
        mCancel = findViewById(R.id.download_cancel);
        mConfirm = findViewById(R.id.download_confirm);
        mCancel.setOnClickListener(v -> dismiss());
        mConfirm.setOnClickListener(v -> {
            // Once: the dialog stays open while the download starts.
            mConfirm.setEnabled(false);
            if (mOnConfirm != null) {
                mOnConfirm.callback(v, 0, null);
            }
        });
    }

    /**
     * @param confirmText   the confirm button's label, or null for "Download"
     * @param isForceUpdate true when the user may not decline: no cancel button, no back
     */
    public void setData(String title, String content, String confirmText, boolean isForceUpdate, OnEvent onConfirm) {
        mTitle.setText(title);
        mContent.setText(content);
        mConfirm.setText(TextUtils.isEmpty(confirmText) ? getContext().getString(R.string.views_download) : confirmText);
        mConfirm.setEnabled(true);
        mCancel.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        setCancelable(!isForceUpdate);
        setCanceledOnTouchOutside(false);
        mOnConfirm = onConfirm;
    }

    public void setProgress(long current, long total, String text) {
        int percent = total > 0 ? (int) Math.min(100, current * 100 / total) : 0;
        mProgressBar.setProgress(percent);
        mProgressText.setText((text == null ? "" : text + " ") + percent + "%");
    }

    public void showProgerss() {
        mProgressLayout.setVisibility(View.VISIBLE);
        mButtons.setVisibility(View.GONE);
    }

    public void hideProgerss() {
        mProgressLayout.setVisibility(View.GONE);
        mButtons.setVisibility(View.VISIBLE);
    }
}
