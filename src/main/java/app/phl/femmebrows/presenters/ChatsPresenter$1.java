package app.phl.femmebrows.presenters;

import app.phl.femmebrows.contracts.ChatsContract;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.utils.SharedMemory;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the users node into the chat contact list, leaving out the signed-in user.
 */
class ChatsPresenter$1 implements ValueEventListener {
    final ChatsPresenter presenter;
    final SharedMemory data;
    final String uid;

    ChatsPresenter$1(ChatsPresenter presenter, SharedMemory data, String uid) {
        this.presenter = presenter;
        this.data = data;
        this.uid = uid;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        List<users> list = new ArrayList<>();

        for(DataSnapshot d : dataSnapshot.getChildren()){
            // The signed-in user is excluded by key, since names repeat.
            if(! d.getKey().equals(uid)){
                users user = new users();
                user.setKey(d.getKey());
                // A missing field becomes the text "null". The flags are true only for the text
                // "true", ignoring case, so a missing flag reads as false.
                user.setDate_start(String.valueOf(d.child("date_start").getValue()));
                user.setImg(String.valueOf(d.child("img").getValue()));
                user.setName(String.valueOf(d.child("name").getValue()));
                user.setSurname(String.valueOf(d.child("surname").getValue()));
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
        // On cancellation the view receives null instead of a list and must handle that.
        if(presenter.getView() != null){
            presenter.getView().onSuccess(null);
        }
    }
}
