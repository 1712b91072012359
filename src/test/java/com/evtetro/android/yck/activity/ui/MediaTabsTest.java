/*
 * Drives HomeActivity under Robolectric to check the news and video tabs: paging through the
 * LHRecyclerView wrapper, opening detail screens from a row or by NavController with a serialized
 * NewsModel, sizing of an HTML image in the news body, and inline and full-screen video playback.
 * Each test first calls openTab, which builds a fresh activity and stores it in mActivity, because
 * navHost, current and text all read that field. ApiStubServer is started once for the class, and
 * the base URL it returns prefixes the video URLs that the players must end up with.
 */
package com.evtetro.android.yck.activity.ui;

import static com.evtetro.android.yck.activity.ui.DetailScreens.idle;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.ptrlayout.recycler.LHRecyclerView;
import com.android.ui.ptrlayout.recycler.LHRecyclerViewAdapter;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.news.NewsDetailFragment;
import com.evtetro.android.yck.activity.ui.video.VideoDetailFragment;
import com.evtetro.android.yck.adapter.VideoListAdapter;
import com.evtetro.android.yck.data.model.NewsModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import stub.api.ApiStubServer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The news and video tabs of the home screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaTabsTest {

    /**
     * Base URL from ApiStubServer.start(); "files/video1.mp4" and "files/video2.mp4" are appended
     * to it to get the exact URL a row or detail hands its player.
     */
    private static String sBase;
    private HomeActivity mActivity;

    @BeforeClass
    public static void startServer() {
        sBase = ApiStubServer.start();
    }

    @Test
    public void newsTabPagesToTheEndAndRowOpensDetailWithContent() {
        RecyclerView rv = openTab(R.id.navigation_news, R.id.rv_news);
        // The first page fills 15 rows; rows counts the inner adapter, so the wrapper's extra
        // header row is not included.
        waitFor(() -> rows(rv) == 15);

        // Scrolling far past the end triggers load-more, and the second page adds a single row,
        // giving 16.
        rv.scrollBy(0, 100000);
        waitFor(() -> rows(rv) == 16);
        // All 16 are held: the list says "no more" and asks for no further page.
        rv.scrollBy(0, 100000);
        idle();
        assertFalse(((LHRecyclerView) rv).isLoadingMore());
        assertEquals(16, rows(rv));

        // Back at the top, adapter position 1 (the first item after the header) is laid out again;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.scrollToPosition(0);
        idle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> current() instanceof NewsDetailFragment);
        TextView body = current().getView().findViewById(R.id.tv_news_summary);
        assertEquals("Product news 1", text(R.id.tv_news_title));
        // The body is rendered from HTML, so the item's text is present but the raw paragraph tags
        // are not.
        assertTrue(body.getText().toString().contains("Details of item 1."));
        assertFalse(body.getText().toString().contains("<p>"));
    }

    @Test
    public void newsDetailShowsSummaryWhenContentIsEmptyAndDetailFails() {
        openTab(R.id.navigation_news, R.id.rv_news);
        // The id "missing" makes the detail request fail, and content is left unset, so the screen
        // can only fall back to the summary.
        NewsModel model = new NewsModel();
        model.id = "missing";
        model.title = "Plain";
        model.summary = "Only a summary";
        Bundle args = new Bundle();
        // The detail reads its model from the arguments under the NewsModel class name as key.
        args.putSerializable(NewsModel.class.getName(), model);
        navHost().getNavController().navigate(R.id.navigation_news_detail, args);
        waitFor(() -> current() instanceof NewsDetailFragment);
        idle();
        assertEquals("Only a summary", text(R.id.tv_news_summary));
    }

    @Test
    public void newsRowsPastTheFirstHaveNoTopGapOnceScrolled() {
        RecyclerView rv = openTab(R.id.navigation_news, R.id.rv_news);
        waitFor(() -> rows(rv) == 15);
        rv.scrollBy(0, 3000);
        idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Skips the header (position 0) and the first item (position 1), which may keep a top
            // gap; every later laid-out row must have a zero top margin.
            if (rv.getChildAdapterPosition(row) > 1) {
                assertEquals(0, ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).topMargin);
            }
        }
    }

    @Test
    public void newsImageNarrowButTallerThanTheScreenIsShrunk() throws Exception {
        openTab(R.id.navigation_news, R.id.rv_news);
        File tall = new File(mActivity.getFilesDir(), "tall.png");
        // A 100x1000 PNG is narrow but taller than the screen, so only the height limit applies.
        ImageIO.write(new BufferedImage(100, 1000, BufferedImage.TYPE_INT_RGB), "png", tall);
        NewsModel model = new NewsModel();
        model.id = "missing";
        // The image source is the local file path, so no network is involved in loading it.
        model.content = "<img src=\"" + tall.getPath() + "\"/>";
        Bundle args = new Bundle();
        args.putSerializable(NewsModel.class.getName(), model);
        navHost().getNavController().navigate(R.id.navigation_news_detail, args);
        waitFor(() -> current() instanceof NewsDetailFragment);
        TextView body = current().getView().findViewById(R.id.tv_news_summary);
        // The drawable gets real bounds only after the image loads asynchronously; until then its
        // height is 0.
        waitFor(() -> image(body).getBounds().height() > 0);
        // Shrunk to fit the screen height without being widened past its own 100 pixels.
        assertTrue(image(body).getBounds().height() <= mActivity.getResources().getDisplayMetrics().heightPixels);
        assertTrue(image(body).getBounds().width() <= 100);
    }

    @Test
    public void videoTabAddsPage2BelowPage1() {
        RecyclerView rv = openTab(R.id.navigation_video, R.id.rv);
        waitFor(() -> rows(rv) == 15);

        rv.scrollBy(0, 100000);
        waitFor(() -> rows(rv) > 15);
        rv.scrollToPosition(0);
        idle();
        // Position 0 still holds "Video 1" after page 2 arrives, so page 2 was appended below page
        // 1 rather than placed before it.
        assertEquals("Video 1", videoRow(rv, 0).titleTxt.getText().toString());
    }

    @Test
    public void playerAreaPlaysTheRowInlineAndFullScreenStaysPortrait() {
        RecyclerView rv = openTab(R.id.navigation_video, R.id.rv);
        waitFor(() -> rows(rv) > 1);
        String url = sBase + "files/video2.mp4";
        // Robolectric's ShadowMediaPlayer needs media info registered for a data source before a
        // player can use it; here the clip lasts 60000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));

        VideoListAdapter.ViewHolder row = videoRow(rv, 1);
        // Tapping the row's preview puts a VideoView as the first child of the row's
        // playerContainer.
        row.prepareView.performClick();
        VideoView player = (VideoView) row.playerContainer.getChildAt(0);
        // urlOf reads the player's private URL field, which shows that the row's own video was
        // handed to the player.
        assertEquals(url, urlOf(player));
        waitFor(() -> player.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);

        // Full screen from the control bar keeps the screen upright.
        player.findViewById(R.id.fullscreen).performClick();
        idle();
        assertTrue(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mActivity.getRequestedOrientation());
    }

    @Test
    public void rowOpensDetailWithItsVideo() {
        RecyclerView rv = openTab(R.id.navigation_video, R.id.rv);
        waitFor(() -> rows(rv) > 0);
        String url = sBase + "files/video1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));

        videoRow(rv, 0).itemView.performClick();
        waitFor(() -> current() instanceof VideoDetailFragment);
        assertEquals("Video 1", text(R.id.title_txt));
        VideoView player = current().getView().findViewById(R.id.player);
        assertEquals(url, urlOf(player));
        waitFor(() -> player.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
    }

    private RecyclerView openTab(int tabId, int listId) {
        // Every call builds a new activity and replaces mActivity, so each test starts from a
        // fresh home screen.
        mActivity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) mActivity.findViewById(R.id.nav_view)).setSelectedItemId(tabId);
        idle();
        // The list is searched for in the destination fragment now shown, not in the whole
        // activity.
        return current().getView().findViewById(listId);
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    private Fragment current() {
        // The NavHostFragment's primary navigation fragment is the destination currently on
        // screen.
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String text(int id) {
        return ((TextView) current().getView().findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView rv) {
        // Unwraps LHRecyclerViewAdapter so the count covers only data rows, without the wrapper's
        // extra items.
        return ((LHRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The holder of the inner adapter's row at position (the wrapper puts a header first). */
    private static VideoListAdapter.ViewHolder videoRow(RecyclerView rv, int position) {
        // Returns null when that row is not laid out, which is why callers wait for rows or scroll
        // back first.
        return (VideoListAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position + 1);
    }

    private static Drawable image(TextView body) {
        // Takes the drawable of the first ImageSpan in the rendered body text.
        return ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class)[0].getDrawable();
    }

    private static String urlOf(VideoView player) {
        try {
            // The field is declared on BaseVideoView, so it is looked up there and not on the
            // VideoView subclass.
            Field url = BaseVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            return (String) url.get(player);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // carrying on with no URL.
            throw new AssertionError(e);
        }
    }


}
