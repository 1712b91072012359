package com.evtetro.android.yck.activity;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.current;
import static com.evtetro.android.yck.activity.ui.DetailScreens.idle;
import static com.evtetro.android.yck.activity.ui.DetailScreens.login;
import static com.evtetro.android.yck.activity.ui.DetailScreens.nav;
import static com.evtetro.android.yck.activity.ui.DetailScreens.row;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.ui.home.HomeFragment;
import com.evtetro.android.yck.activity.ui.login.LoginActivity;
import com.evtetro.android.yck.activity.ui.me.MeFragment;
import com.evtetro.android.yck.activity.ui.news.NewsFragment;
import com.evtetro.android.yck.activity.ui.product.ProductDetailFragment;
import com.evtetro.android.yck.activity.ui.product.ProductFragment;
import com.evtetro.android.yck.activity.ui.product.ProductListFragment;
import com.evtetro.android.yck.activity.ui.video.VideoListFragment;
import com.evtetro.android.yck.util.CacheUtil;
import com.evtetro.hawaer.qasdk.QAMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.api.ApiStubServer;

/**
 * The five-tab shell and the home tab against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once before any test; the tests reach it only through the app's own network
        // calls and the login helper.
        ApiStubServer.start();
    }

    @Test
    public void homeShowsBannersAndGoodsAndAGoodsItemOpensItsDetail() {
        HomeActivity activity = start();
        RecyclerView goods = activity.findViewById(R.id.recommend_rv);
        waitFor(() -> inner(goods).getItemCount() == 4);
        waitFor(() -> "TS-101 Temperature Sensor".equals(text(activity.findViewById(R.id.bannerTitle))));

        // Outer adapter position 1 is the row expected to carry the first goods item.
        View first = row(goods, 1);
        assertEquals("TS-101 Temperature Sensor", text(first.findViewById(R.id.good_name_txt)));
        click(first);

        // The detail opens as a destination in the same NavHost, not as a new activity, carrying
        // the goods id 1.
        assertTrue(current(activity) instanceof ProductDetailFragment);
        assertEquals(1L, current(activity).getArguments().getLong("id"));
        // The bottom bar is hidden on the detail screen, unlike on the tabs.
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
    }

    @Test
    public void bannerTapsFollowTheirJumpType() {
        HomeActivity activity = start();
        waitFor(() -> "TS-101 Temperature Sensor".equals(text(activity.findViewById(R.id.bannerTitle))));

        tapBanner(activity, 3);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiStubServer.start() + "pages/about.html", page.getStringExtra("routerUrl"));
        assertEquals("About us", page.getStringExtra("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR"));

        // Banner 4 leads to the login activity.
        tapBanner(activity, 4);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Banner 1 navigates inside the NavHost to a product list filtered by the category from
        // the banner.
        tapBanner(activity, 1);
        assertTrue(current(activity) instanceof ProductListFragment);
        assertEquals(1011L, current(activity).getArguments().getLong("category"));
        assertEquals("Temperature sensors", current(activity).getArguments().getString("category_name"));
    }

    @Test
    public void eachTabOpensItsScreen() {
        HomeActivity activity = start();
        // The two arrays run in parallel: tabs[i] must show screens[i], and the last step returns
        // to home.
        int[] tabs = {R.id.navigation_product, R.id.navigation_news, R.id.navigation_video,
                R.id.navigation_me, R.id.navigation_home};
        Class<?>[] screens = {ProductFragment.class, NewsFragment.class, VideoListFragment.class,
                MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(activity.findViewById(R.id.nav_view).findViewById(tabs[i]));
            assertEquals(tabs[i], nav(activity).getCurrentDestination().getId());
            assertEquals(screens[i], current(activity).getClass());
            // The bar stays visible on every tab screen, in contrast to the detail screen.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
        }
    }

    @Test
    public void openSetOfNewsStartsOnTheNewsTab() {
        // The open set is written before start so that the activity reads it while being created.
        CacheUtil.setOpenSet("open_set_news");
        HomeActivity activity = start();
        assertEquals(R.id.navigation_news, nav(activity).getCurrentDestination().getId());
        assertTrue(current(activity) instanceof NewsFragment);
    }

    @Test
    public void chineseFromTheLanguageSheetShowsChineseText() {
        // The activity is built and idled directly rather than through start(), and is then read
        // back through the controller after the switch.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        click(controller.get().findViewById(R.id.language_txt));
        pick(ShadowDialog.getLatestDialog(), "简体中文");
        // 400 ms of fake time lets the language change apply before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        HomeActivity activity = controller.get();
        assertEquals("搜索产品", text(activity.findViewById(R.id.tv_search)));
        assertEquals("首页", activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(
                R.id.nav_view).getMenu().findItem(R.id.navigation_home).getTitle().toString());
        assertEquals("简体中文", text(activity.findViewById(R.id.language_txt)));
    }

    @Test
    public void serviceSheetDialsAPhoneAndAsksForLoginBeforeFeedbackAndAssistant() {
        HomeActivity activity = start();
        click(activity.findViewById(R.id.server_img));
        pick(ShadowDialog.getLatestDialog(), "Call us");
        // Without CALL_PHONE a hint comes first; its confirm shows the numbers.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Picking a number from the list starts the dial intent checked below.
        pick(ShadowDialog.getLatestDialog(), "400-800-1234");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(activity.findViewById(R.id.server_img));
        // Without a logged-in user, Feedback leads to the login activity.
        pick(ShadowDialog.getLatestDialog(), "Feedback");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        click(activity.findViewById(R.id.server_img));
        pick(ShadowDialog.getLatestDialog(), "AI assistant");
        Intent assistant = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAMainActivity.class.getName(), assistant.getComponent().getClassName());
        // The assistant receives the logged-in mobile number as its user name.
        assertEquals("13800000001", assistant.getStringExtra("userName"));

        click(activity.findViewById(R.id.server_img));
        pick(ShadowDialog.getLatestDialog(), "Feedback");
        // Once logged in, Feedback opens as a NavHost destination instead of the login activity.
        assertEquals(R.id.navigation_feedback, nav(activity).getCurrentDestination().getId());
    }

    /** Swipes the banner to a page and taps it; the banner is laid out first, as on a screen. */
    private static void tapBanner(HomeActivity activity, int position) {
        // The banner is measured to an exact 1080 by 540 so its pager has a width to scroll by.
        View banner = activity.findViewById(R.id.banner);
        ViewPager pager = activity.findViewById(R.id.bannerViewPager);
        pager.setCurrentItem(position, false);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 540);
        // The page is selected again after layout; before layout the pager had no width, so its
        // scroll offset could not match a page.
        pager.setCurrentItem(position, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, for example when the position is
        // past the pages.
        throw new AssertionError("no banner page " + position);
    }

    /** Taps the row of a bottom sheet list that shows the text. */
    static void pick(Dialog sheet, String text) {
        // The sheet's list is searched row by row; the row helper lays the list out first if no
        // row exists yet.
        RecyclerView list = sheet.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The match is on the row's title text exactly; the first matching row is clicked and
            // the search stops.
            if (text.equals(text(row.findViewById(R.id.tv_title)))) {
                click(row);
                return;
            }
        }
        // Fails the test when no row shows the text, instead of silently doing nothing.
        throw new AssertionError("no row " + text);
    }

    static RecyclerView.Adapter<?> inner(RecyclerView list) {
        // The cast holds only for lists whose adapter is the LHRecyclerViewAdapter wrapper, such
        // as the goods list.
        return ((LHRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    static String text(View view) {
        // A missing view gives null, so equals checks inside waitFor stay false until the view
        // exists instead of throwing.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
