/*
 * Registers a new account with Firebase Auth and, once creation succeeds, writes the user's
 * profile under users/<uid>. Failures reach the view as a message. The duplicate-email case is
 * replaced by a localized text that names the address.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.RegisterUserContract;
import app.phl.femmebrows.helper.utils.Utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Inject;

public class RegisterUserPresenter extends BasePresenter<RegisterUserContract.View> implements RegisterUserContract.Presenter {

    private FirebaseAuth mAuth;

    @Inject
    public RegisterUserPresenter() {
    }

    @Override
    public void setNewUser(Context context, final String email, final String password, final String name, final String surname, final Utils utils) {
        mAuth = FirebaseAuth.getInstance();
        // Email and password are trimmed here and again for sign-in, so spaces typed around them
        // don't reach Firebase.
        mAuth.createUserWithEmailAndPassword(email.trim(), password.trim())
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // The sign-in result is not awaited. Firebase Auth signs a new account
                            // in when it is created, so getCurrentUser() below already holds its
                            // uid.
                            mAuth.signInWithEmailAndPassword(email.trim(), password.trim());
                            DatabaseReference keyUser = FirebaseDatabase.getInstance().getReference().child("users").child(mAuth.getCurrentUser().getUid());
                            keyUser.child("name").setValue(name.trim());
                            keyUser.child("surname").setValue(surname.trim());
                            // New profiles start inactive and non-admin, with the placeholder
                            // image text "nothing".
                            keyUser.child("date_start").setValue(utils.getDateNow());
                            keyUser.child("img").setValue("nothing");
                            keyUser.child("is_active").setValue(false);
                            keyUser.child("is_admin").setValue(false);
                            // The screen may have been left before the answer came.
                            if (getView() != null) getView().onSuccessRegister();
                        }
                        else if (getView() != null) {
                            // Matches the exact English text Firebase gives for an email that is
                            // already taken. Any other message, or the same error worded
                            // differently, is shown as it is.
                            if(task.getException().getMessage().equals("The email address is already in use by another account.")) {
                                getView().onErrorRegister(String.format(context.getString(R.string.msg_error_user_exist), email));
                            }
                            else {
                                getView().onErrorRegister(task.getException().getMessage());
                            }
                        }
                    }
                });
    }
}
