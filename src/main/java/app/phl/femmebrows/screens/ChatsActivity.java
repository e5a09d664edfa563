package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.chats.ConversationsAdapter;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.ChatsContract;
import app.phl.femmebrows.helper.handlers.OpsUsersHandler;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.presenters.ChatsPresenter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users the signed-in user can chat with, and opens a message room for the one tapped.
 */
public class ChatsActivity extends BaseActivity<ChatsPresenter> implements ChatsContract.View {

    @BindView(R.id.list_conversations)
    protected RecyclerView mList;
    @BindView(R.id.loading_list)
    protected ProgressBar mLoading;

    private List<users> mUsersModel = new ArrayList<users>();
    private ConversationsAdapter mAdapter;
    private int mPosition = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbar.setTitle(getString(R.string.title_activity_chats));
        // Results arrive through onSuccess, possibly many times, as the user data changes.
        getPresenter().getAllDataUser(this, mData);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_chats;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void onSuccess(List<users> listUsers) {
        dismissLoadingIndicator();
        // Loading is over even when no user came back.
        mLoading.setVisibility(View.GONE);
        // The list is cleared before it is refilled, so each delivery replaces the previous
        // contents instead of appending to them. A cancelled read brings null.
        if (mUsersModel != null && mUsersModel.size() > 0) {
            mUsersModel.clear();
        }
        if (listUsers != null) mUsersModel.addAll(listUsers);

        // With an empty list, the adapter stays as it was.
        if (mUsersModel != null && mUsersModel.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A new adapter is built on every delivery, so the scroll position is not carried
            // over.
            mAdapter = new ConversationsAdapter(this, mUsersModel, new OpsUsersHandler() {
                @Override
                public void onClick(boolean status, users userData, int position,
                                    boolean isDelete) {
                    Intent it = new Intent(getApplicationContext(), MessagesActivity.class);
                    // Admins see the other user's name; regular users always chat with the admin
                    if (mData.getBoolean("IS_ADMIN")) {
                        it.putExtra("name", userData.getName());
                    } else {
                        it.putExtra("name", "Ana Ruiz");
                    }
                    // The room name is the tapped user's key plus "_admin", the room that user
                    // opens from the dashboard. This applies whatever the admin flag is.
                    it.putExtra("room_name", userData.getKey() + "_admin");
                    startActivity(it);
                }
            });
            mList.setLayoutManager(layoutManager);
            mList.setAdapter(mAdapter);
            mList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Nothing happens here when no user is signed in.
     */
    @Override
    public void onErrorLogin() {

    }

}
