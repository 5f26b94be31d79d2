/*
 * A first launch must land on SplashActivity with a dialog that offers 同意, and app_name must
 * resolve to Torderio through the running application instance.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hp.torderio.ui.activity.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void startShowsSplashWithPrivacyDialog() {
        launch();
        assertTrue(Screen.activity() instanceof SplashActivity);
        assertNotNull(Screen.dialog());
        assertTrue(Screen.texts().contains("同意"));
        assertEquals("Torderio", BaseApplication.getInstance().getString(R.string.app_name));
    }
}
