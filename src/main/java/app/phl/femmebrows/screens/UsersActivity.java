/*
 * Lists every user returned by the presenter and lets each row toggle that user's active state.
 * init requests all users, and onSuccess replaces the held list and builds the RecyclerView
 * adapter. The adapter's row callback records the tapped position and asks the presenter to update
 * that user. onSuccessUpdate then writes the new state into the model at the remembered position
 * and refreshes the adapter. onErrorLogin clears IS_LOGIN and returns to the login screen.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.users.UsersAdapter;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.UsersContract;
import app.phl.femmebrows.helper.handlers.OpsUsersHandler;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.presenters.UsersPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class UsersActivity extends BaseActivity<UsersPresenter> implements UsersContract.View {
    @BindView(R.id.List_users)
    protected RecyclerView mList;
    private List<users> mUsersModel = new ArrayList<>();
    private UsersAdapter mAdapter;
    @BindView(R.id.loading_data)
    protected ProgressBar mLoading;
    /**
     * Holds the position of the row whose update is pending. onSuccessUpdate uses it to pick which
     * model to change, so it only matters between a row tap and the matching reply.
     */
    private int mPosition = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbar.setTitle(getString(R.string.title_activity_user));
        showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
        // mData comes from the base activity and is passed through unchanged.
        getPresenter().getAllDataUser(this, mData);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_users;
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @OnClick(R.id.add_new_user)
    protected void tapAddUser() {
        // This screen is not finished, so returning from registration lands back here.
        startActivity(new Intent(this, RegisterUserActivity.class));
    }

    @Override
    public void onErrorLogin() {
        dismissLoadingIndicator();
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onSuccess(List<users> list) {
        dismissLoadingIndicator();
        // Loading is over even when no user came back.
        mLoading.setVisibility(View.GONE);
        // Old rows are cleared before refilling, so each response replaces the list instead of
        // adding to it. A cancelled read brings null and leaves the list empty.
        if (mUsersModel != null && mUsersModel.size() > 0) {
            mUsersModel.clear();
        }
        if (list != null) mUsersModel.addAll(list);
        //LOAD DATA ON ADAPTER
        if (mUsersModel != null && mUsersModel.size() > 0) {
            //Linear manager for users
            LinearLayoutManager mLlmUsers = new LinearLayoutManager(this);
            mLlmUsers.setOrientation(LinearLayoutManager.VERTICAL);
            //New Adapter for users
            mAdapter = new UsersAdapter(this, mUsersModel, new OpsUsersHandler() {
                @Override
                public void onClick(boolean status, users model, int position, boolean isDelete) {
                    showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
                    // For example, tapping the row at position 3 stores 3, so the reply changes
                    // mUsersModel.get(3).
                    mPosition = position;
                    getPresenter().updateDataUser(UsersActivity.this, model, status);
                }
            });
            //Set components on View
            mList.setLayoutManager(mLlmUsers);
            mList.setAdapter(mAdapter);
            mList.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public void onSuccessUpdate(boolean status, boolean isActive) {
        dismissLoadingIndicator();
        // The isActive value from the reply, not the requested status, is written into the model
        // before the redraw.
        mUsersModel.get(mPosition).setIs_active(isActive);
        mAdapter.notifyDataSetChanged();
    }
}
