/*
 * Home screen that checks a cached login flag, then fills in the user's name, the admin-only users
 * card and the inactive-account overlay. Offline it reads cached SharedMemory values; online it
 * shows a loader and asks the presenter for the user's data, which arrives in onSuccess or
 * onErrorLogin. onSuccess writes the fresh values back to SharedMemory, so the offline path shows
 * the same header next time. The click handlers open the treatment, customer, user and chat
 * screens, and both logout buttons sign out of Firebase and clear the flag before returning to
 * LoginActivity.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.MainContract;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.presenters.MainPresenter;
import app.phl.femmebrows.screens.modals.modalListCustomerActivity;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.txt_name_user)
    protected TextView mNameUser;
    @BindView(R.id.card_users)
    protected CardView mBtnUsers;
    @BindView(R.id.box_disabled)
    protected RelativeLayout mBoxDisable;

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without IS_LOGIN the screen hands off to LoginActivity and finishes, so nothing below
        // runs and no user data is requested.
        if (!SharedMemory.getBoolean("IS_LOGIN")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {

            // Online: show a loader until the user data arrives; offline: use the cached values
            if (Utils.isConnectingToInternet(this))
                showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
            else {
                // The users card is only ever hidden here, never set visible, so for admins it
                // keeps its layout visibility.
                if (!SharedMemory.getBoolean("IS_ADMIN")) {
                    mBtnUsers.setVisibility(View.GONE);
                }

                // The overlay is set in both directions, so a cached inactive account blocks the
                // screen even offline.
                if (SharedMemory.getBoolean("IS_ACTIVE")) {
                    mBoxDisable.setVisibility(View.GONE);
                } else {
                    mBoxDisable.setVisibility(View.VISIBLE);
                }

                mNameUser.setText(SharedMemory.getString("NAME_USER") + " " + SharedMemory.getString("SURNAME_USER"));

            }

            // The loader shown above stays until the presenter calls back, because both onSuccess
            // and onErrorLogin dismiss it.
            if(Utils.isConnectingToInternet(this)){
                getPresenter().getDataUser(this);
            }
        }
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @OnClick(R.id.card_treatment)
    protected void tapTreatment() {
        // The positive button opens modalNewCustomerActivity and the negative one opens
        // modalListCustomerActivity; the dialog itself starts nothing else.
        new MaterialStyledDialog.Builder(this)
                .setHeaderColor(R.color.colorPrimary)
                .setIcon(R.drawable.ic_style)
                .setTitle(R.string.title_new_treatment)
                .setDescription(R.string.des_new_treatment)
                .withDialogAnimation(true)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.btn_positive_new_treatment)
                .setNegativeText(R.string.btn_negative_new_treatment)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(MainActivity.this, modalNewCustomerActivity.class));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(MainActivity.this, modalListCustomerActivity.class));
                    }
                })
                .show();
    }

    @OnClick(R.id.card_customers)
    protected void tapCustomers() {
        startActivity(new Intent(this, CustomersActivity.class));
    }

    @OnClick(R.id.btn_logout)
    protected void tapLogout() {
        // Signing out and clearing IS_LOGIN together make init route to LoginActivity on the next
        // start; finish drops this screen so Back does not return to it.
        FirebaseAuth.getInstance().signOut();
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.btn_exit_inactive)
    protected void tapInactiveLogout() {
        // Same sign-out sequence as tapLogout, bound to a separate button.
        FirebaseAuth.getInstance().signOut();
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.card_users)
    protected void tapUsers() {
        startActivity(new Intent(this, UsersActivity.class));
    }

    @OnClick(R.id.card_chats)
    protected void tapChats() {

        // Admins get the list of chat rooms; everyone else goes straight to a single room.
        if (SharedMemory.getBoolean("IS_ADMIN")) {
            startActivity(new Intent(this, ChatsActivity.class));
        } else {
            // Non-admin users chat only with the admin, in a room named after the user's key,
            // which no other user shares, with "_admin" appended.
            Intent intent = new Intent(getApplicationContext(), MessagesActivity.class);
            intent.putExtra("room_name", FirebaseAuth.getInstance().getCurrentUser().getUid() + "_admin");
            // MessagesActivity uses this "name" extra as its toolbar title.
            intent.putExtra("name", "Ana Ruiz");
            startActivity(intent);
        }
    }

    @Override
    public void onErrorLogin() {
        dismissLoadingIndicator();
        // Clearing the flag keeps later starts from skipping the login screen after the user's
        // data failed to load.
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onSuccess(String dateStart, String name, String surname, String url_avatar, boolean isActive, boolean isAdmin) {
        // Every field is cached so the offline branch of init can rebuild the same header, overlay
        // and card visibility without the network.
        SharedMemory.setBoolean(true, "IS_LOGIN");
        SharedMemory.setString(name, "NAME_USER");
        SharedMemory.setString(surname, "SURNAME_USER");
        SharedMemory.setString(url_avatar, "IMG_USER");
        SharedMemory.setBoolean(isActive, "IS_ACTIVE");
        SharedMemory.setBoolean(isAdmin, "IS_ADMIN");

        dismissLoadingIndicator();

        // As in init, the users card is only hidden, never shown again, when isAdmin is false.
        if (!isAdmin)
            mBtnUsers.setVisibility(View.GONE);

        if (isActive) {
            mBoxDisable.setVisibility(View.GONE);
        } else {
            mBoxDisable.setVisibility(View.VISIBLE);
        }

        mNameUser.setText(name + " " + surname);

    }


}
