/*
 * Exercises SearchFragment as it is opened from navigation_search. Blank keywords are refused. A
 * keyword search loads results page by page until the view model reports no more, and a result row
 * opens product detail. History keeps the ten newest keywords across visits. SearchCenter holds
 * that history outside the fragment, so each test clears it first. Tests read SearchViewModel's
 * loading flag and the adapters directly to tell when a request has finished.
 */
package com.evtetro.android.yck.activity.ui.search;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.row;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.DetailScreens;
import com.evtetro.android.yck.activity.ui.product.ProductDetailFragment;
import com.evtetro.android.yck.adapter.SearchGoodsAdapter;
import com.evtetro.android.yck.adapter.SearchSimpleAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.api.ApiStubServer;

/**
 * Search as a user reaches it (navigation_search), against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchFragmentTest {

    private HomeActivity mActivity;
    private SearchFragment mFragment;

    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    @Before
    public void open() {
        mActivity = start();
        // Cleared before the fragment opens, so every test starts with an empty history; the
        // history outlives the fragment, as the history test shows.
        SearchCenter.clearSearchKeyword();
        mFragment = DetailScreens.open(mActivity, R.id.navigation_search, null);
    }

    @Test
    public void emptyKeywordIsRefused() {
        // Three spaces count as empty, so the input is trimmed before the check, and nothing
        // reaches the stored history.
        typeAndSearch("   ");
        assertEquals(mActivity.getString(R.string.search_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(SearchCenter.getSearchKeyword().isEmpty());
    }

    @Test
    public void keywordListsMatchesPagedToEndAndOpensDetail() {
        search("temperature");
        // search() waits only for loading to end, so the first page of 15 is already in the
        // adapter.
        assertEquals(15, results().getItemCount());

        RecyclerView list = view(R.id.recycler_view);
        list.scrollBy(0, 100000);
        // The second page adds 2, making 17. The wait also covers the loading flag, so the next
        // scroll does not land while that load is still running.
        waitFor(() -> results().getItemCount() == 17 && !viewModel().mIsLoading);
        list.scrollBy(0, 100000);
        // A scroll at the end of the data adds no rows, and hasMore() turns false.
        waitFor(() -> !viewModel().mIsLoading);
        assertEquals(17, results().getItemCount());
        assertFalse(viewModel().hasMore());

        // Scrolls to position 1 and settles the layout, because resultRow searches only attached
        // child views.
        list.scrollToPosition(1);
        DetailScreens.idle();
        View first = resultRow(list, "TS-101 Temperature Sensor");
        click(first);
        assertTrue(DetailScreens.current(mActivity) instanceof ProductDetailFragment);
        assertEquals(1L, DetailScreens.current(mActivity).requireArguments().getLong("id"));
    }

    @Test
    public void historyKeepsTenNewestFirstAcrossVisitsAndSearchesAgain() {
        // Eleven searches are made, and only the newest ten are kept: x1 drops out, leaving
        // pressure first and x2 last.
        for (int i = 1; i <= 9; i++) {
            search("x" + i);
        }
        search("connector");
        search("pressure");
        assertEquals(2, results().getItemCount());

        // Leaving the screen and coming back keeps the history.
        mActivity.onBackPressed();
        DetailScreens.idle();
        mFragment = DetailScreens.open(mActivity, R.id.navigation_search, null);
        List<String> shown = showHistory();
        assertEquals(10, shown.size());
        assertEquals("pressure", shown.get(0));
        assertEquals("connector", shown.get(1));
        assertEquals("x2", shown.get(9));

        RecyclerView chips = view(R.id.search_rv_history);
        // Chip 1 is connector. Tapping it fills the field, hides the history panel, reruns the
        // search and moves connector to the front of the stored list.
        click(row(chips, 1));
        waitFor(() -> !viewModel().mIsLoading && results().getItemCount() == 2);
        assertEquals("connector", ((TextView) view(R.id.search_text)).getText().toString());
        assertEquals(View.GONE, view(R.id.search_his_rec).getVisibility());
        assertEquals("connector", SearchCenter.getSearchKeyword().get(0));

        showHistory();
        // Deleting hides the history panel and empties both the chip adapter and SearchCenter.
        click(view(R.id.del_history_img));
        assertEquals(View.GONE, view(R.id.search_his_item).getVisibility());
        assertEquals(0, history().getItemCount());
        assertTrue(SearchCenter.getSearchKeyword().isEmpty());
    }

    private void typeAndSearch(String keyword) {
        ((TextView) view(R.id.search_text)).setText(keyword);
        click(view(R.id.search_btn));
    }

    private void search(String keyword) {
        typeAndSearch(keyword);
        waitFor(() -> !viewModel().mIsLoading);
    }

    /** Focuses the search field, as a tap does, and returns the history it shows. */
    private List<String> showHistory() {
        View field = view(R.id.search_text);
        // Clearing focus first makes requestFocus a real focus change, so the code that shows the
        // history runs even if the field already had focus.
        field.clearFocus();
        field.requestFocus();
        DetailScreens.idle();
        assertEquals(View.VISIBLE, view(R.id.search_his_rec).getVisibility());
        RecyclerView chips = view(R.id.search_rv_history);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < history().getItemCount(); i++) {
            // Each history row view is itself a TextView.
            shown.add(((TextView) row(chips, i)).getText().toString());
        }
        return shown;
    }

    private View resultRow(RecyclerView list, String name) {
        // Scans attached children, not adapter positions, and compares each child's good_name_txt
        // with the name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.good_name_txt);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private SearchGoodsAdapter results() {
        return (SearchGoodsAdapter) ((com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter)
                ((RecyclerView) view(R.id.recycler_view)).getAdapter()).getInnerAdapter();
    }

    private SearchSimpleAdapter history() {
        return (SearchSimpleAdapter) ((RecyclerView) view(R.id.search_rv_history)).getAdapter();
    }

    private SearchViewModel viewModel() {
        // With the fragment as owner, this returns the fragment's own SearchViewModel, so the
        // flags read here are the live ones.
        return new ViewModelProvider(mFragment).get(SearchViewModel.class);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) mFragment.requireView().findViewById(id);
    }
}
