/*
 * Reads the photos of one treatment group and edits single fields of that treatment's record.
 * getPhotos waits on auth state, then listens to before_treatment under key_user and key, where
 * each child is one photo record with a date and an img. Every change rebuilds the full photo list
 * for the view. The four save methods each overwrite one trimmed field under historic for key_user
 * and key, without telling the view.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.InfoTreatmentsContract;
import app.phl.femmebrows.helper.model.photos;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InfoTreatmentsPresenter extends BasePresenter<InfoTreatmentsContract.View> implements InfoTreatmentsContract.Presenter {

    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;

    @Inject
    public InfoTreatmentsPresenter() {

    }

    @Override
    public void getPhotos(Context ctx, String key_user, String key) {

        mAuth = FirebaseAuth.getInstance();
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if(firebaseAuth.getCurrentUser() != null){
                    // Same path that the capture presenter writes, customer key then group code,
                    // so each child here is one uploaded image.
                    mDatabase = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("before_treatment").child(key_user).child(key);
                    listen(mDatabase, new PhotosListener(InfoTreatmentsPresenter.this));
                } else {
                    if(getView() != null){getView().onErrorLogin();}
                }
            }
        };
        listen(mAuth, mAuthListener);

    }

    /**
     * Overwrites only this field; the other fields of the record stay as they are. Needs a
     * signed-in user, or getCurrentUser() is null and the call throws.
     */
    @Override
    public void savePigment(String key_user, String key, String pigment) {
        mAuth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic").child(key_user).child(key).child("pigment").setValue(pigment.trim());
    }

    @Override
    public void saveNeedle(String key_user, String key, String needle) {
        mAuth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic").child(key_user).child(key).child("needle").setValue(needle.trim());
    }

    /**
     * The technique goes under the key "thermal", the same key setAppliedTreatment fills from its
     * thermal argument.
     */
    @Override
    public void saveTechnique(String key_user, String key, String type) {
        mAuth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic").child(key_user).child(key).child("thermal").setValue(type.trim());
    }

    @Override
    public void saveObservations(String key_user, String key, String observations) {
        mAuth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic").child(key_user).child(key).child("observations").setValue(observations.trim());
    }

    private static class PhotosListener implements ValueEventListener {
        final InfoTreatmentsPresenter presenter;

        PhotosListener(InfoTreatmentsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if(presenter.getView() != null){

                List<photos> list = new ArrayList<>();

                // Photos come in the snapshot's child order, which for push keys follows the order
                // they were created.
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    photos photos = new photos();
                    photos.setKey(d.getKey());
                    photos.setDate(String.valueOf(d.child("date").getValue()));
                    photos.setImg(String.valueOf(d.child("img").getValue()));
                    list.add(photos);
                }

                presenter.getView().onSuccessPhotos(list);

            }
        }

        /**
         * A cancelled read is ignored; the view gets no callback.
         */
        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    }
}
