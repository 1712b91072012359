/*
 * Runs RxJava request observables on the IO scheduler, delivers results on the main thread and
 * routes them to an HttpCallBack. post checks the CommonEntity code: "0" passes the data to
 * onSuccess. Session-expiry and "100" codes go through a Handler built by getHandler, which logs
 * out or shows a toast. All other codes reach onError with the server message. downloadFile hands
 * the raw ResponseBody to onSuccess without any code check. Both share the static transformer for
 * retry and threading.
 */
package com.evtetro.android.yck.sdk.api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.evtetro.android.utils.ContextUtil;
import com.evtetro.android.yck.entity.CommonEntity;
import com.evtetro.android.yck.sdk.R;
import com.evtetro.android.yck.user.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HttpUtil {

    private static final String TAG = "HttpUtil";
    /**
     * retry(1) resubscribes once after an error, so a request runs at most twice before onError.
     */
    private static final long RETRY_TIMES = 1;  //重试次数

    public static final String LOGIN_OUT_STATUS = "90"; //退出登录

    private static Handler getHandler(final HttpUtil.HttpCallBack httpCallBack) {
      // The no-argument Handler binds to the calling thread's Looper, so post must be called on a
      // thread that has one, such as the main thread.
      return new Handler() {
        @Override
        public void handleMessage(Message msg) {
          // Message codes: 1 means success, 2 shows the message as a toast and calls onError, 404
          // shows the network-error toast and calls onFailure, and 5 logs out only if a user is
          // logged in.
          if (msg.what == 1) {
            httpCallBack.onSuccess(msg.obj.toString());
          }
          if (msg.what == 2) { //显示出错
            Toast.makeText(ContextUtil.getContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
            httpCallBack.onError(msg.obj.toString());
          }
          if (msg.what == 404) { //显示出错
            Toast.makeText(ContextUtil.getContext(),
                ContextUtil.getContext().getString(R.string.network_error), Toast.LENGTH_SHORT)
                .show();
            httpCallBack.onFailure();
          }
          if (msg.what == 5 && UserInfo.getInstance().isLogin()) { //退出登录
            UserInfo.getInstance().loginOut();
          }
        }
      };
    }

    public static void login(HashMap<String, Object> map, HttpUtil.HttpCallBack httpCallBack) {
        getHandler(httpCallBack);
    }

    static ObservableTransformer transformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable observable) {

            // subscribeOn moves the request onto the IO scheduler, and observeOn then delivers
            // every Observer callback on the main thread.
            return observable
                    .retry(RETRY_TIMES)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> void post(Observable<CommonEntity<T>> observable,
        final HttpUtil.HttpCallBack httpCallBack) {

        final Handler handle = getHandler(httpCallBack);

        observable.compose(transformer).subscribe(new Observer<CommonEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonEntity t) {
                Log.i(TAG, "response data:" + t);
                // Code "0" calls onSuccess synchronously; the branches below either post to the
                // handler or call the callback directly.
                if (t != null && "0".equals(t.getCode())) {
                    httpCallBack.onSuccess(t.getData());
                } else if (t != null && LOGIN_OUT_STATUS.equals(t.getCode())) { //session 过时
                    Message message = new Message();
                    message.what = 5;
                    message.obj = t.getMsg();
                    handle.sendMessage(message);
                } else if (t != null && "100".equals(t.getCode())) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = t.getMsg();
                    handle.sendMessage(message);
                    // onFailure runs at once, while the toast and onError arrive later when the
                    // handler processes message 2.
                    httpCallBack.onFailure();
                } else if (t != null && "1650".equals(t.getCode())) {
                  //code为1650为弹出错误，但不做提示，由业务自行处理
                  httpCallBack.onError(t.getMsg());
                } else {
                    //其他code不做提示，由业务自行处理
                    httpCallBack.onError(t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors that remain after the retry reach onError as the exception's
                // string, with no toast.
                Log.e("error", e.toString());
                httpCallBack.onError(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static void downloadFile(
        Observable<ResponseBody> observable, final HttpUtil.HttpCallBack httpCallBack) {

        observable.compose(transformer).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ResponseBody t) {
                Log.i(TAG, "response data:" + t);
                httpCallBack.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
                httpCallBack.onError(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * T is unchecked: post and downloadFile use raw types, so onSuccess receives whatever
     * getData() or the ResponseBody holds.
     */
    public interface HttpCallBack<T> {

        void onSuccess(T data);

        void onError(String msg);

        void onFailure();
    }
}
