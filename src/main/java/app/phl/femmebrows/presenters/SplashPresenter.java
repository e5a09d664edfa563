/*
 * Reads the signed-in user's profile for the splash screen. Once the auth state reports a user, it
 * reads users/<uid> and passes the profile fields to the view as strings plus two flags. Both a
 * signed-out state and a cancelled read end in onErrorLogin.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.SplashContract;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private FirebaseAuth mAuth;

    @Inject
    public SplashPresenter() {
    }

    @Override
    public void getDataUser(Context context) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = auth -> {
            //check if user is logged
            if( auth.getCurrentUser() != null ) {
                mDatabase = FirebaseDatabase.getInstance().getReference().child("users");
                // Only the current user's node is read, keyed by the uid from the auth state.
                listen(mDatabase.child(auth.getCurrentUser().getUid()), new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if(getView() != null) {
                            // Missing fields arrive as the text "null". The flags go through
                            // Boolean.valueOf on that text, which gives true only for "true" in
                            // any letter case. A stored true becomes true; false, a missing field
                            // ("null") or any other value becomes false.
                            getView().onSuccess(String.valueOf(dataSnapshot.child("date_start").getValue()),
                                    String.valueOf(dataSnapshot.child("name").getValue()),
                                    String.valueOf(dataSnapshot.child("surname").getValue()),
                                    String.valueOf(dataSnapshot.child("img").getValue()),
                                    Boolean.valueOf(String.valueOf(dataSnapshot.child("is_active").getValue())),
                                    Boolean.valueOf(String.valueOf(dataSnapshot.child("is_admin").getValue())));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if(getView() != null) getView().onErrorLogin();
                    }
                });
            }
            else {
                if(getView() != null) {
                    getView().onErrorLogin();
                }
            }
        };
        listen(mAuth, mAuthListener);
    }
}
