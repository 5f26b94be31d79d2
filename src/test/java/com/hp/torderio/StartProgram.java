/*
 * Runs the app without asserting anything: it only launches the app and prints each screen, so it
 * passes whenever no step throws.
 */
package com.hp.torderio;

import org.junit.Test;

/**
 * The program's start (README: mvn -q test -Pstart): the server stand-in on a local port, then the
 * Application from the manifest and the launcher activity under Robolectric; prints what the screen
 * shows, and after each tap given in -Dclicks (texts separated by commas) what it shows then.
 */
public class StartProgram extends AppTest {
    @Test
    public void start() {
        System.out.println("server stand-in: " + backend.server.baseUrl());
        launch();
        Screen.settle(1000);
        System.out.println(Screen.describe());
        String clicks = System.getProperty("clicks", "");
        // An unset or empty -Dclicks splits into a single empty text, which the isEmpty check
        // skips; stray commas are skipped the same way.
        for (String text : clicks.split(",")) {
            if (!text.isEmpty()) {
                Screen.click(text);
                Screen.settle(2000);
                System.out.println("-- after tapping \"" + text + "\"\n" + Screen.describe());
            }
        }
    }
}
