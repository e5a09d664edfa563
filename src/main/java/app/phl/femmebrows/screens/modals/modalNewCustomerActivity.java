/*
 * A form for creating a customer, or for editing one when the starting intent carries extras. init
 * loads existing customers when online, for a duplicate-email check. With extras, it keeps "key"
 * and passes the other values to the presenter's setCustomer; the view methods setName, setEmail,
 * setPhone, setBirthday and changeTitleAndButton let the presenter fill and relabel the form.
 * tapAddCustomer validates the fields, builds the birthday string and calls setNewCustomer.
 * onSuccessRegister then either starts camera capture for a new customer or closes the screen
 * after an edit. A successful capture leads on to modalAppliedTreatmentActivity.
 */
package app.phl.femmebrows.screens.modals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.ModalNewCustomerContract;
import app.phl.femmebrows.helper.model.customers;
import app.phl.femmebrows.helper.utils.Common;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.presenters.ModalNewCustomerPresenter;
import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.LoginActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class modalNewCustomerActivity extends BaseActivity<ModalNewCustomerPresenter>
    implements ModalNewCustomerContract.View{

    @BindView(R.id.txt_name_customer) protected EditText mName;
    @BindView(R.id.txt_email_customer) protected EditText mEmail;
    @BindView(R.id.txt_phone_customer) protected EditText mPhone;
    @BindView(R.id.txt_day) protected EditText mDay;
    @BindView(R.id.txt_month) protected EditText mMonth;
    @BindView(R.id.txt_year) protected EditText mYear;
    @BindView(R.id.btn_reg_customer) protected Button mBtRegister;
    @BindView(R.id.txt_title) protected TextView mTitle;

    /**
     * Holds the presenter's customers for the duplicate-email check; it stays empty when offline
     * or before the response arrives, and then no duplicate is ever found.
     */
    private List<customers> mList = new ArrayList<>();
    /**
     * Null means a new customer; non-null means editing that record. The value goes to
     * setNewCustomer and decides both the duplicate check and the branch taken in
     * onSuccessRegister.
     */
    private String mKey;

    @Override
    protected void init(Bundle savedInstanceState) {

        if(Utils.isConnectingToInternet(this))
            getPresenter().getCustomers(this);

        // Any extras bundle switches the screen to edit mode; each missing key gives null, which
        // is passed on as it is.
        if(getIntent().getExtras()!=null){

            String name = getIntent().getExtras().getString("name");
            String email = getIntent().getExtras().getString("email");
            String phone = getIntent().getExtras().getString("phone");
            String birthday = getIntent().getExtras().getString("birthday");
            mKey = getIntent().getExtras().getString("key");

            getPresenter().setCustomer(name, email, phone, birthday);
        }
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_modal_new_customer;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @OnClick(R.id.btn_close_modal)
    protected void tapCloseModalTop(){

        finish();
    }

    @OnClick(R.id.btn_reg_customer)
    protected void tapAddCustomer(){

        String mBirthday;

        // The save goes ahead only when name, email, day, month and year are all filled; phone
        // is never checked.
        if(!mName.getText().toString().isEmpty() && !mEmail.getText().toString().isEmpty() &&
                !mDay.getText().toString().isEmpty() && !mMonth.getText().toString().isEmpty() &&
                        !mYear.getText().toString().isEmpty()){

            showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);

            // Birthday is stored as DDMMYYYY
            if(mDay.getText().toString().length()<2)
                mBirthday = "0" + mDay.getText().toString();
            else mBirthday = mDay.getText().toString();
            if(mMonth.getText().toString().length()<2)
                mBirthday += "0" + mMonth.getText().toString();
            else mBirthday += mMonth.getText().toString();
            // Example: day "5", month "3", year "1990" give "05031990". The year is not padded.
            mBirthday += mYear.getText().toString();

            if(mList!=null){

                boolean flag=false;

                for (int i = 0; i < mList.size(); i++) {

                    // The stored email is compared exactly with the trimmed input, so emails that
                    // differ only in capitalisation do not count as duplicates.
                    if(mList.get(i).getEmail().equals(mEmail.getText().toString().trim())){
                        flag = true;
                        break;
                    }
                }

                // In edit mode a matching email is allowed, so saving an edit that keeps the
                // customer's own email is not blocked.
                if(flag && (mKey==null)) {
                    // The indicator shown above is dismissed before the duplicate error is
                    // reported, because no presenter call follows.
                    dismissLoadingIndicator();
                    viewError(String.format(getString(R.string.msg_error_user_exist), mEmail.getText().toString()));
                }
                else
                    getPresenter().setNewCustomer(this, mName.getText().toString(),
                            mEmail.getText().toString(), mPhone.getText().toString(),
                            mUtils.getDateNow(), mBirthday, mKey);
            }
            else{
                // The presenter receives the untrimmed email, although the duplicate check
                // compared the trimmed one.
                getPresenter().setNewCustomer(this, mName.getText().toString(),
                        mEmail.getText().toString(), mPhone.getText().toString(),
                            mUtils.getDateNow(), mBirthday, mKey);
            }
        }
        else viewError(getString(R.string.msg_error_empty));
    }

    @Override
    public void setName(String name) {

        mName.setText(name);
    }

    @Override
    public void setPhone(String phone) {

        mPhone.setText(phone);
    }

    @Override
    public void setEmail(String email) {

        mEmail.setText(email);
    }

    @Override
    public void setBirthday(String day, String month, String year) {

        mDay.setText(day);
        mMonth.setText(month);
        mYear.setText(year);
    }

    @Override
    public void changeTitleAndButton() {

        mTitle.setText(getString(R.string.txt_edit_customer));
        mBtRegister.setText(getString(R.string.txt_save_changes));
    }

    @Override
    public void onErrorLogin() {

        SharedMemory.setBoolean(false, "IS_LOGIN");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessCustomers(List<customers> list) {

        mList = new ArrayList<>(list);
    }

    @Override
    public void onSuccessRegister(String msg, String key) {

        dismissLoadingIndicator();

        // The presenter signals success with the exact string "ok"; any other msg is shown as the
        // error text.
        if(msg.equals("ok")) {

            // For a new customer, the key returned by the presenter identifies the record to the
            // capture screen; after an edit the screen simply closes.
            if(mKey == null ) {
                viewInfo(getString(R.string.msg_info_photos));
                Intent intent = new Intent(this, CameraCaptureActivity.class);
                intent.putExtra("folder", "BeforeTreatment");
                intent.putExtra("key", key);
                startActivityForResult(intent, Common.TREATMENT_INTENT);
            }else tapCloseModalTop();
        }
        else viewError(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK, data is read without a null check, so the capture screen must return the
        // "key" and "key_treatment" extras; finishing here keeps back from the treatment screen
        // off this form.
        if (requestCode == Common.TREATMENT_INTENT && resultCode==RESULT_OK){

            viewSuccess(getString(R.string.msg_ok));
            Intent intent = new Intent(this, modalAppliedTreatmentActivity.class);
            intent.putExtra("user_key",data.getStringExtra("key"));
            intent.putExtra("key_treatment",data.getStringExtra("key_treatment"));
            startActivity(intent);
            finish();
        }
    }
}
