/*
 * Signs a user in with email and password and reports the outcome to the view, turning two known
 * error messages into localized strings and passing any other message through as it is.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.LoginContract;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private FirebaseAuth mAuth;

    @Inject
    public LoginPresenter() {

    }

    @Override
    public void loginUser(Context ctx, String email, String pass) {

        mAuth = FirebaseAuth.getInstance();
        // Both values are trimmed before sending, so spaces around the password are dropped as
        // well.
        mAuth.signInWithEmailAndPassword(email.trim(), pass.trim()).addOnCompleteListener(task -> {

            // The screen may have been left before the answer came.
            if(getView() == null) return;
            if(task.isSuccessful()){
                getView().onSuccessLogin();
            } else {

                // Errors are matched by their exact message text; a message worded any other way
                // falls through to the last branch and is shown raw.
                if(task.getException().getMessage().equals("There is no user record corresponding to this identifier. The user may have been deleted.")){
                    getView().onErrorLogin(ctx.getString(R.string.msg_error_login_user_exist));
                } else if(task.getException().getMessage().equals("The password is invalid or the user does not have a password.")){
                    getView().onErrorLogin(ctx.getString(R.string.msg_error_login_pass));
                } else{
                    getView().onErrorLogin(task.getException().getMessage());
                }
            }
        });

    }
}
