/*
 * Starts routes through LHRouter's builder under Robolectric and inspects the Intents recorded by
 * the shadow application or activity. The routes are the app's registered ones:
 * launcher/commonactivity resolves to BulletActivity and launcher/login to LoginActivity. Debug
 * mode is set statically, so it is reset after each test.
 */
package com.evtetro.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evtetro.android.yck.activity.BulletActivity;
import com.evtetro.android.yck.activity.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The router's rules with the app's own routes (registered by the Application).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LHRouterTest {

    @After
    public void releaseMode() {
        // Without this reset, the debug mode turned on by one test would make later unknown routes
        // throw.
        LHRouter.setDebug(false);
    }

    @Test
    public void queriesFillTheRouteParametersByKeyAndType() {
        Application app = RuntimeEnvironment.getApplication();
        // Each query value becomes an Intent extra with the same key and type, here a String and a
        // boolean.
        LHRouter.builder("launcher", "commonactivity")
                .query("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR", "About")
                .query("isCrossApp", true)
                .start(app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BulletActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("About", intent.getStringExtra("KEY_CONTENT_FRAGMENT_TITLE_NAME_STR"));
        assertTrue(intent.getBooleanExtra("isCrossApp", false));
        // A route started by name carries no routerUrl extra.
        assertNull(intent.getStringExtra("routerUrl"));
        // Started from a Context that is not an Activity, so it needs a task of its own.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownRouteStartsNothingAndThrowsInDebug() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An unknown path in a known group, and an unknown group, both start nothing and do not
        // throw outside debug mode.
        LHRouter.builder("launcher", "nowhere").start(activity);
        LHRouter.builder("shop", "home").start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // In debug mode the same unknown route throws IllegalArgumentException instead of being
        // ignored.
        LHRouter.setDebug(true);
        try {
            LHRouter.builder("launcher", "nowhere").start(activity);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void startForResultHandsTheResultToTheCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] result = {0};
        // The callback gets the result code of the started activity.
        LHRouter.builder("launcher", "login").query("isCrossApp", true)
                .startForResult(activity, (resultCode, data) -> result[0] = resultCode);

        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Delivers RESULT_OK for the login Intent as if LoginActivity had finished, which reaches
        // the callback.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, result[0]);
    }
}
