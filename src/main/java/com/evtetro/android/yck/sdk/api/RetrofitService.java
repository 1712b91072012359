/*
 * Holds the single IEvtetroApi built from HttpConnector's shared Retrofit instance, along with
 * header and cache-control strings. init must run before getInstance, which otherwise returns
 * null. The private constructor throws, so the class has no instances.
 */
package com.evtetro.android.yck.sdk.api;

import com.evtetro.android.connect.HttpConnector;

public class RetrofitService {

  /**
   * 60 * 60 * 24 = 86400 seconds, one day; CACHE_CONTROL_CACHE uses it as max-stale.
   */
  static final long CACHE_STALE_SEC = 60 * 60 * 24;

  /**
   * max-age=3600 lets a network response be cached for one hour.
   */
  static final String CACHE_CONTROL_NETWORK = "Cache-Control: public, max-age=3600";
  static final String HEAD_URL_TAG = "headUrl";
  static final String HEAD_URL_PATH_TAG = "{headUrl}";
  public static final String URL_ALIYUN_HEADER = "url_name:aliyun";
  public static final String URL_ALIYUN_PARAM = "aliyun";
  static final String AVOID_HTTP403_FORBIDDEN = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11";
  private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
  private static IEvtetroApi sEvtetroService;

  private RetrofitService() {
    throw new AssertionError();
  }

  public static void init() {
    sEvtetroService = HttpConnector.InstanceHolder.retrofit.create(IEvtetroApi.class);
  }

  public static IEvtetroApi getInstance() {
    return sEvtetroService;
  }

}
