/*
 * Checks that the options picker's submit button reports the selected first-column index and
 * closes the picker. It also checks that a WheelView given a raw scroll offset snaps to the
 * nearest whole item. When the wheel is not cyclic the result is clamped to the first or last
 * item; when it is cyclic the result wraps round. The settle helper sets the offset, sends the
 * wheel's own settle message and idles the main looper, so the listener has reported before each
 * assertion.
 */
package com.evtetro.android.widget.pickerview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evtetro.android.base.R;
import com.evtetro.android.widget.pickerview.adapter.ArrayWheelAdapter;
import com.evtetro.android.widget.pickerview.builder.OptionsPickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wheel settles on the item nearest its middle (within the ends, or round when looping) and
 * the picker submits that item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OptionsPickerViewTest {

    private final List<String> mItems = Arrays.asList("A", "B", "C", "D", "E");

    @Test
    public void submitReportsTheSelectedOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the listener lambda write the result back.
        int[] chosen = {-1};
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> chosen[0] = o1)
                .setCyclic(false, false, false).setSubmitText("OK").build();
        picker.setPicker(mItems);
        // Index 3 is preselected so the reported value cannot be mistaken for the default first
        // item.
        picker.setSelectOptions(3);
        picker.show();

        // The button is looked up in the dialog the picker shows, not in the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals(3, chosen[0]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void wheelSettlesOnTheNearestItem() {
        WheelView wheel = new WheelView(Robolectric.buildActivity(Activity.class).setup().get());
        List<Integer> selected = new ArrayList<>();
        wheel.setOnItemSelectedListener(selected::add);
        wheel.setAdapter(new ArrayWheelAdapter<>(mItems));
        // Worked case: from item 1, an offset of 1.6 items rounds to 2, giving item 3 and a total
        // scroll of exactly 2 item heights.
        wheel.setCurrentItem(1);
        float item = wheel.getItemHeight();

        settle(wheel, item * 1.6f);
        assertEquals(Integer.valueOf(3), selected.get(0));
        assertEquals(2 * item, wheel.getTotalScrollY(), 0.01f);

        // Ten items onward from a five-item list clamps to the last index, 4.
        settle(wheel, item * 10);
        assertEquals("stops at the last item", Integer.valueOf(4), selected.get(1));

        wheel.setCyclic(true);
        wheel.setCurrentItem(0);
        // From item 0, an offset of -2.2 items rounds to -2, and wrapping in five items gives
        // index 3.
        settle(wheel, -item * 2.2f);
        assertEquals("goes round when looping", Integer.valueOf(3), selected.get(2));
    }

    private static void settle(WheelView wheel, float scrollY) {
        wheel.setTotalScrollY(scrollY);
        wheel.getHandler().sendEmptyMessage(WheelView.MSG_SETTLE);
        // Runs the messages due within 500 ms of fake time, so the settle and the selection
        // callback finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
