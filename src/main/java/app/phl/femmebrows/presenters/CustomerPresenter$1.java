package app.phl.femmebrows.presenters;

import app.phl.femmebrows.contracts.CustomerContract;
import app.phl.femmebrows.helper.model.customers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds the customer list from the snapshot.
 */
class CustomerPresenter$1 implements ValueEventListener {
    final CustomerPresenter presenter;

    CustomerPresenter$1(CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        if(presenter.getView() != null){

            // Both lists hold the same objects. One is sorted by name, and the other keeps the
            // snapshot's order, which is by key.
            ArrayList<customers> sort_user_list = new ArrayList<customers>();
            ArrayList<customers> dashboard_customers = new ArrayList<customers>();

            for (DataSnapshot d: dataSnapshot.getChildren()) {

                // A missing field is stored as the text "null".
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
     * On cancellation the view is not notified.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
