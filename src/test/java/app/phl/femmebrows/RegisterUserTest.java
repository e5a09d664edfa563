/*
 * Checks the sign-up screen, reached from login the way a user reaches it. fill types the email
 * and password plus a fixed name and surname, then taps register.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;

import android.app.Activity;

import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.screens.RegisterUserActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

public class RegisterUserTest extends Host {

    private Activity mSignUp;

    @Before
    public void openSignUp() {
        // The backend is empty, so launch lands on login.
        Activity login = launch();
        click(login, R.id.btn_register);
        mSignUp = follow(login);
        assertTrue(mSignUp instanceof RegisterUserActivity);
    }

    private void fill(String email, String password) {
        type(mSignUp, R.id.txt_email, email);
        type(mSignUp, R.id.txt_pass, password);
        type(mSignUp, R.id.txt_name, "Eva");
        type(mSignUp, R.id.txt_surname, "Lopez");
        click(mSignUp, R.id.btn_register);
    }

    @Test
    public void signingUpCreatesAnInactiveProfile() {
        fill(newEmail(), "secret1");

        assertTrue(mSignUp.isFinishing());
        // Sign-up leaves the new user signed in, which gives the uid of the profile to read.
        Map<?, ?> profile = (Map<?, ?>) read("users/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Eva", profile.get("name"));
        assertEquals("Lopez", profile.get("surname"));
        assertEquals("nothing", profile.get("img"));
        assertEquals(false, profile.get("is_active"));
        assertEquals(false, profile.get("is_admin"));
        // date_start holds the day in the form getDateNow writes it.
        assertEquals(Utils.getInstance(mSignUp).getDateNow(), profile.get("date_start"));
    }

    @Test
    public void aShortPasswordAUsedEmailAndAnEmptyFieldAreRefused() {
        // Five characters are refused while the seven of secret1 pass, and no user is created.
        fill(newEmail(), "abc12");
        assertEquals(string(R.string.msg_error_pass_digits), toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        String used = newEmail();
        // account signs Ana in; a sign-up with her email is refused with a message that names the
        // email.
        account(used, "Ana", "Ruiz", true, true);
        fill(used, "secret1");
        assertEquals(string(R.string.msg_error_user_exist, used), toast());

        // The other fields still hold the last fill, so clearing only the surname is enough for
        // the empty-field message.
        type(mSignUp, R.id.txt_surname, "");
        click(mSignUp, R.id.btn_register);
        assertEquals(string(R.string.msg_error_empty), toast());
        assertFalse(mSignUp.isFinishing());
    }
}
