/*
 * Creates or edits customers under treatment/<uid>/customers and fills the customer form.
 * setNewCustomer writes the trimmed fields to a node keyed by the given code, or by a new push key
 * when none is given, and reports that key to the view. getCustomers waits for the auth state to
 * report a user, then reads the whole customer list, birthdays included. setCustomer fills the
 * form from existing values and switches it into edit mode.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.ModalNewCustomerContract;
import app.phl.femmebrows.helper.model.customers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ModalNewCustomerPresenter extends BasePresenter<ModalNewCustomerContract.View> implements ModalNewCustomerContract.Presenter {

    private DatabaseReference mDatabase;
    private StorageReference mStorage;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private FirebaseAuth mAuth;
    private String mCode = "";

    @Inject
    public ModalNewCustomerPresenter() {
    }

    @Override
    public void setNewCustomer(Context context, String name, String email, String phone, String date, String birthday, String codeCustomer) {
        mAuth = FirebaseAuth.getInstance();
        DatabaseReference database = FirebaseDatabase.getInstance().getReference().child("treatment");
        // An empty or null code means a new customer, so a fresh push key is generated. A given
        // code overwrites that customer's fields in place.
        if(codeCustomer == null || codeCustomer.isEmpty()) {
            codeCustomer = database.push().getKey();
        }
        // Needs a signed-in user and non-null field strings, since the uid and trim() are used
        // without checks.
        DatabaseReference keyUser = database.child(mAuth.getCurrentUser().getUid() + "/customers/" + codeCustomer);
        // Each field is a separate setValue, so other readers may see the fields arrive one by
        // one.
        keyUser.child("name").setValue(name.trim());
        keyUser.child("email").setValue(email.trim());
        keyUser.child("date").setValue(date.trim());
        keyUser.child("phone").setValue(phone.trim());
        keyUser.child("birthday").setValue(birthday.trim());
        // Reported right away, without waiting for the writes to finish. getKey() returns the last
        // path segment, which is the customer code.
        getView().onSuccessRegister("ok", keyUser.getKey());
    }

    @Override
    public void getCustomers(Context context) {
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = auth -> {
            //check if user is logged
            if( auth.getCurrentUser() != null ) {
                mDatabase = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid() + "/customers");
                listen(mDatabase, new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(getView() != null) {
                            List<customers> list = new ArrayList<>();
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                customers customer = new customers();
                                customer.setKey(ds.getKey());
                                customer.setName(String.valueOf(ds.child("name").getValue()));
                                customer.setDate(String.valueOf(ds.child("date").getValue()));
                                customer.setEmail(String.valueOf(ds.child("email").getValue()));
                                customer.setPhone(String.valueOf(ds.child("phone").getValue()));
                                customer.setBirthday(String.valueOf(ds.child("birthday").getValue()));
                                list.add(customer);
                            }
                            getView().onSuccessCustomers(list);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if(getView() != null) {
                            // A cancelled read is reported through onSuccessRegister, with "error"
                            // and a null key.
                            getView().onSuccessRegister("error", null);
                        }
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
    public void setCustomer(String name, String email, String phone, String birthday) {
        // A null value leaves the matching form field as it is. setCustomer expects a view to be
        // attached, since getView() is not checked here.
        if(name != null) getView().setName(name);
        if(email != null) getView().setEmail(email);
        if(phone != null) getView().setPhone(phone);
        getView().changeTitleAndButton();
        // Skips the text "null", which is what a missing birthday becomes when read with
        // String.valueOf. birthday itself must not be null.
        if(!birthday.equals("null")) {
            try {
                // Splits the birthday into the first two characters, the next two, and the rest:
                // "01021990" gives "01", "02" and "1990". A string shorter than four characters
                // throws, the exception is ignored, and the birthday stays unset.
                getView().setBirthday(birthday.substring(0, 2), birthday.substring(2, 4), birthday.substring(4));
            } catch (Exception e) {}
        }
    }
}
