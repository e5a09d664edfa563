/*
 * Loads the signed-in user's customers from treatment/<uid>/customers once the auth state reports
 * a user. It hands the view two lists built from the same customer objects: one sorted by name,
 * and one left in the order the database returns. Each data change rebuilds both lists. When no
 * user is signed in, the view gets onErrorLogin.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.ModalListCustomerContract;
import app.phl.femmebrows.helper.model.customers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ModalListCustomerPresenter extends BasePresenter<ModalListCustomerContract.View> implements ModalListCustomerContract.Presenter{

    private DatabaseReference mDatabase;
    private StorageReference mStorage;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private FirebaseAuth mAuth;
    private String mCode = "";

    @Inject
    public ModalListCustomerPresenter() {
    }

    @Override
    public void getCustomers(Context context) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = auth -> {
            //check if user is logged
            if( auth.getCurrentUser() != null ) {
                // The path is scoped by uid, so each account reads only its own customers.
                mDatabase = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid() + "/customers");
                listen(mDatabase, new ValueEventListener(){
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(getView() != null) {
                            List<customers> all = new ArrayList<>();
                            // active and all hold the same objects. Only all is sorted below, so
                            // active keeps the snapshot's key order.
                            ArrayList<customers> active = new ArrayList<>();
                            for(DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                                customers user = new customers();
                                user.setKey(userSnapshot.getKey());
                                // Missing fields arrive as the text "null" rather than Java null.
                                user.setName(String.valueOf(userSnapshot.child("name").getValue()));
                                user.setDate(String.valueOf(userSnapshot.child("date").getValue()));
                                user.setEmail(String.valueOf(userSnapshot.child("email").getValue()));
                                user.setPhone(String.valueOf(userSnapshot.child("phone").getValue()));
                                active.add(user);
                                all.add(user);
                            }
                            //sort ASC
                            Collections.sort(all, comparator);
                            getView().onSuccessCustomers(all, active);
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

    /**
     * Orders by name with String.compareTo, which is case-sensitive. "Ana", "bea" and "Carla" sort
     * as "Ana", "Carla", "bea", because capitals come before lowercase letters.
     */
    Comparator<customers> comparator = new Comparator<customers>() {
        @Override
        public int compare(customers lhs, customers rhs) {
            return lhs.getName().compareTo(rhs.getName());
        }
    };
}
