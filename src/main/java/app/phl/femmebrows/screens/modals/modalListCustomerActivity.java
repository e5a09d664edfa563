/*
 * Shows the customer list in a modal and filters it by name as the user types; tapping a customer
 * starts camera capture for that customer. init asks the presenter for customers only when a
 * connection is available. onSuccessCustomers fills mList (shown) and mListBackup (full copy),
 * creates the adapter and wires item taps. Each text change restores the full list from the
 * backup, sorted by name, then narrows it again when the query is not blank. When the capture
 * returns RESULT_OK, the screen opens modalAppliedTreatmentActivity with the keys it received and
 * closes itself.
 */
package app.phl.femmebrows.screens.modals;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.customers.ListCustomers;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.ModalListCustomerContract;
import app.phl.femmebrows.helper.handlers.CustomerHandler;
import app.phl.femmebrows.helper.model.customers;
import app.phl.femmebrows.helper.utils.Common;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.presenters.ModalListCustomerPresenter;
import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.LoginActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class modalListCustomerActivity extends BaseActivity<ModalListCustomerPresenter> implements
        ModalListCustomerContract.View{

    @BindView(R.id.list_users) protected ListView mListCustomers;
    @BindView(R.id.txt_sh_users) protected EditText mSearchUsers;

    /**
     * mList is what the adapter shows and is replaced on every search; mListBackup keeps the full
     * list from the presenter and is refilled only by onSuccessCustomers.
     */
    private List<customers> mList = new ArrayList<>();
    private List<customers> mListBackup = new ArrayList<>();
    private ListCustomers mAdapter;
    private int lgText = 0;

    @Override
    protected void init(Bundle savedInstanceState) {

        // Without a connection no request is made and no indicator is shown, so the list stays
        // empty.
        if(Utils.isConnectingToInternet(this)) {

            showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
            getPresenter().getCustomers(this);
        }

        // The watcher is attached even before data or an adapter exists; typing then reaches
        // resetSearch and searchByName with a null adapter, and their catch blocks absorb the
        // resulting exceptions.
        mSearchUsers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering always starts from the restored full list, so deleting characters
                // widens the results again. Example: typing "an" then backspacing to "a" filters
                // the whole list for "a", not the earlier "an" matches.
                resetSearch();
                // A blank or whitespace-only query leaves the full sorted list on screen.
                if(!s.toString().trim().equals("")) {

                    searchByName(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void resetSearch(){

        try {
            // Copying the backup lets searchByName replace mList without ever changing
            // mListBackup.
            mList = new ArrayList<>(mListBackup);
            // Sort the restored list by customer name
            Comparator<customers> comparator = (c1, c2) -> c1.getName().compareTo(c2.getName());
            // String.compareTo is case-sensitive, so "ana" sorts after "Zoe". Any exception here
            // is swallowed and the adapter keeps its previous list.
            Collections.sort(mList, comparator);
            mAdapter.set_list(mList);
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){}
    }

    /**
     * Case-insensitive substring match on customer name; null entries are skipped. Example: "an"
     * keeps "Ana" and "Joan". On any exception the shown list is emptied; before the first load
     * there is no adapter to show it in.
     */
    private void searchByName(String s){

        try {
            List<customers> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {

                customers customer = mList.get(i);
                if (customer != null && customer.getName().toLowerCase().contains(s.toLowerCase())) {
                    list.add(customer);
                }
            }
            // The filtered copy becomes mList and is handed to the adapter, so mList and the
            // adapter's list stay the same object, which item clicks rely on.
            mList = new ArrayList<>(list);
            mAdapter.set_list(mList);
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){

            mList.clear();
            if (mAdapter == null) return;
            mAdapter.set_list(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_modal_list_customer;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @OnClick(R.id.btn_close_modal)
    protected void tapCloseModalTop(){

        finish();
    }

    @Override
    public void onErrorLogin() {

        // Clears the stored login flag before opening LoginActivity; finish removes this screen
        // from the back stack.
        SharedMemory.setBoolean(false, "IS_LOGIN");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessCustomers(List<customers> list, List<customers> listBackup) {

        // Clearing and refilling the existing lists keeps mList as the very list the new adapter
        // is built on.
        if(mList!=null) mList.clear();
        if(mListBackup!=null) mListBackup.clear();
        mList.addAll(list);
        mListBackup.addAll(listBackup);
        // Both CustomerHandler callbacks are empty, so taps are handled only by the item click
        // listener set below.
        mAdapter = new ListCustomers(this, mList, false, new CustomerHandler() {
            @Override
            public void onClick(String key, String name){}
            @Override
            public void onEdit(customers customer){}
        });
        mListCustomers.setAdapter(mAdapter);
        mListCustomers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                viewInfo(getString(R.string.msg_info_photos));
                Intent intent = new Intent(modalListCustomerActivity.this, CameraCaptureActivity.class);
                intent.putExtra("folder","BeforeTreatment");
                // position indexes mList, the currently filtered list, which matches the rows
                // shown because both are updated together on each search.
                intent.putExtra("key",mList.get(position).getKey());
                // Common.TREATMENT_INTENT tags this request so onActivityResult can recognise its
                // result.
                startActivityForResult(intent, Common.TREATMENT_INTENT);
            }
        });
        dismissLoadingIndicator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes or results leave the list open. On RESULT_OK, data is read without a
        // null check, so the capture screen must return an intent with the "key" and
        // "key_treatment" extras.
        if (requestCode == Common.TREATMENT_INTENT && resultCode==RESULT_OK){

            viewSuccess(getString(R.string.msg_ok));
            Intent intent = new Intent(this, modalAppliedTreatmentActivity.class);
            intent.putExtra("user_key",data.getStringExtra("key"));
            intent.putExtra("key_treatment",data.getStringExtra("key_treatment"));
            startActivity(intent);
            // Finishing here means back from the treatment screen does not return to this list.
            finish();
        }
    }
}
