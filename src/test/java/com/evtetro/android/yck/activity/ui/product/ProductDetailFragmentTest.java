/*
 * Before each test logs out, starts HomeActivity and opens the detail of product 1 through
 * DetailScreens, then waits for its two material rows, as PdfDownloadView children of material_lt.
 * The tests read the screen through mFragment: name, description HTML, material titles and
 * languages, the collect star's login check and toggle, language choice and download through
 * DownloadFileDialog into PdfFragment and the download record, which activity owns the dialog, a
 * cut-off download, and product 18's language list.
 */
package com.evtetro.android.yck.activity.ui.product;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.current;
import static com.evtetro.android.yck.activity.ui.DetailScreens.product;
import static com.evtetro.android.yck.activity.ui.DetailScreens.row;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.widget.DownloadFileDialog;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.DetailScreens;
import com.evtetro.android.yck.activity.ui.login.LoginActivity;
import com.evtetro.android.yck.activity.ui.pdf.PdfFragment;
import com.evtetro.android.yck.entity.FileUrlEntity;
import com.evtetro.android.yck.util.DownloadFileManager;
import com.evtetro.android.yck.util.SPUtils;
import com.evtetro.android.yck.widget.PdfDownloadView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import stub.api.ApiStubServer;

/**
 * The product detail opened as the home and search screens open it, against the API stand-in
 * (product 1: two materials, the first in zh_CN and en_US).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductDetailFragmentTest {

    /**
     * Both fields are replaced each time open runs, including when a test calls it a second time.
     */
    private HomeActivity mActivity;
    private ProductDetailFragment mFragment;

    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    @Before
    public void open() {
        DetailScreens.logout();
        mActivity = start();
        mFragment = DetailScreens.open(mActivity, R.id.navigation_product_detail, product(1, "TS-101"));
        // Materials arrive asynchronously, so each test starts only once both rows exist.
        waitFor(() -> materials().getChildCount() == 2);
    }

    @Test
    public void showsNameDescriptionAndMaterials() {
        assertEquals("TS-101 Temperature Sensor", text(view(R.id.name_txt)));
        // Robolectric records the data last passed to loadDataWithBaseURL, which is the
        // description HTML the WebView got.
        String html = shadowOf((WebView) view(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("from -40 to 110 C.</p><br/>IP67 housing"));

        assertEquals("TS-101 Datasheet", text(material(0).findViewById(R.id.title_txt)));
        assertEquals("简体中文", text(material(0).findViewById(R.id.language_txt)));
        assertEquals("TS-101 Installation Guide", text(material(1).findViewById(R.id.title_txt)));
        assertEquals("English", text(material(1).findViewById(R.id.language_txt)));
    }

    @Test
    public void collectAsksForLoginThenTogglesForMember() {
        ImageView collect = view(R.id.right_img);
        click(collect);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The star icon is identified by the resource it was created from; a logged-out tap leaves
        // it unfilled.
        assertEquals(R.drawable.ic_collect, shadowOf(collect.getDrawable()).getCreatedFromResId());

        // Once logged in, each tap toggles the star between the yellow and the plain icon.
        DetailScreens.login("8613900000009");
        click(collect);
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.ic_collect_yellow);
        click(collect);
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.ic_collect);
    }

    @Test
    public void pickedLanguageDownloadsWithProgressIntoViewerAndDownloads() {
        click(material(0).findViewById(R.id.language_txt));
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Row 1 of the language dialog is English; the material's label changes to it.
        click(row(languages, 1));
        assertEquals("English", text(material(0).findViewById(R.id.language_txt)));

        click(material(0).findViewById(R.id.download_txt));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadFileDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("TS-101 Datasheet", text(dialog.findViewById(R.id.download_content)));
        click(dialog.findViewById(R.id.download_confirm));

        waitFor(() -> current(mActivity) instanceof PdfFragment);
        // The saved name comes from the English file, not from the default language.
        File file = new File(mActivity.getFilesDir(), "ts101-datasheet-en.pdf");
        assertTrue(file.length() > 0);
        assertEquals(file.getAbsolutePath(), current(mActivity).requireArguments().getString("url"));
        // When the viewer opens, the dialog's bar shows 100 and the dialog is closed.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.download_progress)).getProgress());
        assertTrue(!dialog.isShowing());
        // The download list's first record is product 1.
        assertEquals(1L, SPUtils.getDownload(mActivity).get(0).id);
    }

    @Test
    public void downloadDialogOfALaterScreenBelongsToThatScreen() {
        click(material(0).findViewById(R.id.download_txt));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadFileDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The first activity is finished and open builds a new one, so a dialog raised later must
        // be tied to the new activity.
        mActivity.finish();

        open();
        click(material(0).findViewById(R.id.download_txt));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadFileDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's context wraps an activity, and its base context must be the current one,
        // not the finished one.
        assertEquals(mActivity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void downloadCutOffMidwayKeepsNoFile() throws Exception {
        // Port 0 lets the system pick any free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Announces 100000 bytes but sends only 5000 and closes, so the body ends early.
            ex.sendResponseHeaders(200, 100000);
            ex.getResponseBody().write(new byte[5000]);
            ex.getResponseBody().flush();
            ex.close();
        });
        server.start();
        FileUrlEntity entity = new FileUrlEntity();
        entity.fileUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/cut.pdf";
        // The activity is set before the dialog is shown, since the dialog is raised from it.
        DownloadFileManager.shareInstance().setActivity(mActivity);
        DownloadFileManager.shareInstance().showDownloadFileDialog("Cut", entity, false, mFragment.requireView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.download_confirm));
        waitFor(() -> !dialog.isShowing());
        server.stop(0);
        // The partly written file must be deleted, not left in the files dir.
        assertTrue(!new File(mActivity.getFilesDir(), "cut.pdf").exists());
    }

    @Test
    public void languageListLeavingOutAnUnknownLanguagePicksTheChosenFile() {
        mFragment = DetailScreens.open(mActivity, R.id.navigation_product_detail, product(18, "PS-200"));
        waitFor(() -> materials().getChildCount() == 1);
        click(material(0).findViewById(R.id.language_txt));
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Product 18 lists three languages in the dialog.
        assertEquals(3, languages.getAdapter().getItemCount());
        click(row(languages, 1));
        assertEquals("Deutsch", text(material(0).findViewById(R.id.language_txt)));

        click(material(0).findViewById(R.id.download_txt));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadFileDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The dialog names the file of the chosen language, so its German title appears.
        assertEquals("PS-200 Datenblatt", text(ShadowDialog.getLatestDialog().findViewById(R.id.download_content)));
    }

    private PdfDownloadView material(int index) {
        return (PdfDownloadView) materials().getChildAt(index);
    }

    private LinearLayout materials() {
        return view(R.id.material_lt);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) mFragment.requireView().findViewById(id);
    }
}
