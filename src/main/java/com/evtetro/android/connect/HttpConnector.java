package com.evtetro.android.connect;

import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.yck.util.CacheUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app server. The base URL comes from the system property
 * yck.api.url, read on every request, so a server started after the client was built (tests, the
 * start command) still gets the calls. Every request carries the member token (when logged in)
 * and the app language; a download body reports its progress to RxUtil.
 */
public class HttpConnector {
    public static final String BASE_URL_PROPERTY = "yck.api.url";
    public static final String DEFAULT_BASE_URL = "https://api.example/";
    public static final String HEADER_TOKEN = "token";
    public static final String HEADER_LANGUAGE = "language";
    /** Marks a request whose body should report progress; removed before sending. */
    public static final String HEADER_DOWNLOAD = "X-Download";

    public static class InstanceHolder {
        public static final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DEFAULT_BASE_URL)
                .client(new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(HttpConnector::intercept)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        boolean download = request.header(HEADER_DOWNLOAD) != null;
        String url = request.url().toString();
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (url.startsWith(DEFAULT_BASE_URL)) {
            url = baseUrl + url.substring(DEFAULT_BASE_URL.length());
        }
        Request.Builder builder = request.newBuilder()
                .url(url)
                .removeHeader(HEADER_DOWNLOAD)
                .header(HEADER_LANGUAGE, EvtetroConfiguration.getCurrentHttpLanguage());
        String token = CacheUtil.getToken();
        if (!token.isEmpty()) {
            builder.header(HEADER_TOKEN, token);
        }
        Response response = chain.proceed(builder.build());
        if (!download || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(response.body())).build();
    }

    /** Passes the body through, posting the bytes read so far after each read. */
    private static class ProgressBody extends ResponseBody {
        private final ResponseBody mBody;
        private final BufferedSource mSource;

        ProgressBody(ResponseBody body) {
            mBody = body;
            mSource = Okio.buffer(new ForwardingSource(body.source()) {
                private long mRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    if (n > 0) {
                        mRead += n;
                        RxUtil.postDownloadEvent(new DownloadProgressModel(mRead, mBody.contentLength()));
                    }
                    return n;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            return mSource;
        }
    }
}
