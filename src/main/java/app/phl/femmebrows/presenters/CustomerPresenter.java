package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.CustomerContract;
import app.phl.femmebrows.helper.model.customers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Comparator;

import javax.inject.Inject;

public class CustomerPresenter extends BasePresenter<CustomerContract.View> implements CustomerContract.Presenter {

    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;

    /**
     * Orders by case-sensitive name, so "Zoe" sorts before "ana". A missing name takes part as the
     * text "null".
     */
    Comparator<customers> comparator = (p1, p2) -> p1.getName().compareTo(p2.getName());

    @Inject
    public CustomerPresenter() {

    }

    /**
     * Listens to treatment/<uid>/customers once a user is signed in, and reports a login error
     * otherwise.
     */
    @Override
    public void getCustomers(Context ctx) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if(firebaseAuth.getCurrentUser() != null){
                    mDatabase = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid() + "/customers");
                    listen(mDatabase, new CustomerPresenter$1(CustomerPresenter.this));
                } else {
                    if(getView() != null){getView().onErrorLogin();}
                }
            }
        };
        listen(mAuth, mAuthListener);
    }


    /**
     * mAuth is set only by getCustomers, so that method must have run first. The same customer key
     * is removed from before_treatment, customers and historic as three separate writes.
     * onSuccessDelete fires without waiting for any of them.
     */
    @Override
    public void deleteCustomer(Context ctx, String user) {

        DatabaseReference database = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("before_treatment").child(user);
        DatabaseReference database2 = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("customers").child(user);
        DatabaseReference database3 = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic").child(user);

        database.removeValue();
        database2.removeValue();
        database3.removeValue();

        getView().onSuccessDelete();
    }
}
