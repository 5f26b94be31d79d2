/*
 * Drives the splash screen through its privacy prompt against the local backend. Agreeing must
 * register exactly one device, keep its id in MKCSettings and move on to the dashboard. A second
 * launch must skip the prompt and update that same device instead of registering another.
 * Rejecting must close the app with nothing registered. A registration the backend refuses must
 * leave the splash open with no id kept. The failure test flips the shared backend.registrationUp
 * flag and restores it in finally, so the refusal does not outlast that test.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.ui.activity.DashboardActivity;
import com.hp.torderio.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTest {

    @Test
    public void agreeingRegistersTheDeviceAndASecondStartReusesIt() {
        ActivityController<SplashActivity> splash = launch();
        // The policy must already be showing in the web view before any choice is made.
        assertTrue(Page.read(Screen.view(R.id.web_view)).contains("<h1>隐私政策</h1>"));
        Screen.click("同意");
        // The id stays empty until the registration answer has been handled, so the test waits for
        // it instead of reading it right away. The backend's device map is keyed by that same id.
        Screen.waitUntil("the device registration", () -> !MKCSettings.INSTANCE.getDeviceId().isEmpty());
        String deviceId = MKCSettings.INSTANCE.getDeviceId();
        assertTrue(backend.devices.devices.containsKey(deviceId));
        Screen.waitUntil("the dashboard", () -> Screen.activity() instanceof DashboardActivity);
        assertTrue(splash.get().isFinishing());

        ActivityController<SplashActivity> again = launch();
        assertNull("the agreement is remembered", Screen.dialog());
        // This start must send an update for the kept id rather than a new registration; the
        // device count of one below confirms that nothing was added.
        Screen.waitUntil("the device update", () -> backend.server.log().contains(
                "PUT /api/update_device/" + MKCSettings.INSTANCE.getAppName() + "/" + deviceId));
        assertTrue(again.get().isFinishing());
        assertEquals(deviceId, MKCSettings.INSTANCE.getDeviceId());
        assertEquals(1, backend.devices.devices.size());
    }

    @Test
    public void rejectingClosesTheApp() {
        ActivityController<SplashActivity> splash = launch();
        Screen.click("不同意");
        assertTrue(splash.get().isFinishing());
        assertTrue(backend.devices.devices.isEmpty());
    }

    @Test
    public void aFailedRegistrationStaysOnTheSplashScreen() {
        ActivityController<SplashActivity> splash = launch();
        // Set after launch but before the tap, because registration only starts once the user
        // agrees.
        backend.devices.registrationUp = false;
        try {
            Screen.click("同意");
            Screen.waitUntil("the registration", () -> backend.server.log().stream().anyMatch(r -> r.startsWith("POST /api/register_device/")));
            // The condition already holds, so this only makes one pass through waitUntil before
            // the splash is checked.
            Screen.waitUntil("the answer", () -> true);
            assertFalse(splash.get().isFinishing());
            assertTrue(MKCSettings.INSTANCE.getDeviceId().isEmpty());
        } finally {
            backend.devices.registrationUp = true;
        }
    }
}
