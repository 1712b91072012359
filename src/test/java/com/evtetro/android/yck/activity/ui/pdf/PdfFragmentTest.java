/*
 * Saves a PDF fetched from ApiStubServer into the files dir and opens PdfFragment on it through
 * navigation arguments, as a downloaded material is opened. It then checks the title, that each
 * page becomes one row scaled to the screen width, and the share button twice: first it starts an
 * ACTION_VIEW intent with a FileProvider content URI and read permission, then, once Robolectric
 * only starts activities that resolve, it starts nothing and shows the pdf_no_app toast.
 */
package com.evtetro.android.yck.activity.ui.pdf;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.DetailScreens;
import com.evtetro.android.yck.sdk.api.RetrofitService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.api.ApiStubServer;

/**
 * The viewer as DownloadFileManager opens it: a saved material in the files dir, shared through
 * the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PdfFragmentTest {

    /**
     * Base URL returned by ApiStubServer.start(), used to build the PDF's download URL.
     */
    private static String sBase;

    @BeforeClass
    public static void startServer() {
        sBase = ApiStubServer.start();
    }

    @Test
    public void showsPagesAndSharesThroughFileProviderOrSaysNoApp() throws Exception {
        HomeActivity activity = start();
        File file = new File(activity.getFilesDir(), "ps200-datasheet-en.pdf");
        // blockingLast waits for the download to finish and takes the body bytes, which are
        // written to the file the viewer will open.
        Files.write(file.toPath(), RetrofitService.getInstance()
                .downloadFile(sBase + "files/ps200-datasheet-en.pdf").blockingLast().bytes());
        Bundle args = new Bundle();
        args.putString("name", "PS-200 Datasheet");
        // The "url" argument is a local absolute path, not a network address.
        args.putString("url", file.getAbsolutePath());
        PdfFragment fragment = DetailScreens.open(activity, R.id.navigation_pdf, args);
        View root = fragment.requireView();

        assertEquals("PS-200 Datasheet", ((TextView) root.findViewById(R.id.toolbar_title)).getText().toString());
        // One row per page, scaled to the screen width at the page's 612x792 aspect ratio.
        RecyclerView pages = root.findViewById(R.id.viewpager);
        assertEquals(1, pages.getAdapter().getItemCount());
        ImageView row = pages.getChildAt(0).findViewById(R.id.iv_pdf);
        Bitmap page = ((BitmapDrawable) row.getDrawable()).getBitmap();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, page.getWidth());
        // Height follows the 612x792 page at screen width, truncated to int; for a width of 320,
        // 792*320/612 = 414.1, giving 414.
        assertEquals((int) (792.0 * width / 612), page.getHeight());

        click(root.findViewById(R.id.right_img));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals(Uri.parse("content://com.mitatix.android.app.fileprovider/files/ps200-datasheet-en.pdf"),
                share.getData());
        // Only the read-grant bit is checked; other flags may also be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With activity checking on, an intent that no installed activity resolves is not started,
        // so the second tap takes the no-app branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(root.findViewById(R.id.right_img));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(activity.getString(R.string.pdf_no_app), ShadowToast.getTextOfLatestToast());
    }
}
