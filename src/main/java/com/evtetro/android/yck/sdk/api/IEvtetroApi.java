package com.evtetro.android.yck.sdk.api;

import com.evtetro.android.yck.data.model.Banner;
import com.evtetro.android.yck.data.model.CountryModel;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.data.model.NewsModel;
import com.evtetro.android.yck.data.model.RecruitModel;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.data.model.VideoModel;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.entity.CollectEntity;
import com.evtetro.android.yck.entity.CommonEntity;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.entity.ListEntity;
import com.evtetro.android.yck.entity.NationEntity;
import com.evtetro.android.yck.entity.PageListEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app server's API. Calls with a map post it as a JSON body; member calls are authorised by
 * the token header HttpConnector adds. Each declares the exact data type its callers expect, so
 * Gson builds that type.
 */
public interface IEvtetroApi {

    /** A material file; its progress goes to RxUtil. */
    @Streaming
    @GET
    @Headers(com.evtetro.android.connect.HttpConnector.HEADER_DOWNLOAD + ": 1")
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET("api/market/tree")
    Observable<CommonEntity<List<AreaCateOneEntity>>> getTreeList();

    @GET("api/series/tree")
    Observable<CommonEntity<List<AreaCateOneEntity>>> getSeriesTreeList();

    @GET("api/area/tree")
    Observable<CommonEntity<List<NationEntity>>> getAreaTreeList();

    /** categoryId (a market node), pageIndex, pageSize. */
    @POST("api/market/goods")
    Observable<CommonEntity<PageListEntity<GoodsInfo>>> getCategoryRealmList(@Body Map<String, Object> map);

    /** categoryId (a series node), pageIndex, pageSize. */
    @POST("api/series/goods")
    Observable<CommonEntity<PageListEntity<GoodsInfo>>> getProductList(@Body Map<String, Object> map);

    /** keyword, pageIndex, pageSize. */
    @POST("api/goods/search")
    Observable<CommonEntity<PageListEntity<GoodsInfo>>> getKeywordList(@Body Map<String, Object> map);

    /** id. */
    @POST("api/goods/detail")
    Observable<CommonEntity<GoodsInfo>> getProductDetail(@Body Map<String, Object> map);

    @GET("api/goods/recommend")
    Observable<CommonEntity<List<GoodsInfo>>> getRecommendList();

    /** id of a material's language version. */
    @POST("api/material/download")
    Observable<CommonEntity<FileUrlEntity>> downloadMaterial(@Body Map<String, Object> map);

    /** Sample request: productId, quantities, claimant, mobile, email, company, provinceId, cityId, countyId, address, remark. */
    @POST("api/samples/claim")
    Observable<CommonEntity<Object>> claimSimples(@Body Map<String, Object> map);

    @GET("api/banner/list")
    Observable<CommonEntity<List<Banner>>> getBannerList();

    @GET("api/service/phones")
    Observable<CommonEntity<ListEntity<List<String>>>> getPhoneList();

    /** pageIndex, pageSize. */
    @POST("api/news/list")
    Observable<CommonEntity<PageListEntity<NewsModel>>> getNewsList(@Body Map<String, Object> map);

    /** id. */
    @POST("api/news/detail")
    Observable<CommonEntity<NewsModel>> getNewsDetail(@Body Map<String, Object> map);

    /** pageIndex, pageSize. */
    @POST("api/video/list")
    Observable<CommonEntity<PageListEntity<VideoModel>>> getVideoList(@Body Map<String, Object> map);

    @GET("api/recruit/list")
    Observable<CommonEntity<List<RecruitModel>>> getRecruits();

    @GET("api/country/list")
    Observable<CommonEntity<List<CountryModel>>> getCountryCode();

    /** mobile (dial code digits + number). */
    @POST("api/captcha/phone")
    Observable<CommonEntity<Object>> getValidateCodePhone(@Body Map<String, Object> map);

    /** email. */
    @POST("api/captcha/email")
    Observable<CommonEntity<Object>> getValidateCodeEmail(@Body Map<String, Object> map);

    /** mobile, captcha. */
    @POST("api/login/phone")
    Observable<CommonEntity<User>> loginWithCaptchaPhone(@Body Map<String, Object> map);

    /** email, captcha. */
    @POST("api/login/email")
    Observable<CommonEntity<User>> loginWithCaptchaEmail(@Body Map<String, Object> map);

    @GET("api/member/info")
    Observable<CommonEntity<User>> getUserInfo();

    /** pageIndex, pageSize. */
    @POST("api/member/collection")
    Observable<CommonEntity<PageListEntity<GoodsInfo>>> getCollectionList(@Body Map<String, Object> map);

    /** id of the product; toggles it in the member's collection. */
    @POST("api/member/collect")
    Observable<CommonEntity<CollectEntity>> memberCollect(@Body Map<String, Object> map);

    /** type (reason, 1-based), msg. */
    @POST("api/member/feedback")
    Observable<CommonEntity<String>> userFeedback(@Body Map<String, Object> map);

    @POST("api/member/deregister")
    Observable<CommonEntity<String>> memberDeregister();
}
