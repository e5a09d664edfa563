package app.phl.femmebrows;

import android.app.Activity;

import org.junit.Test;

/**
 * Starts the app from its launcher activity, as Android does, and prints the screen it lands on.
 * Run by the README's start command; not part of the test suite.
 */
public class AppStart extends Host {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Landed on: " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
