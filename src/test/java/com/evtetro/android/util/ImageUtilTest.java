/*
 * Checks that when an ImageView gets a second load before the first one's answer arrives, the
 * second load decides what the view shows, even though the first answer arrives later. A local
 * HTTP server answers paths starting with /slow after two seconds with a 10-pixel PNG and every
 * other path at once with a 20-pixel PNG. Two views are loaded slow-then-fast through different
 * ImageUtil overloads. The test then waits past the delay and expects both views to hold the
 * 20-pixel bitmap, and expects the superseded load's callback never to report a bitmap.
 */
package com.evtetro.android.util;

import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/** Images loaded into a view that is reused before the older load has arrived. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

    @Test
    public void aNewerLoadIntoTheSameViewWinsOverASlowerOlderOne() throws Exception {
        // The two widths let the assertions tell, from bitmap width alone, which answer ended up
        // in a view.
        byte[] small = png(10), large = png(20);
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean slow = exchange.getRequestURI().getPath().startsWith("/slow");
            try {
                // The slow answer is held back so that it arrives after the fast one, which was
                // requested later.
                Thread.sleep(slow ? 2000 : 0);
            } catch (InterruptedException ignored) {
            }
            byte[] body = slow ? small : large;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A cached pool gives each request its own thread, so the sleeping slow handler does not
        // hold up the fast answer.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ImageView row = new ImageView(RuntimeEnvironment.getApplication());
        ImageView avatar = new ImageView(row.getContext());
        String[] reported = new String[1];
        try {
            // Two loads go into the same view, slow first and fast second; only the second may end
            // up shown.
            ImageUtil.loadToImageView(base + "slow.png", row);
            ImageUtil.loadToImageViewC(base + "fast.png", 0, row, 5);
            // The callback belongs to the superseded load, so the array slot must stay null.
            ImageUtil.loadToImageView(base + "slow.png", avatar, new ImageUtil.ImageCallback() {
                public void onResourceReady(String url, Bitmap bitmap) {
                    reported[0] = url;
                }

                public void onLoadError(String url) {
                }
            });
            ImageUtil.loadToImageView(base + "fast.png", avatar, 0, true);
            // 3500 ms is past the 2000 ms delay, so the slow answer has arrived and been handled
            // before the checks run.
            long end = System.currentTimeMillis() + 3500;
            // The condition is time-based only, so waitFor keeps idling the main looper for the
            // whole period and well within its 10-second limit.
            waitFor(() -> System.currentTimeMillis() > end);
            // Width 20 means the fast answer won; 10 would mean the late slow answer overwrote it.
            assertEquals(20, ((BitmapDrawable) row.getDrawable()).getBitmap().getWidth());
            assertEquals(20, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
            assertNull(reported[0]);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
