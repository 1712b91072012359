/*
 * Exercises the Me tab of HomeActivity and the screens it reaches: phone login through
 * LoginActivity, the collection and download lists, recruitment rows, the default-tab setting,
 * feedback, logout and deregistration. Most tests log in in-process through RetrofitService,
 * reading the sent code back with ApiStubServer.lastCode, and only then build HomeActivity so it
 * starts with the session. mHome is the activity that openMe, nav and current act on; openMe
 * reuses it when set. Several tests leave a screen with leaveNow just after a request goes out,
 * then check that the late answer causes no Rx error and does not move navigation.
 */
package com.evtetro.android.yck.activity.ui.me;

import static com.evtetro.android.yck.activity.ui.DetailScreens.idle;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.login.LoginActivity;
import com.evtetro.android.yck.activity.ui.product.ProductDetailViewModel;
import com.evtetro.android.yck.data.model.User;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.user.UserInfo;
import com.evtetro.android.yck.util.CacheUtil;
import com.evtetro.android.yck.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stub.api.ApiStubServer;

/**
 * The Me tab and the screens it opens (login, collection, downloads, join us, settings, default
 * tab, feedback), run in HomeActivity against the stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MeTabTest {

    /**
     * Name that product 1 carries on the server side; the collection and download lists are
     * searched for it as visible text.
     */
    private static final String PRODUCT = "TS-101 Temperature Sensor";

    /**
     * Null until a test or openMe builds an activity; setting it back to null makes openMe build a
     * new one.
     */
    private HomeActivity mHome;

    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    @Before
    public void loggedOut() {
        // The session holder is a singleton that outlives one test's application.
        UserInfo.getInstance().loginOut();
    }

    @Test
    public void phoneLoginRefusesWrongCodeAndReturnsToMeWithMaskedNumber() {
        openMe();
        click(mHome, R.id.tv_user_login);
        // The login screen is started for a result; its intent is kept so the activity can be
        // built from it and the result handed back later.
        Intent intent = shadowOf(mHome).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The country label is filled asynchronously, so the number can only be typed once it
        // shows "+86".
        waitFor(() -> "+86".equals(text(login, R.id.country_sel)));

        setText(login, R.id.login_phone, "13812345678");
        click(login, R.id.login_next);
        // Without the privacy box ticked, the next button only shows a toast and sends nothing, so
        // no code is stored for the number with its 86 prefix.
        assertEquals(login.getString(R.string.login_error_hint_privacy), ShadowToast.getTextOfLatestToast());
        assertNull(ApiStubServer.lastCode("8613812345678"));

        click(login, R.id.agree_check_fl);
        click(login, R.id.login_next);
        waitFor(() -> login.findViewById(R.id.ver_cl).getVisibility() == View.VISIBLE);
        String code = ApiStubServer.lastCode("8613812345678");
        // Enters a code that surely differs from the sent one: "111111" if the sent code is
        // "000000", else "000000". For a sent "123456", "000000" is typed. Typing alone submits
        // the code; no button is pressed.
        setText(login, R.id.login_ver, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());

        setText(login, R.id.login_ver, code);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not deliver the result by itself, so it is passed back to the home
        // activity here.
        shadowOf(mHome).receiveResult(intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        waitFor(() -> mHome.findViewById(R.id.tv_user_name).getVisibility() == View.VISIBLE);
        // Only the first three and last four digits stay visible, with the middle replaced by
        // "***".
        assertEquals("138***5678", text(mHome, R.id.tv_user_name));
        assertEquals(View.GONE, mHome.findViewById(R.id.tv_user_login).getVisibility());
    }

    @Test
    public void resendAfterCountdownSendsNewCodeThatLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.login_phone, "13655554444");
        click(login, R.id.agree_check_fl);
        click(login, R.id.login_next);
        waitFor(() -> login.findViewById(R.id.ver_cl).getVisibility() == View.VISIBLE);

        // Moves the main looper 61 seconds ahead, past the resend countdown, so the button shows
        // the plain send label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(login.getString(R.string.login_send_ver), text(login, R.id.send_ver));
        click(login, R.id.send_ver);
        // A new countdown replaces the label, and the button is not clickable while it runs.
        waitFor(() -> !login.getString(R.string.login_send_ver).equals(text(login, R.id.send_ver)));
        assertFalse(login.findViewById(R.id.send_ver).isClickable());
        // lastCode now returns the code from the resend, which must be the one that logs in.
        setText(login, R.id.login_ver, ApiStubServer.lastCode("8613655554444"));
        waitFor(login::isFinishing);
        assertTrue(UserInfo.getInstance().isLogin());
    }

    @Test
    public void collectionAndDownloadsListWhatDetailRecorded() {
        logIn("13900000001");
        // Built after logIn so the activity starts with the session already in place.
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("id", 1);
        args.putString("name", PRODUCT);
        nav().navigate(R.id.navigation_product_detail, args);
        Fragment detail = current();
        // Obtained with the detail fragment as owner; waiting for its data shows that the detail
        // has loaded product 1.
        ProductDetailViewModel model = new ViewModelProvider(detail).get(ProductDetailViewModel.class);
        waitFor(() -> model.getDataInfo().getValue() != null);
        // The star toggles the collection; isCollect turning 1 shows the server accepted it.
        detail.requireView().findViewById(R.id.right_img).performClick();
        waitFor(() -> model.getDataInfo().getValue().isCollect == 1);
        // What the detail's confirmed download records.
        SPUtils.saveDownload(mHome, model.getDataInfo().getValue());

        // Back to home first, so openMe switches tabs from a plain tab screen.
        nav().popBackStack();
        openMe();
        click(mHome, R.id.tv_me_collect);
        waitFor(() -> hasText(current().requireView(), PRODUCT));
        // Back from the collection to Me before opening downloads from the same header.
        nav().popBackStack();
        idle();
        click(mHome, R.id.tv_me_download);
        waitFor(() -> hasText(current().requireView(), PRODUCT));
    }

    @Test
    public void collectionPagesStayOnceWhenTheListComesBack() {
        logIn("13900000006");
        // Collects 16 products through the API in order, which is one more than the 15 the first
        // page holds.
        for (long id = 1; id <= 16; id++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            RetrofitService.getInstance().memberCollect(map).blockingFirst();
        }
        openMe();
        click(mHome, R.id.tv_me_collect);
        RecyclerView list = mHome.findViewById(R.id.collect_rv);
        waitFor(() -> inner(list).getItemCount() == 15);
        list.scrollBy(0, 100000);
        // Scrolling to the end loads the second page, bringing the total to 16.
        waitFor(() -> inner(list).getItemCount() == 16);

        Bundle args = new Bundle();
        args.putLong("id", 1);
        nav().navigate(R.id.navigation_product_detail, args);
        idle();
        // Coming back rebuilds the collection screen; its pages must not be added a second time.
        nav().popBackStack();
        // Waits one second of wall-clock time so any reload can land, then checks the count is
        // still 16 and not 31 or 32.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(16, inner(mHome.findViewById(R.id.collect_rv)).getItemCount());
    }

    @Test
    public void joinUsRowExpandsToRequirements() {
        openMe();
        click(mHome, R.id.tv_me_join_us);
        waitFor(() -> hasText(current().requireView(), "Sales Engineer"));
        ViewGroup list = mHome.findViewById(R.id.rv_recruits);
        // A recruitment row starts collapsed, with its description hidden until the row is tapped.
        View row = list.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.ll_recruit_desc).getVisibility());

        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_recruit_desc).getVisibility());
        assertEquals("Visit customers and present products.", text(row, R.id.tv_responsibility));
        assertEquals("Three years in industrial sales.", text(row, R.id.tv_requirements));
    }

    @Test
    public void defaultTabChosenInSettingsOpensNextHome() {
        openMe();
        click(mHome, R.id.tv_me_setting);
        // open_txt shows the tab choices and product_txt picks the product tab; the screen stays
        // on the settings destination.
        click(mHome, R.id.open_txt);
        click(mHome, R.id.product_txt);
        assertEquals(R.id.navigation_setting, nav().getCurrentDestination().getId());

        // A new HomeActivity reads the saved choice and starts on the product tab.
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals(R.id.navigation_product, nav().getCurrentDestination().getId());
    }

    @Test
    public void feedbackNeedsTextThenIsStored() {
        logIn("13900000002");
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nav().navigate(R.id.navigation_feedback);
        idle();
        // The count taken before sending is the index where this feedback will appear in the
        // server's list.
        int before = ApiStubServer.feedbacks().size();

        // An empty reason only shows the input hint toast; nothing is sent.
        click(mHome, R.id.confirm_btn);
        assertEquals(mHome.getString(R.string.feedback_input_hint), ShadowToast.getTextOfLatestToast());

        setText(mHome, R.id.reason_edit, "Please add a datasheet");
        click(mHome, R.id.confirm_btn);
        waitFor(() -> ApiStubServer.feedbacks().size() > before);
        JsonObject feedback = ApiStubServer.feedbacks().get(before);
        // The stored feedback has type 1 and the typed text as its message.
        assertEquals(1, feedback.get("type").getAsInt());
        assertEquals("Please add a datasheet", feedback.get("msg").getAsString());
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.navigation_home);

        // Leaving before the answer arrives.
        nav().navigate(R.id.navigation_feedback);
        idle();
        setText(mHome, R.id.reason_edit, "And a manual");
        // Cleared so the success toast awaited next can only come from this second submission.
        ShadowToast.reset();
        Throwable[] crash = new Throwable[1];
        // Any error RxJava cannot deliver after the screen is gone is stored here instead of being
        // thrown, and it must stay null.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        mHome.findViewById(R.id.confirm_btn).performClick();
        leaveNow();
        waitFor(() -> mHome.getString(R.string.common_success).equals(ShadowToast.getTextOfLatestToast()));
        // Resets the handler before the asserts so it does not leak into later tests.
        RxJavaPlugins.reset();
        assertNull(crash[0]);
        assertEquals(R.id.navigation_home, nav().getCurrentDestination().getId());
    }

    @Test
    public void logoutAndDeregisterReturnMeToLoggedOutHeader() {
        // The same flow runs once for logout and once for deregistration, each with its own
        // number.
        for (int action : new int[]{R.id.setting_logout, R.id.unsubscribe_txt}) {
            logIn(action == R.id.setting_logout ? "13900000003" : "13900000004");
            // Cleared so openMe builds a fresh activity that starts with the new session.
            mHome = null;
            openMe();
            waitFor(() -> mHome.findViewById(R.id.tv_user_name).getVisibility() == View.VISIBLE);
            click(mHome, R.id.tv_me_setting);
            click(mHome, action);
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.btn_sure).performClick();

            // During the return, tv_user_login may not be in the view tree yet, so it is checked
            // for null before its visibility.
            waitFor(() -> nav().getCurrentDestination().getId() == R.id.navigation_me
                    && mHome.findViewById(R.id.tv_user_login) != null
                    && mHome.findViewById(R.id.tv_user_login).getVisibility() == View.VISIBLE);
            assertFalse(UserInfo.getInstance().isLogin());
            // The cached token is emptied along with the session.
            assertEquals("", CacheUtil.getToken());
        }

        // Leaving the settings before the deregistration is answered.
        logIn("13900000005");
        openMe();
        click(mHome, R.id.tv_me_setting);
        click(mHome, R.id.unsubscribe_txt);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        leaveNow();
        waitFor(() -> !UserInfo.getInstance().isLogin());
        idle();
        assertEquals(R.id.navigation_me, nav().getCurrentDestination().getId());
    }

    /** Logs in through the stand-in as LoginFragment does and keeps the session the same way. */
    private static void logIn(String phone) {
        Map<String, Object> map = new HashMap<>();
        // Numbers are sent with the 86 country prefix, matching what the login screen sends.
        map.put("mobile", "86" + phone);
        RetrofitService.getInstance().getValidateCodePhone(map).blockingFirst();
        // The code the server stored for this number is read back and sent as the captcha.
        map.put("captcha", ApiStubServer.lastCode("86" + phone));
        User user = RetrofitService.getInstance().loginWithCaptchaPhone(map).blockingFirst().getData();
        // User, token and UserInfo are all set, so every part of the app that checks login sees
        // the session.
        CacheUtil.setUser(user);
        CacheUtil.setToken(user.token);
        UserInfo.getInstance().setmUser(user);
    }

    private void openMe() {
        if (mHome == null) {
            mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        ((com.google.android.material.bottomnavigation.BottomNavigationView)
                mHome.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_me);
        idle();
    }

    private NavController nav() {
        // Resolves the controller from the activity's nav host, so it follows whatever mHome
        // currently is.
        return Navigation.findNavController(mHome, R.id.nav_host_fragment_activity_main);
    }

    /** Goes back and takes the screen's view down at once, before any answer can be handled. */
    private void leaveNow() {
        // popBackStack only schedules fragment transactions; running them at once tears the view
        // down before the looper idles and any response is handled.
        nav().popBackStack();
        ((NavHostFragment) mHome.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main))
                .getChildFragmentManager().executePendingTransactions();
    }

    private Fragment current() {
        // Idles first so pending navigation finishes before the shown fragment is read.
        idle();
        NavHostFragment host = (NavHostFragment) mHome.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean hasText(View view, String text) {
        // Matches only views that are shown, so text in a hidden or off-screen subtree does not
        // count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches the children depth-first and stops at the first match.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RecyclerView.Adapter<?> inner(RecyclerView list) {
        return ((LHRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idles after each change so the work it posts (text watchers, requests, navigation) runs
        // before the next step.
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click for the same reason, so callers can assert on its effects right
        // away.
        idle();
    }


}
