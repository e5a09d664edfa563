package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.ChatsContract;
import app.phl.femmebrows.helper.utils.SharedMemory;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChatsPresenter extends BasePresenter<ChatsContract.View> implements ChatsContract.Presenter {

    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;

    @Inject
    public ChatsPresenter() {

    }

    /**
     * The auth listener fires once when registered and again on each sign-in or sign-out. With a
     * user it listens to the whole users node, and without one it reports a login error.
     */
    @Override
    public void getAllDataUser(final Context ctx, final SharedMemory data) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                if(firebaseAuth.getCurrentUser() != null){
                    mDatabase = FirebaseDatabase.getInstance().getReference().child("users");
                    listen(mDatabase, new ChatsPresenter$1(ChatsPresenter.this, data, firebaseAuth.getCurrentUser().getUid()));

                } else {
                    if(getView() != null){ getView().onErrorLogin(); }
                }
            }
        };
        listen(mAuth, mAuthListener);
    }

    /**
     * Creates the room as a child of conversations holding an empty string. updateChildren touches
     * only this key, so existing rooms stay untouched. The room text must be a legal database key.
     */
    @Override
    public void setRoom(Context ctx, String room) {
        mDatabase = FirebaseDatabase.getInstance().getReference().child("conversations");

        Map<String, Object> map = new HashMap<String, Object>();
        map.put(room, "");

        mDatabase.updateChildren(map);
    }
}
