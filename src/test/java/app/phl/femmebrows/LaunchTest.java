/*
 * Checks where the launcher lands: on login with no one signed in, on the dashboard with a
 * signed-in account whose profile it caches, and, when offline, wherever the cached IS_LOGIN flag
 * points.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.screens.LoginActivity;
import app.phl.femmebrows.screens.MainActivity;


import org.junit.Test;

public class LaunchTest extends Host {

    @Test
    public void signedOutLandsOnLogin() {
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void signedInCachesTheProfileAndLandsOnTheDashboard() {
        // Active and admin, so both cached flags can be checked as true.
        account(newEmail(), "Ana", "Ruiz", true, true);

        Activity screen = launch();

        assertTrue(screen instanceof MainActivity);
        assertTrue(SharedMemory.getBoolean("IS_LOGIN"));
        assertEquals("Ana", SharedMemory.getString("NAME_USER"));
        assertEquals("Ruiz", SharedMemory.getString("SURNAME_USER"));
        // "nothing" is the img value that account stores.
        assertEquals("nothing", SharedMemory.getString("IMG_USER"));
        assertTrue(SharedMemory.getBoolean("IS_ACTIVE"));
        assertTrue(SharedMemory.getBoolean("IS_ADMIN"));
    }

    @Test
    public void offlineTheCachedLoginFlagDecides() {
        // No active network means offline; start copies the app's network into each screen, so the
        // launched screens are offline too.
        shadowOf(connectivity(app())).setActiveNetworkInfo(null);
        // commit writes before it returns, so launch reads these values, and the dashboard's name
        // comes from them rather than from the backend.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("IS_LOGIN", true).putString("NAME_USER", "Eva").putString("SURNAME_USER", "Lopez").commit();

        Activity screen = launch();

        assertTrue(screen instanceof MainActivity);
        assertEquals("Eva Lopez", text(screen, R.id.txt_name_user));

        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("IS_LOGIN", false).commit();
        assertTrue(launch() instanceof LoginActivity);
    }
}
