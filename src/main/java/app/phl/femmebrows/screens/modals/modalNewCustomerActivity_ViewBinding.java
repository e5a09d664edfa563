/*
 * Binds the views of a customer-entry layout to fields of modalNewCustomerActivity and connects
 * two buttons to its tap handlers. The constructor finds each view by id under the source view and
 * fails if one is missing or of the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind runs once after construction and clears the activity's fields
 * before handing off to the base binding.
 */
package app.phl.femmebrows.screens.modals;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class modalNewCustomerActivity_ViewBinding extends BaseActivity_ViewBinding{
    public modalNewCustomerActivity_ViewBinding(modalNewCustomerActivity target) {
        // Every lookup uses the window's decor view as its root, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    private modalNewCustomerActivity target;
    private View btnRegisterView;
    private View btnCloseModalView;

    public modalNewCustomerActivity_ViewBinding(final modalNewCustomerActivity target, View source) {
        // The base binding runs first, so inherited fields are bound before this class's fields.
        super(target,source);
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name_customer, "field 'mName'", EditText.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.txt_email_customer, "field 'mEmail'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone_customer, "field 'mPhone'", EditText.class);
        target.mDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'mDay'", EditText.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'mMonth'", EditText.class);
        target.mYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'mYear'", EditText.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
        // The description string appears only in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_reg_customer, "field 'mBtRegister' and method 'tapAddCustomer'");
        target.mBtRegister = Utils.castView(view, R.id.btn_reg_customer, "field 'mBtRegister'", Button.class);
        btnRegisterView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls tapAddCustomer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tapAddCustomer();
            }
        });
        // No activity field holds the close button, so this reference is the only handle unbind
        // has for removing its listener.
        view = Utils.findRequiredView(source, R.id.btn_close_modal, "method 'tapCloseModalTop'");
        btnCloseModalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tapCloseModalTop();
            }
        });

    }


    @Override
    public void unbind(){
        modalNewCustomerActivity target = this.target;
        // A second call throws, because target is nulled below on the first call.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mName = null;
        target.mEmail = null;
        target.mPhone = null;
        target.mDay = null;
        target.mMonth = null;
        target.mYear = null;
        target.mTitle = null;
        target.mBtRegister = null;


        // Removing the listeners drops the anonymous listeners, which hold the activity.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        btnCloseModalView.setOnClickListener(null);
        btnCloseModalView = null;



        // The base cleanup runs last, after this class has released its own references.
        super.unbind();
    }
}
