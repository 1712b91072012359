package com.evtetro.android.connect;

/**
 * Bytes read so far of a download; total is -1 when the server sends no length.
 */
public class DownloadProgressModel {
    private final long mProgress;
    private final long mTotal;

    public DownloadProgressModel(long progress, long total) {
        mProgress = progress;
        mTotal = total;
    }

    public long getProgress() {
        return mProgress;
    }

    public long getTotal() {
        return mTotal;
    }

    public boolean isNotDownloadFinished() {
        return mTotal < 0 || mProgress < mTotal;
    }
}
