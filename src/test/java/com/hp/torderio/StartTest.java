package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hp.torderio.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsSplashWithPrivacyDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screen.idle();
        assertTrue(Screen.activity() instanceof SplashActivity);
        assertNotNull(Screen.dialog());
        assertTrue(Screen.texts().contains("同意"));
        assertEquals("Torderio", BaseApplication.getInstance().getString(R.string.app_name));
    }
}
