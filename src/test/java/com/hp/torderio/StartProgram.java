package com.hp.torderio;

import com.hp.torderio.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README: mvn -q test -Pstart): the Application from the manifest, then the
 * launcher activity, under Robolectric; prints what the screen shows, and after each tap given in
 * -Dclicks (texts separated by commas) what it shows then.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screen.idle();
        System.out.println(Screen.describe());
        String clicks = System.getProperty("clicks", "");
        for (String text : clicks.split(",")) {
            if (!text.isEmpty()) {
                Screen.click(text);
                System.out.println("-- after tapping \"" + text + "\"\n" + Screen.describe());
            }
        }
    }
}
