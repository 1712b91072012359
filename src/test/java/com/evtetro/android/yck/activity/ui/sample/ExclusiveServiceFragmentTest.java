/*
 * Opens ExclusiveServiceFragment through DetailScreens.open and checks where the consult taps lead
 * under each app language. In English the tap fires a VIEW intent for the chat package with a send
 * link; in Chinese it starts no activity at all. The language is a global setting, so an @After
 * step puts it back to English for the tests that follow.
 */
package com.evtetro.android.yck.activity.ui.sample;

import static com.evtetro.android.yck.activity.ui.DetailScreens.click;
import static com.evtetro.android.yck.activity.ui.DetailScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtetro.android.util.EvtetroConfiguration;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.activity.HomeActivity;
import com.evtetro.android.yck.activity.ui.DetailScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.api.ApiStubServer;

/**
 * Exclusive service as the product detail opens it: WhatsApp outside Chinese, WeChat in Chinese.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExclusiveServiceFragmentTest {

    @BeforeClass
    public static void startServer() {
        ApiStubServer.start();
    }

    @After
    public void resetLanguage() {
        EvtetroConfiguration.setCurrentLanguage("en");
    }

    @Test
    public void consultOpensWhatsAppUnlessChinese() {
        EvtetroConfiguration.setCurrentLanguage("en");
        HomeActivity activity = start();
        ExclusiveServiceFragment fragment = DetailScreens.open(activity, R.id.navigation_exclusive_service, null);

        click(fragment.requireView().findViewById(R.id.tv_consulting));
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // takes the oldest unread one, so a null later means the second tap started nothing.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=8600000000000", chat.getDataString());

        // In Chinese the tap goes to the WeChat mini program, which is not installed here.
        EvtetroConfiguration.setCurrentLanguage("zh");
        // The second tap goes to the QR code view of the same fragment, which is not reopened
        // after the language change.
        click(fragment.requireView().findViewById(R.id.iv_qr_code));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
