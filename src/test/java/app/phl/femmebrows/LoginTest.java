/*
 * Drives the login screen for an existing, signed-out staff account. signIn types the email and
 * password and taps the button, and the asserts that follow rely on click having run the main
 * thread's queued work.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.screens.LoginActivity;
import app.phl.femmebrows.screens.MainActivity;
import app.phl.femmebrows.screens.RegisterUserActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends Host {

    /**
     * JUnit makes a new instance for each test, so each test gets its own email and account.
     */
    private final String mEmail = newEmail();
    private Activity mLogin;

    @Before
    public void openLogin() {
        account(mEmail, "Eva", "Lopez", true, false);
        // account leaves the new account signed in; signing out makes launch land on login.
        FirebaseAuth.getInstance().signOut();
        mLogin = launch();
        assertTrue(mLogin instanceof LoginActivity);
    }

    private void signIn(String email, String password) {
        type(mLogin, R.id.txt_email, email);
        type(mLogin, R.id.txt_pass, password);
        click(mLogin, R.id.btn_login);
    }

    @Test
    public void signingInOpensTheDashboard() {
        signIn(mEmail, "secret1");

        Activity main = follow(mLogin);

        assertTrue(main instanceof MainActivity);
        assertTrue(mLogin.isFinishing());
        assertTrue(SharedMemory.getBoolean("IS_LOGIN"));
        assertEquals("Eva Lopez", text(main, R.id.txt_name_user));
    }

    @Test
    public void failuresShowTheirMessagesAndStay() {
        // Three failures on the same screen, in order: an unknown email, a wrong password and an
        // empty password, each with its own toast.
        signIn("nobody@studio.test", "secret1");
        assertEquals(string(R.string.msg_error_login_user_exist), toast());

        signIn(mEmail, "wrong-password");
        assertEquals(string(R.string.msg_error_login_pass), toast());

        signIn(mEmail, "");
        assertEquals(string(R.string.msg_error_empty), toast());

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(mLogin.isFinishing());
        // The loading dialog is the latest dialog, and it must be dismissed after a failure.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void leavingBeforeTheAnswerComesSignsInWithoutFailing() {
        type(mLogin, R.id.txt_email, mEmail);
        type(mLogin, R.id.txt_pass, "secret1");
        // performClick rather than click: nothing queued runs before the screen is destroyed, so
        // the answer reaches a closed screen.
        mLogin.findViewById(R.id.btn_login).performClick();
        screen(mLogin).pause().stop().destroy();
        idle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void registerOpensTheSignUpScreen() {
        click(mLogin, R.id.btn_register);
        assertTrue(follow(mLogin) instanceof RegisterUserActivity);
    }
}
