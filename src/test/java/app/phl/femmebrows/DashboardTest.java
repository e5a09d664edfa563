/*
 * Checks the dashboard that launch lands on once an account is signed in: which cards and boxes
 * show for the account's active and admin flags, and which screen each tap starts. Each test makes
 * its one account through dashboard, follow starts each screen a tap asked for, and the host
 * closes them all after the test.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.screens.ChatsActivity;
import app.phl.femmebrows.screens.CustomersActivity;
import app.phl.femmebrows.screens.LoginActivity;
import app.phl.femmebrows.screens.MainActivity;
import app.phl.femmebrows.screens.MessagesActivity;
import app.phl.femmebrows.screens.UsersActivity;
import app.phl.femmebrows.screens.modals.modalListCustomerActivity;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

public class DashboardTest extends Host {

    /**
     * A random email keeps accounts apart; account leaves the new one signed in, so launch follows
     * the launcher on to MainActivity rather than to login.
     */
    private Activity dashboard(boolean active, boolean admin) {
        account(newEmail(), "Eva Maria", "Lopez", active, admin);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void anActiveAdminSeesEveryCardAndTheyOpenTheirScreens() {
        Activity main = dashboard(true, true);

        // Name and surname are joined by one space: "Eva Maria" and "Lopez" give "Eva Maria
        // Lopez".
        assertEquals("Eva Maria Lopez", text(main, R.id.txt_name_user));
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_users).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.box_disabled).getVisibility());

        // Each card starts its screen from main, so main is the screen to follow after every tap.
        click(main, R.id.card_users);
        assertTrue(follow(main) instanceof UsersActivity);
        click(main, R.id.card_chats);
        assertTrue(follow(main) instanceof ChatsActivity);
        click(main, R.id.card_customers);
        assertTrue(follow(main) instanceof CustomersActivity);

        // The treatment card asks first: the positive button leads to the new-customer form, the
        // negative one to the list of existing customers.
        click(main, R.id.card_treatment);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(follow(main) instanceof modalNewCustomerActivity);
        click(main, R.id.card_treatment);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(follow(main) instanceof modalListCustomerActivity);
    }

    @Test
    public void aStaffMemberHasNoUsersCardAndChatsInTheirOwnRoom() {
        Activity main = dashboard(true, false);
        // The uid of the account that dashboard has just signed in.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        assertEquals(View.GONE, main.findViewById(R.id.card_users).getVisibility());
        click(main, R.id.card_chats);
        Activity room = follow(main);
        assertTrue(room instanceof MessagesActivity);
        // Named after the account, not the name, which another staff member may share.
        assertEquals(uid + "_admin", room.getIntent().getStringExtra("room_name"));
    }

    @Test
    public void anInactiveAccountSeesTheBoxAndItsButtonSignsOut() {
        Activity main = dashboard(false, false);

        // An inactive account gets the box, and its button signs out in both places: the auth
        // service and the cached IS_LOGIN flag.
        assertEquals(View.VISIBLE, main.findViewById(R.id.box_disabled).getVisibility());
        click(main, R.id.btn_exit_inactive);

        assertTrue(follow(main) instanceof LoginActivity);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(SharedMemory.getBoolean("IS_LOGIN"));
    }

    @Test
    public void logoutSignsOutAndOpensLogin() {
        Activity main = dashboard(true, true);

        click(main, R.id.btn_logout);

        // Logging out finishes the dashboard as well as opening login.
        assertTrue(main.isFinishing());
        assertTrue(follow(main) instanceof LoginActivity);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(SharedMemory.getBoolean("IS_LOGIN"));
    }
}
