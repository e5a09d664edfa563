/*
 * Lists the signed-in account's customers and deletes a customer together with that customer's
 * data. getCustomers waits on auth state, then listens to the customers branch. Each change builds
 * two lists of the same customer objects, one sorted by name and one in snapshot order, and hands
 * both to the view. deleteCustomer removes the customer's before-treatment, customer and historic
 * branches.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.CustomerContract;
import app.phl.femmebrows.helper.model.customers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

public class CustomerPresenter extends BasePresenter<CustomerContract.View> implements CustomerContract.Presenter {

    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private FirebaseAuth.AuthStateListener mAuthListener;

    /**
     * String.compareTo orders by character code, so uppercase names come before lowercase ones,
     * and a missing name, read as the text "null", sorts among them.
     */
    Comparator<customers> comparator = (p1, p2) -> p1.getName().compareTo(p2.getName());

    @Inject
    public CustomerPresenter() {

    }

    @Override
    public void getCustomers(Context ctx) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if(firebaseAuth.getCurrentUser() != null){
                    // child() takes a slash-separated path, so uid + "/customers" reaches the same
                    // node as two separate child calls.
                    mDatabase = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid() + "/customers");
                    listen(mDatabase, new CustomersListener(CustomerPresenter.this));
                } else {
                    if(getView() != null){getView().onErrorLogin();}
                }
            }
        };
        listen(mAuth, mAuthListener);
    }


    /**
     * Uses the mAuth that getCustomers sets, so getCustomers must run first or mAuth is null and
     * this throws. The three removals are sent one by one, not as one atomic update, and the view
     * is told without waiting for them.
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

    private static class CustomersListener implements ValueEventListener {
        final CustomerPresenter presenter;

        CustomersListener(CustomerPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            if(presenter.getView() != null){

                // Both lists hold the same objects; only sort_user_list is reordered, so
                // dashboard_customers keeps the snapshot's order.
                ArrayList<customers> sort_user_list = new ArrayList<customers>();
                ArrayList<customers> dashboard_customers = new ArrayList<customers>();

                for (DataSnapshot d: dataSnapshot.getChildren()) {

                    customers user = new customers();
                    user.setKey(d.getKey());
                    user.setName(String.valueOf(d.child("name").getValue()));
                    user.setDate(String.valueOf(d.child("date").getValue()));
                    user.setEmail(String.valueOf(d.child("email").getValue()));
                    user.setPhone(String.valueOf(d.child("phone").getValue()));
                    user.setBirthday(String.valueOf(d.child("birthday").getValue()));

                    sort_user_list.add(user);
                    dashboard_customers.add(user);
                }

                Collections.sort(sort_user_list, presenter.comparator);
                presenter.getView().onSuccessCustomers(sort_user_list, dashboard_customers);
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
