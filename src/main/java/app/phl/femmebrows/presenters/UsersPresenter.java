/*
 * Reads and updates user records under the Realtime Database "users" node once Firebase Auth
 * reports a signed-in user. getAllDataUser registers an auth listener that, whenever a user is
 * signed in, listens to the whole node, turns every child except the caller's own into a users
 * object and hands the list to the view. updateDataUser registers a one-shot auth listener that
 * writes a single user's is_active flag. Both paths call onErrorLogin when nobody is signed in.
 * Every view call happens inside an asynchronous callback, by which time the view may be gone.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.UsersContract;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.utils.SharedMemory;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UsersPresenter extends BasePresenter<UsersContract.View> implements UsersContract.Presenter {

    /**
     * Reassigned to the "users" reference inside each signed-in callback, and shared by both
     * methods.
     */
    private DatabaseReference mDatabase;
    private FirebaseAuth mAuth;
    /**
     * Holds the latest auth listener. Each call to either method overwrites it, so only the most
     * recent one stays reachable through this field.
     */
    private FirebaseAuth.AuthStateListener mAuthListener;

    /**
     * Empty constructor marked for injection; UsersPresenter_Factory builds instances through it.
     */
    @Inject
    public UsersPresenter() {
    }

    @Override
    public void getAllDataUser(final Context context, final SharedMemory data) {
        mAuth = FirebaseAuth.getInstance();
        // Firebase runs an auth listener right after it is registered, with the current state, and
        // again on each sign-in or sign-out. This block can therefore run more than once per call,
        // and each run calls listen with a new value listener.
        mAuthListener = firebaseAuth -> {
            if (firebaseAuth.getCurrentUser() != null) {
                // The uid is read once and captured by the value listener, so later deliveries
                // still filter by the user who was signed in when the listener was made.
                String uid = firebaseAuth.getCurrentUser().getUid();
                mDatabase = FirebaseDatabase.getInstance().getReference().child("users");
                // A value listener on the whole node receives the full set of children on the
                // first read and again after any change below it. The view therefore gets a
                // complete replacement list each time.
                listen(mDatabase, new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        List<users> listUsers = new ArrayList<>();
                        // Each direct child is one user record, keyed by that user's uid.
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            // String.valueOf turns a missing child into "null" rather than null.
                            // The same applies to the fields copied below.
                            String name = String.valueOf(ds.child("name").getValue());
                            // Skip the currently logged-in user, by key, since names repeat
                            if (!ds.getKey().equals(uid)) {
                                users user = new users();
                                user.setKey(ds.getKey());
                                user.setDate_start(String.valueOf(ds.child("date_start").getValue()));
                                user.setImg(String.valueOf(ds.child("img").getValue()));
                                user.setName(name);
                                user.setSurname(String.valueOf(ds.child("surname").getValue()));
                                // Boolean.valueOf gives true only for the text "true" in any
                                // letter case. A stored true becomes "true" and then true; a
                                // missing flag becomes "null" and then false.
                                user.setIs_active(Boolean.valueOf(String.valueOf(ds.child("is_active").getValue())));
                                user.setIs_admin(Boolean.valueOf(String.valueOf(ds.child("is_admin").getValue())));
                                listUsers.add(user);
                            }
                        }

                        // The view may already be detached when this callback fires.
                        if (getView() != null) {
                            getView().onSuccess(listUsers);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read is passed to the view through onSuccess with null, not
                        // through an error callback.
                        if (getView() != null) getView().onSuccess(null);
                    }
                });
            } else if (getView() != null) {
                getView().onErrorLogin();
            }

        };

        // Registration goes through the base class's listen, not through a direct
        // addAuthStateListener.
        listen(mAuth, mAuthListener);
    }

    @Override
    public void updateDataUser(final Context context, final users user, final boolean isActive) {
        mAuth = FirebaseAuth.getInstance();
        // An anonymous class is used here instead of a lambda because
        // removeAuthStateListener(this) must refer to the listener; inside a lambda, this would be
        // the presenter.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                // One write per call: a later sign-in must not write this old value again.
                firebaseAuth.removeAuthStateListener(this);
                if (firebaseAuth.getCurrentUser() != null) {
                    mDatabase = FirebaseDatabase.getInstance().getReference().child("users");
                    // Only the is_active child is written, so the user's other fields stay as they
                    // are. The path is built from user.getKey(), which therefore has to be set.
                    mDatabase.child(user.getKey()).child("is_active").setValue(isActive);
                    try {
                        // The view is notified as soon as setValue is issued, without waiting for
                        // the write to finish, and receives the requested isActive value.
                        getView().onSuccessUpdate(true, isActive);
                    } catch (Exception e) {
                    }
                } else if (getView() != null) {
                    getView().onErrorLogin();
                }

            }
        };

        // Each call replaces mAuthListener; the listener removes itself when it has run.
        mAuth.addAuthStateListener(mAuthListener);
    }

}
