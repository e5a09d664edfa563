package app.phl.femmebrows;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.phl.femmebrows.screens.RegisterUserActivity;
import app.phl.femmebrows.screens.UsersActivity;

import org.junit.Before;
import org.junit.Test;

public class UsersTest extends Host {

    private String mStaff;
    private Activity mUsers;

    @Before
    public void openUsers() {
        mStaff = account(newEmail(), "Lola", "Diaz", false, false);
        account(newEmail(), "Ana", "Ruiz", true, true);
        Activity main = launch();
        click(main, R.id.card_users);
        mUsers = follow(main);
        assertTrue(mUsers instanceof UsersActivity);
    }

    private TextView toggle() {
        return row(mUsers, R.id.List_users, "Lola Diaz").findViewById(R.id.btn_active);
    }

    @Test
    public void theListLeavesOutTheSignedInUserAndTheButtonTogglesAccess() {
        assertEquals(1, ((ViewGroup) mUsers.findViewById(R.id.List_users)).getChildCount());
        assertEquals(string(R.string.btn_active_user), toggle().getText().toString());

        toggle().performClick();
        idle();
        assertEquals(true, read("users/" + mStaff + "/is_active"));
        assertEquals(string(R.string.btn_deactivate_user), toggle().getText().toString());

        toggle().performClick();
        idle();
        assertEquals(false, read("users/" + mStaff + "/is_active"));
        assertEquals(string(R.string.btn_active_user), toggle().getText().toString());
    }

    @Test
    public void theAddButtonOpensSignUp() {
        click(mUsers, R.id.add_new_user);
        assertTrue(follow(mUsers) instanceof RegisterUserActivity);
    }
}
