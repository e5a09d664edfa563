/*
 * Backs a conversation screen with Firebase. getMessages waits on the auth state and, once a user
 * is signed in, reads conversations/<code> and turns each child into a messages item for the view.
 * sendMessages writes one new child under the same path using a push key. sendImage uploads a
 * picture to Storage and hands its download URL back to the view. Answers arrive asynchronously,
 * so every view callback first checks getView(). mDatabase and mStorage are replaced on each call
 * and hold only the latest reference.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;
import android.net.Uri;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.MessagesContract;
import app.phl.femmebrows.helper.model.messages;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MessagesPresenter extends BasePresenter<MessagesContract.View> implements MessagesContract.Presenter {

    private DatabaseReference mDatabase;
    private StorageReference mStorage;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private FirebaseAuth mAuth;

    @Inject
    public MessagesPresenter() {
    }

    @Override
    public void sendImage(Context context, Uri imageUri) {
        mStorage = FirebaseStorage.getInstance().getReference();
        // Stores the file under Photos/, named by the last segment of the local Uri, so two images
        // whose Uris end alike go to the same storage path.
        StorageReference filepath = mStorage.child("Photos").child(imageUri.getLastPathSegment());
        filepath.putFile(imageUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The download URL can be fetched only after the upload has finished, hence the
                // nesting. Only success is listened for at either step.
                filepath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // The screen may have been left while the image uploaded.
                        if(getView() != null) getView().onSuccessImg(uri);
                    }
                });
            }
        });
    }

    @Override
    public void getMessages(Context context, String code) {
        mAuth = FirebaseAuth.getInstance();
        // Runs on each auth state change. When no user is signed in, the view gets onErrorLogin
        // instead of data.
        mAuthListener = auth -> {
            //check if user is logged
            if( auth.getCurrentUser() != null ) {
                mDatabase = FirebaseDatabase.getInstance().getReference().child("conversations").child(code);
                listen(mDatabase, new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(getView() != null) {
                            // Rebuilt from scratch on each change: the snapshot holds the whole
                            // conversation, not just the newest message, in the key order the
                            // database returns.
                            List<messages> messages = new ArrayList<>();
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                messages item = new messages();
                                item.setKey(ds.getKey());
                                // String.valueOf turns a missing field into the text "null", so
                                // these fields never hold Java null.
                                item.setHour(String.valueOf(ds.child("hour").getValue()));
                                item.setImg(String.valueOf(ds.child("img").getValue()));
                                item.setName(String.valueOf(ds.child("name").getValue()));
                                item.setMsg(String.valueOf(ds.child("msg").getValue()));
                                item.setDate(String.valueOf(ds.child("date").getValue()));
                                messages.add(item);
                            }
                            getView().onSuccess(messages);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read is reported as onSuccess with a null list, so the view
                        // must accept null as well as an empty list.
                        if(getView() != null) getView().onSuccess(null);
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

    @Override
    public void sendMessages(Context context, String code, String msg, String name, String img, String hour, String date) {
        mDatabase = FirebaseDatabase.getInstance().getReference().child("conversations").child(code);
        Map<String, Object> childUpdates = new HashMap<>();
        // push() only generates a unique, time-ordered key on the client; nothing is stored under
        // it until the fields below are sent.
        String key = mDatabase.push().getKey();
        mDatabase.updateChildren(childUpdates);
        DatabaseReference msgKey = mDatabase.child(key);
        Map<String, Object> userArray = new HashMap<>();
        userArray.put("name", name);
        userArray.put("msg", msg);
        userArray.put("img", img);
        userArray.put("hour", hour);
        userArray.put("date", date);
        // All five fields go in one updateChildren call, so readers see the message arrive
        // complete rather than field by field.
        msgKey.updateChildren(userArray);
    }
}
