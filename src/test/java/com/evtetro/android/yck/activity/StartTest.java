/*
 * Tests the start as a new user meets it: the launcher hands over to the splash, which shows the
 * privacy dialog. Declining closes the app; agreeing stores consent, leads through three guide
 * pages and ends at home. A second start skips both the dialog and the guide. Other tests check
 * that a router deep link is passed along the start chain, that a saved language applies to later
 * screens, and that the WeChat entry closes. The helpers stand in for the system: Robolectric
 * records started intents, launch builds the activity an intent names, and the main looper is
 * idled in fake time.
 */
package com.evtetro.android.yck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.h5.H5Fragment;
import com.evtetro.android.yck.activity.router.LHRouterActivity;
import com.evtetro.android.yck.util.SPUtils;
import com.evtetro.android.yck.util.UriUtils;
import com.evtetro.android.yck.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import stub.api.ApiStubServer;

/**
 * The start as a new user meets it: launcher, splash with the privacy dialog, guide, home; and
 * deep links.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    @After
    public void resetLanguage() {
        // Clearing the language after each test keeps the Chinese set by one test from leaking
        // into the next.
        EvtetroConfiguration.setCurrentLanguage((Locale) null);
    }

    @Test
    public void splashShowsPrivacyDialogAndDeclineClosesTheApp() {
        Activity welcome = fromLauncher();
        // The left button declines; after it, nothing else may be started.
        dialog().findViewById(R.id.left_btn).performClick();
        idle(100);
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void privacyLinkOpensTheWebPageTitledAboutPrivacy() {
        fromLauncher();
        // The link starts a web page while the dialog stays showing behind it, as checked at the
        // end.
        dialog().findViewById(R.id.privacy_link).performClick();
        Activity page = launch(nextStarted());

        assertTrue(page instanceof BulletActivity);
        assertEquals(page.getString(R.string.about_privacy), page.getTitle().toString());
        Fragment content = ((BulletActivity) page).getSupportFragmentManager().findFragmentById(R.id.bullet_content);
        assertTrue(content instanceof H5Fragment);
        assertEquals(UriUtils.getRemotePrivacyUrl(1),
                shadowOf((WebView) content.getView()).getLastLoadedUrl());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void agreeStoresConsentThenTheGuideShowsThenHome() {
        Activity welcome = fromLauncher();
        dialog().findViewById(R.id.right_btn).performClick();
        idle(100);
        // Consent is stored under privacy_agree, which the second-start test seeds directly.
        assertTrue((boolean) SPUtils.get(welcome, "privacy_agree", false));
        assertTrue(welcome.isFinishing());

        Activity guide = launch(nextStarted());
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Each of the three pages is tagged with its index, and tapping the current page moves on;
        // after the third tap the guide finishes.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            pager.findViewWithTag(page).performClick();
            idle(100);
        }
        assertTrue(guide.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The guide stores this value when it finishes, and the second-start test seeds the same
        // value to skip the guide.
        assertEquals(15, (int) SPUtils.get(guide, "SP_USER_GUIDE", 0));
    }

    @Test
    public void secondStartSkipsTheDialogAndTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // Both values are seeded as an earlier agreed start leaves them, so neither the dialog nor
        // the guide should appear.
        SPUtils.put(app, "privacy_agree", true);
        SPUtils.put(app, "SP_USER_GUIDE", 15);
        Activity welcome = fromLauncher();
        assertNull(ShadowDialog.getLatestDialog());

        // Two seconds of fake time let the splash move on by itself, with no taps.
        idle(2000);
        assertTrue(welcome.isFinishing());
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The splash flags the home intent with isCrossApp.
        assertTrue(home.getBooleanExtra("isCrossApp", false));
    }

    @Test
    public void routerLinkStartsTheApp() {
        // The same link string must reach MainActivity and then WelcomeActivity unchanged as the
        // routerUrl extra.
        String link = "yck://router/launcher/home?id=3";
        Activity router = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), LHRouterActivity.class));
        assertTrue(router.isFinishing());

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(link, main.getStringExtra("routerUrl"));
        launch(main);
        Intent welcome = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(link, welcome.getStringExtra("routerUrl"));
    }

    @Test
    public void savedLanguageShowsOnTheNextScreen() {
        // The language is saved before any activity starts, and two launches in a row check that
        // it holds on both screens.
        com.evtetro.android.util.SPUtils.setLanguageLocal(RuntimeEnvironment.getApplication(), "zh", "CN");
        Activity page = launch(new Intent(RuntimeEnvironment.getApplication(), BulletActivity.class)
                .putExtra("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getName()));
        assertEquals("隐私政策", page.getString(R.string.about_privacy));
        // The HTTP language string follows the saved language and country.
        assertEquals("zh_CN", EvtetroConfiguration.getCurrentHttpLanguage());
        Activity next = launch(new Intent(RuntimeEnvironment.getApplication(), BulletActivity.class)
                .putExtra("KEY_CONTENT_FRAGMENT_CLASS_NAME", H5Fragment.class.getName()));
        assertEquals("隐私政策", next.getString(R.string.about_privacy));
    }

    @Test
    public void weChatEntryHandsTheIntentOverAndCloses() {
        // The entry activity finishes during its own setup.
        assertTrue(launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).isFinishing());
    }

    /** Starts the activity the manifest names as launcher, which hands over to the splash. */
    static Activity fromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher only hands over, so the intent it starts is launched in turn to reach the
        // splash.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return launch(nextStarted());
    }

    /** Creates and shows the activity an intent names, as the system would. */
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup runs the activity through create, start and resume, and passing the intent
            // lets the activity read its extras.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(100);
            return activity;
        } catch (ClassNotFoundException e) {
            // A wrong class name fails the test as an assertion, without a checked exception in
            // every caller.
            throw new AssertionError(e);
        }
    }

    static Intent nextStarted() {
        // Returns null when nothing else was started, which the decline test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails here with an assertion rather than with a null pointer at the first button lookup.
        assertFalse(dialog == null);
        return dialog;
    }

    static void idle(long millis) {
        // Advances the fake clock only; work on other threads gets no extra real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
