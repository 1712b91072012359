/*
 * Calls the IEvtetroApi from RetrofitService.getInstance() against ApiStubServer, the way view
 * models do, through HttpUtil.post with a callback. call() posts one request and pumps the main
 * looper until a callback fires, then returns the Result holder with its data or error. Tests
 * cover paging and filtering goods, product detail and material download with progress events,
 * phone-code login and the collect toggle, and the logout that an unknown token causes. Member
 * calls depend on CacheUtil holding the token that login returned.
 */
package com.evtetro.android.yck.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtetro.android.connect.DownloadProgressModel;
import com.evtetro.android.connect.RxUtil;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.entity.CommonEntity;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import stub.api.ApiStubServer;

/**
 * The API client as the app's view models use it (RetrofitService + HttpUtil.post) against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerApiTest {
    private IEvtetroApi mApi;

    @Before
    public void setUp() {
        ApiStubServer.start();
        mApi = RetrofitService.getInstance();
        assertNotNull("the Application initialises RetrofitService", mApi);
    }

    @Test
    public void goodsArePagedFilteredByCategoryAndSearched() throws Exception {
        // Page 2 of category 101 with page size 15: a total of 19 leaves 19 - 15 = 4 items, the
        // first of them being the 16th overall.
        Map<String, Object> query = page(2);
        query.put("categoryId", 101L);
        PageListEntity<GoodsInfo> page = call(mApi.getProductList(query)).mData;
        assertEquals(19, page.total);
        assertEquals(2, page.current);
        assertEquals(4, page.list.size());
        assertEquals("TS-116 Temperature Sensor", page.list.get(0).goodsname);

        query = page(1);
        query.put("categoryId", 11122L);
        // The same query map is reused: categoryId is replaced with 1013 for the next call, which
        // finds no goods.
        assertEquals(2, call(mApi.getCategoryRealmList(query)).mData.total);
        query.put("categoryId", 1013L);
        assertEquals(0, call(mApi.getProductList(query)).mData.total);

        query = page(1);
        // The upper-case keyword still matches names containing Pressure, so the search ignores
        // case.
        query.put("keyword", "PRESSURE");
        page = call(mApi.getKeywordList(query)).mData;
        assertEquals(2, page.list.size());
        assertTrue(page.list.get(0).goodsname.contains("Pressure"));
    }

    @Test
    public void detailNamesMaterialsThatDownloadAsPdfWithProgress() throws Exception {
        GoodsInfo detail = call(mApi.getProductDetail(map("id", 1L))).mData;
        assertEquals("TS-101 Temperature Sensor", detail.goodsname);
        // Detail nests its materials two levels deep; entry 1 of the first group is the en_US
        // file.
        GoodsInfo english = detail.list.get(0).list.get(1);
        assertEquals("en_US", english.lang);

        FileUrlEntity file = call(mApi.downloadMaterial(map("id", english.id))).mData;
        List<DownloadProgressModel> progress = new ArrayList<>();
        // Subscribes before the download starts so that no progress event is missed; events are
        // stored in arrival order.
        RxUtil.getDownloadEventObservable().subscribe(progress::add);
        // A one-slot array lets the anonymous callback hand back the body; only onSuccess is
        // overridden, so mDone is not used here.
        Object[] body = new Object[1];
        HttpUtil.downloadFile(mApi.downloadFile(file.fileUrl), new Result<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                body[0] = data;
            }
        });
        await(() -> body[0] != null);
        assertTrue(((ResponseBody) body[0]).string().startsWith("%PDF-"));
        // The last progress event must report the download as finished; isNotDownloadFinished is a
        // negated flag.
        await(() -> !progress.isEmpty() && !progress.get(progress.size() - 1).isNotDownloadFinished());
        assertFalse(progress.get(progress.size() - 1).isNotDownloadFinished());

        // Material id 1 has no file, and the server's error message reaches onError.
        assertEquals("File not found", call(mApi.downloadMaterial(map("id", 1L))).mError);
    }

    @Test
    public void loginNeedsTheCodeSentAndItsTokenOpensMemberCalls() throws Exception {
        String mobile = "8613900000010";
        call(mApi.getValidateCodePhone(map("mobile", mobile)));
        // lastCode reads the code the server issued for this number.
        assertNotNull(ApiStubServer.lastCode(mobile));
        Map<String, Object> login = map("mobile", mobile);
        // Picks a code certain to differ from the issued one: 111111 if the real code is 000000,
        // otherwise 000000.
        login.put("captcha", "000000".equals(ApiStubServer.lastCode(mobile)) ? "111111" : "000000");
        assertEquals("Wrong verification code", call(mApi.loginWithCaptchaPhone(login)).mError);

        login.put("captcha", ApiStubServer.lastCode(mobile));
        User user = call(mApi.loginWithCaptchaPhone(login)).mData;
        assertEquals(mobile, user.mobile);
        // The token is stored in CacheUtil before the member calls that follow.
        CacheUtil.setToken(user.token);

        // memberCollect toggles: the first call gives collect 1 and the goods appear in the
        // collection, and a second call gives 0.
        assertEquals(1, call(mApi.memberCollect(map("id", 18L))).mData.collect);
        PageListEntity<GoodsInfo> collection = call(mApi.getCollectionList(page(1))).mData;
        assertEquals(1, collection.total);
        assertEquals(18L, collection.list.get(0).id);
        assertEquals(0, call(mApi.memberCollect(map("id", 18L))).mData.collect);
    }

    @Test
    public void memberCallWithAnUnknownTokenLogsOutWithoutCallback() throws Exception {
        // A user whose token the server does not know, set both as the current user and as the
        // cached token.
        User stale = new User();
        stale.token = "expired";
        UserInfo.getInstance().setmUser(stale);
        CacheUtil.setToken(stale.token);

        Result<User> result = new Result<>();
        HttpUtil.post(mApi.getUserInfo(), result);
        await(() -> !UserInfo.getInstance().isLogin());
        assertFalse(UserInfo.getInstance().isLogin());
        // The rejected call ends in logout and no callback runs, so mDone stays false.
        assertFalse(result.mDone);
    }

    private static Map<String, Object> page(int index) {
        Map<String, Object> query = map("pageIndex", index);
        query.put("pageSize", 15);
        return query;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * If no callback fires within the wait, the returned Result still has mDone false and null
     * data, and the caller's assertions then fail.
     */
    private static <T> Result<T> call(Observable<CommonEntity<T>> observable) throws Exception {
        Result<T> result = new Result<>();
        HttpUtil.post(observable, result);
        await(() -> result.mDone);
        return result;
    }

    /** Runs the main looper until the condition holds or 10 s pass. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round checks the condition, idles the main looper so that callbacks posted to it
        // run, then sleeps 10 ms. After the deadline it returns without failing.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Whichever callback fires last decides the fields; onFailure sets only mDone, leaving both
     * data and error null.
     */
    private static class Result<T> implements HttpUtil.HttpCallBack<T> {
        T mData;
        String mError;
        boolean mDone;

        @Override
        public void onSuccess(T data) {
            mData = data;
            mDone = true;
        }

        @Override
        public void onError(String msg) {
            mError = msg;
            mDone = true;
        }

        @Override
        public void onFailure() {
            mDone = true;
        }
    }
}
