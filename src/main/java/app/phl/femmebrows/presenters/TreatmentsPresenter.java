/*
 * Lists one customer's treatment history for the signed-in user, read from
 * treatment/<uid>/historic/<code> once the auth state reports a user. Each change rebuilds the
 * full list from the snapshot, sorts it by date text in descending order and hands it to the view.
 * When no user is signed in, the view gets onErrorLogin.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.TreatmentsContract;
import app.phl.femmebrows.helper.model.treatments;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class TreatmentsPresenter extends BasePresenter<TreatmentsContract.View> implements TreatmentsContract.Presenter {

    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private FirebaseAuth mAuth;

    @Inject
    public TreatmentsPresenter() {
    }

    @Override
    public void getTreatments(Context context, String code) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = auth -> {
            //check if user is logged
            if( auth.getCurrentUser() != null ) {
                // code picks the customer whose history is shown; the uid part keeps each
                // account's histories separate.
                mDatabase = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic").child(code);
                listen(mDatabase, new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(getView() != null) {
                            List<treatments> list = new ArrayList<>();
                            for(DataSnapshot treatmentSnapshot : dataSnapshot.getChildren()) {
                                treatments treatment = new treatments();
                                treatment.setKey(treatmentSnapshot.getKey());
                                // Missing fields become the text "null" through String.valueOf.
                                treatment.setNeedle(String.valueOf(treatmentSnapshot.child("needle").getValue()));
                                treatment.setDate(String.valueOf(treatmentSnapshot.child("date").getValue()));
                                treatment.setPigment(String.valueOf(treatmentSnapshot.child("pigment").getValue()));
                                treatment.setThermal(String.valueOf(treatmentSnapshot.child("thermal").getValue()));
                                // observations is optional. A missing value becomes an empty
                                // string instead of "null", so the view can show it blank.
                                if(treatmentSnapshot.child("observations").getValue() == null) {
                                    treatment.setObservations("");
                                }
                                else {
                                    treatment.setObservations(String.valueOf(treatmentSnapshot.child("observations").getValue()));
                                }
                                list.add(treatment);
                            }
                            //sort DESC by date
                            Collections.sort(list, new Comparator<treatments>() {
                                // Compares the date strings as text, ignoring case, with the
                                // arguments swapped to get descending order. This matches time
                                // order only if the stored dates sort correctly as text: "9" and
                                // "10" come out with "9" first, because '9' follows '1'.
                                public int compare(treatments o1, treatments o2) {
                                    String p1 = o1.getDate();
                                    String p2 = o2.getDate();

                                    return p2.compareToIgnoreCase(p1);
                                }
                            });
                            // Sent after sorting, on every data change.
                            getView().onSuccessTreatments(list);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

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
