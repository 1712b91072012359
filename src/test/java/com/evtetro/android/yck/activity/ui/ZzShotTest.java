package com.evtetro.android.yck.activity.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.io.FileOutputStream;
import stub.api.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTest {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/scratch/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        ApiStubServer.start();
        HomeActivity a = DetailScreens.start();
        DetailScreens.open(a, R.id.navigation_product_detail, DetailScreens.product(1, "TS-101"));
        DetailScreens.waitFor(() -> ((android.widget.LinearLayout) a.findViewById(R.id.material_lt)).getChildCount() == 2);
        DetailScreens.idle();
        shot(a.getWindow().getDecorView(), "detail");
        a.findViewById(R.id.ll_request_simples).performClick();
        DetailScreens.idle(); DetailScreens.idle();
        shot(a.getWindow().getDecorView(), "samples");
        a.findViewById(R.id.iv_goods_name_search).performClick();
        DetailScreens.idle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_samples_name)).setText("sensor");
        d.findViewById(R.id.tv_dialog_samples_query).performClick();
        Thread.sleep(500); DetailScreens.idle(); Thread.sleep(300); DetailScreens.idle();
        shot(d.getWindow().getDecorView(), "samples_dialog");
        d.dismiss();
        a.findViewById(R.id.rl_select_address).performClick();
        Thread.sleep(500); DetailScreens.idle(); Thread.sleep(300); DetailScreens.idle();
        android.app.Dialog c = ShadowDialog.getLatestDialog();
        shot(c.getWindow().getDecorView(), "city_dialog");
        c.dismiss();
        DetailScreens.nav(a).navigate(R.id.navigation_exclusive_service);
        DetailScreens.idle(); DetailScreens.idle();
        shot(a.getWindow().getDecorView(), "exclusive");
        DetailScreens.nav(a).navigate(R.id.navigation_search);
        DetailScreens.idle();
        ((EditText) a.findViewById(R.id.search_text)).setText("temperature");
        a.findViewById(R.id.search_btn).performClick();
        Thread.sleep(500); DetailScreens.idle(); Thread.sleep(300); DetailScreens.idle();
        shot(a.getWindow().getDecorView(), "search");
        View f = a.findViewById(R.id.search_text); f.clearFocus(); f.requestFocus();
        DetailScreens.idle(); DetailScreens.idle();
        shot(a.getWindow().getDecorView(), "search_history");
    }
}
