/*
 * Registration screen that collects email, password, name and surname and checks them locally. A
 * valid set goes to the presenter, which reports back through onErrorRegister or
 * onSuccessRegister. The loading indicator is shown just before the presenter call, and each
 * callback dismisses it, so the show and the dismiss must stay paired.
 */
package app.phl.femmebrows.screens;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.RegisterUserContract;
import app.phl.femmebrows.presenters.RegisterUserPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import es.dmoral.toasty.Toasty;

public class RegisterUserActivity extends BaseActivity<RegisterUserPresenter> implements RegisterUserContract.View {
    @BindView(R.id.txt_email)
    protected EditText mEmail;
    @BindView(R.id.txt_pass)
    protected EditText mPass;
    @BindView(R.id.txt_name)
    protected EditText mName;
    @BindView(R.id.txt_surname)
    protected EditText mSurname;

    /**
     * Nothing to set up here; the input fields are filled by the view binding.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_register_user;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @OnClick(R.id.btn_register)
    protected void tapRegister() {
        // All four fields must be non-empty. Whitespace counts as content, so a single space
        // passes this check.
        if (!mEmail.getText().toString().isEmpty() && !mPass.getText().toString().isEmpty() && !mName.getText().toString().isEmpty() && !mSurname.getText().toString().isEmpty()) {
            // Length is checked only after emptiness. For example, a five-character password shows
            // the digits error and sends nothing, while six characters go on to the presenter.
            if (mPass.getText().length() < 6) {
                viewError(getString(R.string.msg_error_pass_digits));
            } else {
                showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
                // mUtils comes from the base activity and is passed through unchanged.
                getPresenter().setNewUser(this, mEmail.getText().toString(), mPass.getText().toString(), mName.getText().toString(), mSurname.getText().toString(), mUtils);
            }
        } else {
            Toasty.error(this, getString(R.string.msg_error_empty), Toast.LENGTH_SHORT, true).show();
        }
    }

    @OnClick(R.id.btn_back)
    protected void tapBack() {
        finish();
    }

    @Override
    public void onErrorRegister(String message) {
        dismissLoadingIndicator();
        viewError(message);
    }

    @Override
    public void onSuccessRegister() {
        dismissLoadingIndicator();
        viewSuccess(getString(R.string.msg_ok));
        // Closing the form returns to whichever screen opened it, after the success message is
        // shown.
        finish();
    }

}
