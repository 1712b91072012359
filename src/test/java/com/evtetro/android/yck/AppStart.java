/*
 * Starts the app the way a first-time user would: both stub servers are started, then the
 * manifest's launch intent is used. Each activity that the previous one started is then built in
 * turn, until one starts nothing further. At each step the app is given time to run. A dialog that
 * has a right button is accepted, and the guide is tapped through until it finishes. Finally the
 * last activity's decor view is drawn into a PNG, and the class of the activity shown is printed
 * with its visible fragment tree. The run helper mixes fake main-looper time with short real
 * sleeps, so answers from server threads can be delivered.
 */
package com.evtetro.android.yck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evtetro.android.yck.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.api.ApiStubServer;
import stub.qa.QaStubServer;

/**
 * The start command ({@code mvn test -Dtest=AppStart}): runs the app under Robolectric against the
 * stand-in servers from the launcher activity, as a new user would (accepts the privacy dialog,
 * taps through the guide), saves the screen reached as target/app-start.png and prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + ApiStubServer.start());
        System.out.println("AI assistant stand-in: " + QaStubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop follows the chain of started intents, so on exit activity holds the last screen
        // reached.
        while (next != null) {
            // The intent is passed on so the activity sees the extras its starter put in.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("started " + activity.getClass().getSimpleName());
            run(2000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog showing a right button is clicked, which accepts it; other dialogs are
            // left alone.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.right_btn) != null) {
                dialog.findViewById(R.id.right_btn).performClick();
                run(500);
            }
            if (activity instanceof GuideActivity) {
                ViewPager pager = activity.findViewById(R.id.viewpager);
                // Each tap goes to the view tagged with the current page index, until the guide
                // finishes itself.
                while (!activity.isFinishing()) {
                    pager.findViewWithTag(pager.getCurrentItem()).performClick();
                    run(300);
                }
            }
            // Robolectric records started activities instead of launching them, so the next one is
            // taken from that record.
            next = shadowOf(app).getNextStartedActivity();
        }
        run(3000);

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers in
        // the config.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        // The parent folder is created so writing works even when target does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only a FragmentActivity has a support fragment manager to walk; other activities print
        // no fragment part.
        String fragments = activity instanceof FragmentActivity
                ? shown(((FragmentActivity) activity).getSupportFragmentManager()) : "";
        System.out.println("showing " + activity.getClass().getSimpleName()
                + (fragments.isEmpty() ? "" : " with " + fragments) + "; screen saved to " + png);
    }

    /** The visible fragments, each followed by the ones it shows inside, e.g. "NavHostFragment > HomeFragment". */
    private static String shown(FragmentManager manager) {
        // Siblings are joined by a comma, and a fragment's visible children follow it after " > ".
        StringBuilder names = new StringBuilder();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                // The recursion descends into each visible fragment's child manager, and hidden
                // fragments are skipped with their subtrees.
                String inner = shown(fragment.getChildFragmentManager());
                names.append(names.length() == 0 ? "" : ", ").append(fragment.getClass().getSimpleName())
                        .append(inner.isEmpty() ? "" : " > " + inner);
            }
        }
        return names.toString();
    }

    /** Lets the app run: the main looper and the answers of the stand-ins on other threads. */
    private static void run(long millis) throws InterruptedException {
        // Worked case: run(2000) does 20 steps of 100 ms fake looper time, each followed by a 20
        // ms real sleep, so about 400 ms of real time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets the server threads answer while the fake clock is paused.
            Thread.sleep(20);
        }
    }
}
