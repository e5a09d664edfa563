/*
 * Checks the users screen, opened from the main screen's users card. Three accounts are made
 * before each test, with the admin last, and every test then works on that one open screen. Each
 * click or write is followed by idle(), so callbacks posted to the main thread have run before
 * anything is asserted.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.screens.RegisterUserActivity;
import app.phl.femmebrows.screens.UsersActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

public class UsersTest extends Host {

    /**
     * Kept in a field so that a test can sign this account in again later.
     */
    private final String mAdmin = newEmail();
    private String mStaff;
    private Activity mUsers;

    /** The admin Ana, her staff Lola, and another Ana. */
    @Before
    public void openUsers() {
        // The value that account() returns is used as this user's key under users/ in the
        // database.
        mStaff = account(newEmail(), "Lola", "Diaz", false, false);
        account(newEmail(), "Ana", "Sanz", true, false);
        account(mAdmin, "Ana", "Ruiz", true, true);
        Activity main = launch();
        click(main, R.id.card_users);
        mUsers = follow(main);
        assertTrue(mUsers instanceof UsersActivity);
    }

    /**
     * Found afresh on each call, so each assertion reads the button as the row shows it now.
     */
    private TextView toggle() {
        return row(mUsers, R.id.List_users, "Lola Diaz").findViewById(R.id.btn_active);
    }

    @Test
    public void theListLeavesOutTheSignedInUserAndTheButtonTogglesAccess() {
        // There are three accounts but only two rows, because the signed-in admin is left out; the
        // lookup of Ana Sanz shows that the other Ana is the one kept.
        assertEquals(2, ((ViewGroup) mUsers.findViewById(R.id.List_users)).getChildCount());
        row(mUsers, R.id.List_users, "Ana Sanz");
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
    public void aLaterSignInWritesNoOldToggleAgainAndAddsNoListener() {
        toggle().performClick();
        idle();
        // Another admin turns Lola off again.
        db("users/" + mStaff + "/is_active").setValue(false);
        idle();
        int listening = listeners(FirebaseDatabase.getInstance());

        // The database now holds false, the opposite of the toggle made above. If signing in again
        // replayed that toggle, the value would turn true and the first assertion would fail.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(mAdmin, "secret1");
        idle();

        assertEquals(false, read("users/" + mStaff + "/is_active"));
        assertEquals(listening, listeners(FirebaseDatabase.getInstance()));
    }

    @Test
    public void aReusedRowShowsNoPictureForAUserWithout() throws IOException {
        db("users/" + mStaff + "/img").setValue(Uri.fromFile(picture("lola.jpg")).toString());
        idle();
        RecyclerView list = mUsers.findViewById(R.id.List_users);
        View lola = row(mUsers, R.id.List_users, "Lola Diaz");
        ImageView picture = lola.findViewById(R.id.profile_image);
        awaitPicture(() -> picture.getDrawable() != null);

        // Binds Lola's row view to Ana Sanz's position, as a recycled row would be. Ana has no
        // picture set here, so Lola's picture must be cleared.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(lola),
                list.getChildAdapterPosition(row(mUsers, R.id.List_users, "Ana Sanz")));
        idle();
        assertNull(picture.getDrawable());
    }

    @Test
    public void theAddButtonOpensSignUp() {
        click(mUsers, R.id.add_new_user);
        assertTrue(follow(mUsers) instanceof RegisterUserActivity);
    }
}
