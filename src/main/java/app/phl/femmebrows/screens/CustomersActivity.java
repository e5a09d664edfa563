/*
 * Shows the studio's customers. init opens a loading dialog and asks the presenter for the list,
 * and the presenter answers through the view callbacks. onSuccessCustomers drops the dialog and
 * binds the adapter: its delete button goes to the presenter, its edit button opens the
 * new-customer modal filled with the row's values, and a tap opens the treatments screen. A lost
 * sign-in clears the stored login flag and returns to the login screen.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.customers.ListCustomers;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.CustomerContract;
import app.phl.femmebrows.helper.handlers.CustomerHandler;
import app.phl.femmebrows.helper.model.customers;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.presenters.CustomerPresenter;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;

import butterknife.BindView;

import java.util.List;

/**
 * The customers, sorted by name, with call, SMS, edit and delete on each row. Tapping a row opens
 * that customer's treatments.
 */
public class CustomersActivity extends BaseActivity<CustomerPresenter> implements CustomerContract.View {

    @BindView(R.id.list_customers)
    protected ListView mList;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbar.setTitle(getString(R.string.title_activity_customers));
        // Cancelable is true, so the user can dismiss the dialog before the list arrives.
        showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
        getPresenter().getCustomers(this);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_customers;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void onSuccessCustomers(List<customers> list, List<customers> listByKey) {
        dismissLoadingIndicator();
        mList.setAdapter(new ListCustomers(this, list, true, new CustomerHandler() {
            @Override
            public void onClick(String key, String name) {
                // The row's key is what the presenter deletes; its answer comes back through
                // onSuccessDelete.
                getPresenter().deleteCustomer(CustomersActivity.this, key);
            }

            @Override
            public void onEdit(customers customer) {
                // The new-customer modal saves over this key.
                Intent intent = new Intent(CustomersActivity.this, modalNewCustomerActivity.class);
                intent.putExtra("name", customer.getName());
                intent.putExtra("email", customer.getEmail());
                intent.putExtra("phone", customer.getPhone());
                intent.putExtra("birthday", customer.getBirthday());
                intent.putExtra("key", customer.getKey());
                startActivity(intent);
            }
        }));
        mList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, TreatmentsActivity.class);
            // The key goes out as "user_key", the extra name InfoTreatmentsActivity also reads for
            // the customer.
            intent.putExtra("user_key", list.get(position).getKey());
            startActivity(intent);
        });
    }

    @Override
    public void onSuccessDelete() {
        viewSuccess(getString(R.string.msg_ok));
    }

    @Override
    public void onErrorLogin() {
        dismissLoadingIndicator();
        // The stored flag is set to false so the saved login state matches the lost sign-in before
        // the login screen opens.
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
