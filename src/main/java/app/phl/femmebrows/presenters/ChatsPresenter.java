/*
 * Loads every user record except the signed-in one for the chat list, and creates conversation
 * rooms. getAllDataUser waits on auth state; once a user is present it listens to the users branch
 * through a static listener holding the presenter and that user's uid. Each change rebuilds the
 * whole list for the view, and with no user present the view gets onErrorLogin.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.ChatsContract;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.utils.SharedMemory;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChatsPresenter extends BasePresenter<ChatsContract.View> implements ChatsContract.Presenter {

    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;

    @Inject
    public ChatsPresenter() {

    }

    @Override
    public void getAllDataUser(final Context ctx, final SharedMemory data) {
        mAuth = FirebaseAuth.getInstance();
        // The auth listener can fire more than once, and each time a user is present a further
        // ContactsListener is passed to listen.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                if(firebaseAuth.getCurrentUser() != null){
                    mDatabase = FirebaseDatabase.getInstance().getReference().child("users");
                    listen(mDatabase, new ContactsListener(ChatsPresenter.this, data, firebaseAuth.getCurrentUser().getUid()));

                } else {
                    if(getView() != null){ getView().onErrorLogin(); }
                }
            }
        };
        listen(mAuth, mAuthListener);
    }

    /**
     * Writes the room name as a key with an empty-string value under conversations; updateChildren
     * leaves other rooms as they are and overwrites this key if it already exists.
     */
    @Override
    public void setRoom(Context ctx, String room) {
        mDatabase = FirebaseDatabase.getInstance().getReference().child("conversations");

        Map<String, Object> map = new HashMap<String, Object>();
        map.put(room, "");

        mDatabase.updateChildren(map);
    }

    /**
     * Static nested class, so it reaches the presenter only through the field it is given.
     */
    private static class ContactsListener implements ValueEventListener {
        final ChatsPresenter presenter;
        final SharedMemory data;
        final String uid;

        ContactsListener(ChatsPresenter presenter, SharedMemory data, String uid) {
            this.presenter = presenter;
            this.data = data;
            this.uid = uid;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            List<users> list = new ArrayList<>();

            // Built fresh on each change, so the view always receives the whole list rather than a
            // difference.
            for(DataSnapshot d : dataSnapshot.getChildren()){
                // The signed-in user is excluded by key, since names repeat.
                if(! d.getKey().equals(uid)){
                    users user = new users();
                    user.setKey(d.getKey());
                    // A missing child gives a null value, which String.valueOf turns into the text
                    // "null" rather than a null field.
                    user.setDate_start(String.valueOf(d.child("date_start").getValue()));
                    user.setImg(String.valueOf(d.child("img").getValue()));
                    user.setName(String.valueOf(d.child("name").getValue()));
                    user.setSurname(String.valueOf(d.child("surname").getValue()));
                    // Flags are parsed from their text: only "true", in any letter case, gives
                    // true, so a missing flag or any other value gives false.
                    user.setIs_active(Boolean.valueOf(String.valueOf(d.child("is_active").getValue())));
                    user.setIs_admin(Boolean.valueOf(String.valueOf(d.child("is_admin").getValue())));
                    list.add(user);
                }
            }

            if(presenter.getView() != null){
                presenter.getView().onSuccess(list);
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // A cancelled read reaches the view as onSuccess(null), so the view must handle a null
            // list.
            if(presenter.getView() != null){
                presenter.getView().onSuccess(null);
            }
        }
    }
}
