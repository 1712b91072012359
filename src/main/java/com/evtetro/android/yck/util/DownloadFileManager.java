/*
 * Downloads a file named by a FileUrlEntity and opens it on the pdf navigation destination, with a
 * progress dialog. showDownloadFileDialog stores the title, entity and view and shows the dialog;
 * confirming runs checkFileExist, which reports 0 or 1 to the confirm listener and then either
 * posts FINISH at once or fetches the file through HttpUtil. A successful response is written to
 * disk on a new thread, which posts START, PROCESS, FINISH or ERROR messages to mHandler; the
 * handler updates or dismisses the dialog and, on FINISH, navigates with the stored title and the
 * local path.
 */
package com.evtetro.android.yck.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.evtetro.android.connect.DownloadProgressModel;
import com.evtetro.android.connect.RxUtil;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.widget.DownloadFileDialog;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Process-wide singleton. It shows a confirm dialog, then opens a file in the app files directory,
 * downloading it first if it is absent. setActivity must be called before showDownloadFileDialog,
 * or nothing is shown.
 */
public class DownloadFileManager {
    private static final String TAG = "DownloadFileManager";
    /**
     * mActivity, mView, mFileUrlEntity and mTitle hold the last values given; a later
     * showDownloadFileDialog overwrites them, and the handler and callbacks read whatever is
     * current when they run.
     */
    private Activity mActivity = null;
    private static DownloadFileManager _instance;

    private DownloadFileDialog mDownloadDialog;
    private FileUrlEntity mFileUrlEntity;
    private String mTitle;

    private OnEvent mOnEvent;
    private View mView;
    private Disposable mProgressDisposable;
    private DownloadFileManager() {

    }

    /**
     * Double-checked creation: the first check skips the lock once an instance exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static DownloadFileManager shareInstance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (DownloadFileManager.class) {
            if (_instance != null) {
                return _instance;
            }
            _instance = newInstance();
            return _instance;
        }
    }

    private static DownloadFileManager newInstance() {
        return new DownloadFileManager();
    }

    /**
     * Each call replaces the subscription to download progress events. A new activity drops the
     * dialog built for the previous one.
     */
    public void setActivity(Activity activity) {
        if (activity != mActivity) {
            mDownloadDialog = null;
        }
        this.mActivity = activity;
        initProgressListener();
    }

    /**
     * onEvent gets code 0 when the file is already on disk and 1 when a download starts, each time
     * with the view passed to showDownloadFileDialog.
     */
    public void setConfirmDownload(OnEvent onEvent){
        mOnEvent = onEvent;
    }

    /**
     * 显示下载对话框
     */
    public void showDownloadFileDialog( String title,FileUrlEntity fileUrlEntity, boolean isForceUpdate,View view) {
        if (mActivity == null) {
            return;
        }
        mFileUrlEntity = fileUrlEntity;
        mTitle = title;
        mView = view;
        // The dialog is built once per activity and reused while that activity stays set.
        if (mDownloadDialog == null) {
            mDownloadDialog = new DownloadFileDialog(mActivity);
        }
        // Progress is reset and hidden so a reused dialog does not show the previous download's
        // state before a new one starts.
        mDownloadDialog.setProgress(0, 100, ContextUtil.getContext().getResources().getString(R.string.downloading));
        mDownloadDialog.hideProgerss();
        // Confirming runs checkFileExist; the view, code and object passed to that callback are
        // ignored.
        mDownloadDialog.setData(mActivity.getResources().getString(R.string.home_download), title, null, isForceUpdate,
                new OnEvent() {
                    @Override
                    public void callback(View view, int code, Object obj) {
                        checkFileExist();
                    }
                });
        mDownloadDialog.show();
    }

    /**
     * 检测文件是否存在
     * 不存在则下载，存在则直接打开
     */
    private void checkFileExist(){
        // Existence is judged only by the file name taken from the URL, so a file of that name
        // left by an earlier download is opened without being fetched again.
        Boolean isExist=false;
        File file = getFile();
        if (file.exists()) {
            isExist = true;
        }
        if(isExist){
            if(mOnEvent!=null){
                mOnEvent.callback(mView,0,null);
            }
            // Posting FINISH through the handler, rather than opening directly, makes both paths
            // end in the same dismiss-then-open step.
            sendHandlerMessage(MSG_WHAT_FINISH, file);
        }else{
            if(mOnEvent!=null){
                mOnEvent.callback(mView,1,null);
            }
            apiDownloadFile();
        }
    }

    private void apiDownloadFile() {
        // Failure and error callbacks only dismiss the dialog and log; mOnEvent is not told.
        mDownloadDialog.showProgerss();
        HttpUtil.downloadFile(RetrofitService.getInstance().downloadFile(getDownloadFileUrl()), new HttpUtil.HttpCallBack() {
            @Override
            public void onFailure() {
                dismissDownloadingDialog();
                Log.e(TAG, "download fail");
            }

            @Override
            public void onError(String message) {
                dismissDownloadingDialog();
                Log.e(TAG, message);
            }

            @Override
            public void onSuccess(Object o) {
                // Only a ResponseBody is written; it is read on a new thread, and progress reaches
                // the dialog through mHandler.
                if (o instanceof ResponseBody) {
                    ResponseBody responseBody = (ResponseBody) o;
                    new Thread(new FileDownloadRun(responseBody)).start();
                }
            }
        });
    }

    /**
     * An empty string is sent when no entity or URL has been set.
     */
    private String getDownloadFileUrl() {
        if (mFileUrlEntity != null && !TextUtils.isEmpty(mFileUrlEntity.fileUrl)) {
            return mFileUrlEntity.fileUrl;
        } else {
            return "";
        }
    }

    private String getFilePath(){
        // The file name is the last "/"-separated part of the URL, e.g. files/a/report.pdf gives
        // report.pdf in the app files directory; mFileUrlEntity must be non-null here.
        String[] urlList = TextUtils.split(mFileUrlEntity.fileUrl,"/");
        String fileName = urlList[urlList.length-1];
        return Util.getAppFilesDir(mActivity).getAbsolutePath() +"/"+  fileName;
    }

    private File getFile(){
        return new File(getFilePath());
    }

    /**
     * Message codes that the download thread posts to mHandler.
     */
    private static final int MSG_WHAT_START = 1;
    private static final int MSG_WHAT_PROCESS = 2;
    private static final int MSG_WHAT_FINISH = 3;
    private static final int MSG_WHAT_ERROR = 4;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that first
     * calls shareInstance; that thread needs a looper, and all dialog updates and the pdf
     * navigation run on it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_WHAT_START) {
                mDownloadDialog.setProgress(0, 100, mActivity.getString(R.string.downloading));
            } else if (msg.what == MSG_WHAT_PROCESS) {
                // PROCESS carries (bytes written so far, content length); OkHttp's contentLength
                // is -1 when the length is unknown.
                Pair<Long, Long> obj = (Pair<Long, Long>) msg.obj;
                mDownloadDialog.setProgress(obj.first, obj.second, mActivity.getString(R.string.downloading));
            } else if (msg.what == MSG_WHAT_FINISH) {
                File file = (File) msg.obj;
                dismissDownloadingDialog();
                String fileUrl = file.getAbsolutePath();
                // The title passed to showDownloadFileDialog becomes the name argument of the pdf
                // destination.
                openPdf(mTitle,fileUrl);
            } else if (msg.what == MSG_WHAT_ERROR) {
                dismissDownloadingDialog();
            }
        }

        ;
    };

    public class FileDownloadRun implements Runnable {
        ResponseBody mResponseBody;

        public FileDownloadRun(ResponseBody responseBody) {
            mResponseBody = responseBody;
        }

        @Override
        public void run() {
            writeResponseBodyToDisk(mResponseBody);
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        // START resets the dialog to 0 of 100 before any bytes arrive.
        sendHandlerMessage(MSG_WHAT_START, "");
        try {
            File appFile = getFile();
            Log.d(TAG, "writeResponse file=" + appFile.getPath());
            // Any earlier copy is deleted first, so the stream writes a fresh file.
            if (appFile.exists()) {
                appFile.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Each read takes at most 4096 bytes and posts one PROCESS message; if reads fill
                // the buffer, a 10000-byte body gives three messages: 4096, 8192 and 10000 of
                // 10000.
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(appFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    sendHandlerMessage(MSG_WHAT_PROCESS, new Pair<>(fileSizeDownloaded, fileSize));
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();

                // FINISH is posted only after the flush, so the handler opens a fully written
                // file.
                sendHandlerMessage(MSG_WHAT_FINISH, appFile);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // The partial file is removed, so the next confirm downloads it again.
                appFile.delete();
                sendHandlerMessage(MSG_WHAT_ERROR, e.getMessage());
                return false;
            } finally {
                // Both streams are closed on every path; an IOException from close falls to the
                // outer catch, which returns false without posting another message.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void sendHandlerMessage(int what, Object message) {
        Message m = mHandler.obtainMessage();
        m.what = what;
        m.obj = message;
        mHandler.sendMessage(m);
    }


    /**
     * The previous subscription is disposed before subscribing again, so repeated setActivity
     * calls leave a single listener, which applies RxUtil's progress events only while the dialog
     * is showing and the download is not finished.
     */
    private void initProgressListener() {
        if (mProgressDisposable != null) {
            mProgressDisposable.dispose();
        }
        mProgressDisposable = RxUtil.getDownloadEventObservable().subscribe(new Consumer<DownloadProgressModel>() {
            @Override
            public void accept(DownloadProgressModel downloadProgressModel){
                if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                    if (downloadProgressModel.isNotDownloadFinished()) {
                        mDownloadDialog.setProgress(downloadProgressModel.getProgress(), downloadProgressModel.getTotal(),
                                ContextUtil.getContext().getResources().getString(R.string.downloading));
                    }
                }
            }
        });
    }


    private void dismissDownloadingDialog() {
        // mDownloadDialog is null after setActivity with a new activity until the next
        // showDownloadFileDialog.
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
    }

    /**
     * The NavController is found from the view stored by showDownloadFileDialog; if none is found
     * or navigation fails, the exception is printed and nothing opens.
     */
    private void openPdf(String name,String url){
        try{
            Bundle bundle=new Bundle();
            bundle.putString("name",name);
            bundle.putString("url",url);
            NavController navController=Navigation.findNavController(mView);
            navController.navigate(R.id.navigation_pdf,bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
