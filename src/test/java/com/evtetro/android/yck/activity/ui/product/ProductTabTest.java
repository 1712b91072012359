/*
 * Drives the product screen of HomeActivity under Robolectric, with ApiStubServer answering its
 * requests. Each test starts the activity and taps the product navigation item. It then walks
 * either the series page or the market page of the product ViewPager by tapping list rows, and
 * checks which fragment DetailScreens.current reports after each tap. Private helpers find a page
 * among the product fragment's child fragments, fetch RecyclerViews by id, unwrap the paging
 * adapter to count loaded items, and read the first non-empty text of a row. The asserted names
 * and counts, such as 15 then 17 list items, are those the server returns.
 */
package com.evtetro.android.yck.activity.ui.product;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.current;
import static com.evtetro.android.yck.activity.ui.DetailScreens.idle;
import static com.evtetro.android.yck.activity.ui.DetailScreens.row;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.area.AreaCateSecondFragment;
import com.evtetro.android.yck.activity.ui.area.AreaListFragment;
import com.evtetro.android.yck.activity.ui.area.AreaListTabFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.api.ApiStubServer;

/**
 * The product tab: the series branch down to a paged product list, and the market branch through
 * area level two and the area tabs, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductTabTest {

    /**
     * Reassigned in the rotation test after each recreate(), because the controller then hands
     * back a new activity instance.
     */
    private HomeActivity mActivity;

    /**
     * Started once for the whole class, before any activity is launched and starts requesting
     * data.
     */
    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    /**
     * Every test begins on the product tab; the rotation test builds its own activity and works
     * with that one instead.
     */
    @Before
    public void openProductTab() {
        mActivity = start();
        click(mActivity.findViewById(R.id.nav_view).findViewById(R.id.navigation_product));
    }

    @Test
    public void productTabShowsBothBranches() {
        ProductFragment product = current(mActivity);
        View series = page(product, ProductBranchFragment.class);
        // Waits for the left list to hold its three categories. The right list is read straight
        // after without a wait, so it is expected to fill in the same load.
        waitFor(() -> list(series, R.id.rv_left).getAdapter().getItemCount() == 3);
        assertEquals("Sensors", text(row(list(series, R.id.rv_left), 0)));
        assertEquals("Temperature sensors", text(row(list(series, R.id.rv_right), 0)));

        // Taps tab 1 through its tab view, as a user does, then confirms the ViewPager moved to
        // page 1 before looking up the market page.
        click(((TabLayout) product.getView().findViewById(R.id.tab_layout)).getTabAt(1).view);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) product.getView().findViewById(R.id.view_pager)).getCurrentItem());
        View market = page(product, MarketBranchFragment.class);
        waitFor(() -> list(market, R.id.rv_left).getAdapter().getItemCount() == 2);
        assertEquals("Automotive", text(row(list(market, R.id.rv_left), 0)));
        assertEquals("Passenger vehicles", text(row(list(market, R.id.rv_right), 0)));
    }

    @Test
    public void seriesOpensItsListWhichPagesToNoMoreAndAProductOpensItsDetail() {
        View series = page(current(mActivity), ProductBranchFragment.class);
        waitFor(() -> list(series, R.id.rv_right).getAdapter().getItemCount() == 3);
        // Tapping the first right-hand series entry opens ProductListFragment, titled with that
        // entry's name.
        click(row(list(series, R.id.rv_right), 0));

        assertTrue(current(mActivity) instanceof ProductListFragment);
        View screen = current(mActivity).getView();
        assertEquals("Temperature sensors", text(screen.findViewById(R.id.toolbar_title)));
        RecyclerView goods = list(screen, R.id.rv);
        // inner() reads the count from the adapter wrapped inside LHRecyclerViewAdapter; the first
        // load brings 15 items.
        waitFor(() -> inner(goods).getItemCount() == 15);
        // Scrolling far past the end triggers the next page load: 2 more items, 17 in all.
        goods.scrollBy(0, 100000);
        waitFor(() -> inner(goods).getItemCount() == 17);
        goods.scrollBy(0, 100000);
        // A further scroll finds no more data, and a visible row of the list then shows the
        // ptr_no_more string.
        waitFor(() -> hasText(goods, mActivity.getString(R.string.ptr_no_more)));

        // Scrolls back and lets the main looper settle so that row 1 is laid out before it is
        // clicked. That row opens the detail of product id 1, read from the fragment arguments.
        goods.scrollToPosition(0);
        idle();
        click(row(goods, 1));
        assertTrue(current(mActivity) instanceof ProductDetailFragment);
        assertEquals(1L, current(mActivity).getArguments().getLong("id"));
    }

    @Test
    public void marketLeadsThroughLevelTwoAndTabsToAPagedList() {
        AreaCateSecondFragment levelTwo = openLevelTwo();
        RecyclerView right = list(levelTwo.getView(), R.id.right_rv);
        // rowWith matches rows by their first shown text, so the tap does not depend on where this
        // entry sits in the right list.
        click(rowWith(right, "Brake lights"));

        assertTrue(current(mActivity) instanceof AreaListTabFragment);
        TabLayout tabs = current(mActivity).getView().findViewById(R.id.tl);
        // One tab per subcategory: two are expected, with LED first.
        assertEquals(2, tabs.getTabCount());
        assertEquals("LED", tabs.getTabAt(0).getText().toString());
        AreaListFragment led = null;
        // Searches the activity's own fragment manager, not a child manager, and keeps the first
        // AreaListFragment found, taken to be the list behind tab 0.
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AreaListFragment && led == null) {
                led = (AreaListFragment) f;
            }
        }
        RecyclerView goods = list(led.getView(), R.id.rv);
        waitFor(() -> inner(goods).getItemCount() == 2);
        // The LED list holds two goods; row 1 shows this name in good_name_txt, and tapping it
        // opens the detail of product 9.
        assertEquals("TS-109 Temperature Sensor", text(row(goods, 1).findViewById(R.id.good_name_txt)));

        click(row(goods, 1));
        assertTrue(current(mActivity) instanceof ProductDetailFragment);
        assertEquals(9L, current(mActivity).getArguments().getLong("id"));
    }

    @Test
    public void marketScreensKeepTheirListsWhenTheScreenTurns() {
        // Builds its own activity through ActivityController instead of start(), because
        // recreate() needs the controller.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        mActivity = controller.get();
        idle();
        click(mActivity.findViewById(R.id.nav_view).findViewById(R.id.navigation_product));
        openLevelTwo();
        // recreate() rebuilds the activity as a configuration change does. The left list count is
        // asserted right after idle(), without waitFor.
        controller.recreate();
        mActivity = controller.get();
        idle();
        View levelTwo = current(mActivity).getView();
        assertEquals(2, list(levelTwo, R.id.left_rv).getAdapter().getItemCount());
        click(rowWith(list(levelTwo, R.id.right_rv), "Brake lights"));

        controller.recreate();
        mActivity = controller.get();
        idle();
        TabLayout tabs = current(mActivity).getView().findViewById(R.id.tl);
        assertEquals(2, tabs.getTabCount());
        assertEquals("LED", tabs.getTabAt(0).getText().toString());
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the ViewPager id plus the
        // position, so this finds page 0 of the rebuilt activity.
        AreaListFragment led = (AreaListFragment) mActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0");
        RecyclerView goods = list(led.getView(), R.id.rv);
        waitFor(() -> inner(goods).getItemCount() == 2);
    }

    @Test
    public void seriesRetryOnTheErrorHolderLoadsAgain() {
        ProductBranchFragment series = null;
        // Looks among the product fragment's child fragments and keeps the last
        // ProductBranchFragment found.
        for (Fragment f : ((Fragment) current(mActivity)).getChildFragmentManager().getFragments()) {
            if (f instanceof ProductBranchFragment) {
                series = (ProductBranchFragment) f;
            }
        }
        View screen = series.getView();
        waitFor(() -> list(screen, R.id.rv_left).getAdapter().getItemCount() == 3);
        // With the fragment as owner, ViewModelProvider hands back the same ProductBranchViewModel
        // the fragment uses, so the test can drive its LiveData directly.
        ProductBranchViewModel model = new ViewModelProvider(series).get(ProductBranchViewModel.class);
        // Keeps the current list object; a reload is then detected by a change of reference, not
        // by content.
        Object before = model.getDataList().getValue();
        // Turns the error holder on without any real failure, and lets the main looper apply it
        // before the retry button is tapped.
        model.getShowErrorHolder().setValue(true);
        idle();
        click(screen.findViewById(R.id.holder_btn));
        waitFor(() -> model.getDataList().getValue() != before);
        // Once the new list arrives, the holder is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.holder_view).getVisibility());
    }

    @Test
    public void levelTwoShowsEmptyNodeAndOpensLeafHeaderAsRealmList() {
        AreaCateSecondFragment levelTwo = openLevelTwo();
        View screen = levelTwo.getView();
        // Interior has no children: selecting it shows the empty holder and leaves the right list
        // with no items.
        click(rowWith(list(screen, R.id.left_rv), "Interior"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.holder_view).getVisibility());
        assertEquals(0, list(screen, R.id.right_rv).getAdapter().getItemCount());

        // Choosing Lighting hides the holder again. Headlamps then opens ProductListFragment
        // directly, with argument type 1, and six products load.
        click(rowWith(list(screen, R.id.left_rv), "Lighting"));
        assertEquals(View.GONE, screen.findViewById(R.id.holder_view).getVisibility());
        click(rowWith(list(screen, R.id.right_rv), "Headlamps"));

        assertTrue(current(mActivity) instanceof ProductListFragment);
        assertEquals(1, current(mActivity).getArguments().getInt("type"));
        RecyclerView goods = list(current(mActivity).getView(), R.id.rv);
        waitFor(() -> inner(goods).getItemCount() == 6);
    }

    /** Market tab, then the "Passenger vehicles" entry of Automotive. */
    private AreaCateSecondFragment openLevelTwo() {
        ProductFragment product = current(mActivity);
        click(((TabLayout) product.getView().findViewById(R.id.tab_layout)).getTabAt(1).view);
        View market = page(product, MarketBranchFragment.class);
        // Waits for the right list of the first market category to hold two entries before tapping
        // entry 0. The fragment is returned so that callers can query its lists.
        waitFor(() -> list(market, R.id.rv_right).getAdapter().getItemCount() == 2);
        click(row(list(market, R.id.rv_right), 0));
        AreaCateSecondFragment levelTwo = current(mActivity);
        assertEquals("Passenger vehicles", text(levelTwo.getView().findViewById(R.id.toolbar_title)));
        assertEquals("Lighting", text(row(list(levelTwo.getView(), R.id.left_rv), 0)));
        return levelTwo;
    }

    /**
     * Returns the root view of the first child fragment of the given type, or fails the test when
     * no such child is attached.
     */
    private static View page(Fragment host, Class<?> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView list(View screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Works only on lists whose adapter is an LHRecyclerViewAdapter; any other adapter fails the
     * cast.
     */
    private static RecyclerView.Adapter<?> inner(RecyclerView list) {
        return ((LHRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    /**
     * Compares text() of each adapter position with the wanted string and returns the first match.
     * It fails the test when nothing matches, for example before the rows have loaded.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(text(row(list, i)))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the target. Children of a group
     * are searched only while the group itself has a non-zero height, so a collapsed or unmeasured
     * group never matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (view.getHeight() > 0 && hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first text shown in a row. */
    private static String text(View view) {
        // A TextView passed in directly returns its text even when that text is empty. As a child,
        // empty text is skipped and the search moves on to the next sibling. A leaf that is not a
        // TextView yields null.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }
}
