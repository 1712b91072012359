/*
 * Fills the sample request form of SamplesFragment field by field. After each step, submit must be
 * refused with the toast for the next empty field. A full submit must then send one claim to
 * ApiStubServer carrying the chosen product, quantity, region ids and typed texts. Goods and
 * region are picked in dialogs found through ShadowDialog.getLatestDialog. A second test turns the
 * region picker's NumberPickers by reflection to check a province without cities and the counties
 * that follow a city choice.
 */
package com.evtetro.android.yck.activity.ui.sample;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.row;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.DetailScreens;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stub.api.ApiStubServer;

/**
 * The sample request form as the product detail opens it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SamplesFragmentTest {

    private HomeActivity mActivity;
    /**
     * Set at the start of each test; view(), text() and type() read from it and cannot work before
     * it is set.
     */
    private SamplesFragment mFragment;

    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    @Test
    public void refusesEachEmptyFieldInOrderThenSubmits() {
        mActivity = start();
        mFragment = DetailScreens.open(mActivity, R.id.navigation_simples, null);

        // The checks run in a fixed order: product, quantity, name, phone, area, address, email,
        // remark. Each refusal shows that the earlier fields pass and that the named field stops
        // the submit.
        submitRefused(R.string.samples_toast_samples_empty);
        click(view(R.id.iv_goods_name_search));
        Dialog goods = ShadowDialog.getLatestDialog();
        ((EditText) goods.findViewById(R.id.et_dialog_samples_name)).setText("PS-2");
        click(goods.findViewById(R.id.tv_dialog_samples_query));
        RecyclerView found = goods.findViewById(R.id.rv_dialog_samples);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        click(row(found, 0));
        click(goods.findViewById(R.id.btn_dialog_confirm));
        assertFalse(goods.isShowing());
        assertEquals("PS-200 Pressure Sensor", text(R.id.tv_goods_name));

        submitRefused(R.string.samples_toast_quantity_empty);
        // Two adds and then one delete end at 1, the quantity later sent in the claim.
        click(view(R.id.ll_request_quantity_add));
        click(view(R.id.ll_request_quantity_add));
        click(view(R.id.ll_request_quantity_delete));
        assertEquals("1", text(R.id.tv_request_quantity));

        submitRefused(R.string.samples_toast_name_empty);
        type(R.id.et_user_name, "Li Lei");
        submitRefused(R.string.samples_toast_phone_empty);
        type(R.id.et_user_phone, "13800000000");

        submitRefused(R.string.samples_toast_area_empty);
        click(view(R.id.rl_select_address));
        Dialog region = ShadowDialog.getLatestDialog();
        NumberPicker provinces = region.findViewById(R.id.np_province);
        // The province wheel only fills after the region data loads. Confirming without turning
        // any wheel takes the first province, city and county, which the form shows joined with no
        // separators.
        waitFor(() -> "Shanghai".equals(provinces.getDisplayedValues()[0]));
        click(region.findViewById(R.id.btn_dialog_confirm));
        assertEquals("ShanghaiShanghaiHuangpu", text(R.id.tv_select_address));

        submitRefused(R.string.samples_toast_address_empty);
        type(R.id.et_user_address, "1 Bund Road");
        submitRefused(R.string.samples_toast_email_empty);
        type(R.id.et_user_email, "li@example.com");
        submitRefused(R.string.samples_toast_remark_empty);
        type(R.id.et_user_remark, "For a test bench");

        // claims() keeps received claims in arrival order, so the count taken before submitting is
        // the index of the new claim.
        int before = ApiStubServer.claims().size();
        click(view(R.id.tv_submit));
        // Waits both for the claim to arrive and for the form screen to be left.
        waitFor(() -> ApiStubServer.claims().size() == before + 1
                && !(DetailScreens.current(mActivity) instanceof SamplesFragment));
        assertEquals(mActivity.getString(R.string.samples_toast_submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject claim = ApiStubServer.claims().get(before);
        // The claim sends ids, not names: the picked product's id, and the province, city and
        // county ids of the default wheel positions.
        assertEquals(18, claim.get("productId").getAsLong());
        assertEquals(1, claim.get("quantities").getAsInt());
        assertEquals(31, claim.get("provinceId").getAsLong());
        assertEquals(3101, claim.get("cityId").getAsLong());
        assertEquals(310101, claim.get("countyId").getAsLong());
        assertEquals("Li Lei", claim.get("claimant").getAsString());
        assertEquals("13800000000", claim.get("mobile").getAsString());
        assertEquals("li@example.com", claim.get("email").getAsString());
        assertEquals("1 Bund Road", claim.get("address").getAsString());
        assertEquals("For a test bench", claim.get("remark").getAsString());
    }

    @Test
    public void regionPickerTakesAnEmptyProvinceAndCountiesOfThePickedCity() {
        mActivity = start();
        mFragment = DetailScreens.open(mActivity, R.id.navigation_simples, null);
        click(view(R.id.rl_select_address));
        Dialog region = ShadowDialog.getLatestDialog();
        NumberPicker provinces = region.findViewById(R.id.np_province);
        // Five provinces are expected. Index 4 has no cities, so confirming shows its name alone.
        waitFor(() -> provinces.getDisplayedValues().length == 5);
        spin(provinces, 4);
        click(region.findViewById(R.id.btn_dialog_confirm));
        assertEquals("Taiwan", text(R.id.tv_select_address));

        click(view(R.id.rl_select_address));
        // The picker references from the first opening are reused, so the same dialog instance is
        // expected to be shown again. Turning to province 2 refills the city and county wheels.
        spin(provinces, 2);
        assertEquals("Huqiu", ((NumberPicker) region.findViewById(R.id.np_county)).getDisplayedValues()[0]);
        click(region.findViewById(R.id.btn_dialog_confirm));
        assertEquals("JiangsuSuzhouHuqiu", text(R.id.tv_select_address));
    }

    /** Turns the wheel as a swipe does: the value changes and the listener hears it. */
    private static void spin(NumberPicker picker, int value) {
        // setValueInternal is a hidden NumberPicker method; passing true makes it notify the
        // value-change listener, which the public setValue does not do.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        // Runs any work the listener posted, so that the caller reads wheels that have already
        // been refilled.
        DetailScreens.idle();
    }

    /** Submit shows the toast of the first check that fails and sends nothing. */
    private void submitRefused(int toast) {
        // Besides the toast text, the unchanged claim count proves that nothing was sent.
        int before = ApiStubServer.claims().size();
        click(view(R.id.tv_submit));
        assertEquals(mActivity.getString(toast), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ApiStubServer.claims().size());
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) mFragment.requireView().findViewById(id);
    }
}
