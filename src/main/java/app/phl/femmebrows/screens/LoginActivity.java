/*
 * Sign-in screen that checks the two fields locally, shows a loading dialog and passes the
 * credentials to the presenter. The presenter answers through a callback: an error keeps the user
 * on the form, while success records the login flag and replaces this screen with the main one.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.LoginContract;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.presenters.LoginPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import es.dmoral.toasty.Toasty;

/**
 * Sign-in form. Both fields must be filled; the presenter answers through onSuccessLogin or
 * onErrorLogin.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.txt_email)
    protected EditText mEmail;
    @BindView(R.id.txt_pass)
    protected EditText mPass;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_login;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        // This screen shows neither an up arrow nor a toolbar.
        return false;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @OnClick(R.id.btn_login)
    protected void tapLogin() {
        // Only emptiness is checked: a field holding just spaces passes and is sent untrimmed.
        if (!mEmail.getText().toString().isEmpty() && !mPass.getText().toString().isEmpty()) {
            // The indicator is shown before the call, and both callbacks dismiss it first, so it
            // stays up until the presenter answers.
            showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
            getPresenter().loginUser(this, mEmail.getText().toString(), mPass.getText().toString());
        } else {
            // When either field is empty, only a toast is shown; the presenter is not called and
            // no indicator appears.
            Toasty.error(this, getString(R.string.msg_error_empty), Toast.LENGTH_SHORT, true).show();
        }
    }

    @OnClick(R.id.btn_register)
    protected void tapRegister() {
        // Registration opens on top of this screen, which stays in the back stack.
        startActivity(new Intent(this, RegisterUserActivity.class));
    }

    @Override
    public void onErrorLogin(String message) {
        dismissLoadingIndicator();
        // The form keeps its contents, so the user can correct them and tap again.
        viewError(message);
    }

    @Override
    public void onSuccessLogin() {
        dismissLoadingIndicator();
        // MainActivity opens only with this flag set.
        SharedMemory.setBoolean(true, "IS_LOGIN");
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so Back from MainActivity does not lead to it.
        finish();
    }
}
