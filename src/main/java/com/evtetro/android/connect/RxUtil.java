package com.evtetro.android.connect;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide bus of download progress, fed by HttpConnector while a download body is read.
 */
public class RxUtil {
    private static final Subject<DownloadProgressModel> sDownloadEvents =
            PublishSubject.<DownloadProgressModel>create().toSerialized();

    /** Progress events, delivered on the main thread. */
    public static Observable<DownloadProgressModel> getDownloadEventObservable() {
        return sDownloadEvents.observeOn(AndroidSchedulers.mainThread());
    }

    static void postDownloadEvent(DownloadProgressModel model) {
        sDownloadEvents.onNext(model);
    }
}
