/*
 * Contract for a customer form. getCustomers loads the list into onSuccessCustomers. setCustomer
 * takes name, email, phone and birth date, and the view has setName, setEmail, setPhone,
 * setBirthday and changeTitleAndButton to put such data into the form. setNewCustomer also takes a
 * date and a customer code, and onSuccessRegister returns a message and a key.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.customers;

import java.util.List;

public interface ModalNewCustomerContract {
    interface View extends BaseView {
        void onSuccessCustomers(List<customers> customers);
        void onSuccessRegister(String msg, String key);
        void onErrorLogin();

        void setName(String name);

        void setEmail(String email);

        void setPhone(String phone);

        void setBirthday(String day, String month, String year);

        void changeTitleAndButton();
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getCustomers(Context context);
        /**
         * Takes the birth date as one string, which the view gets back as day, month and year.
         */
        void setCustomer(String name, String email, String phone, String birth_date);
        void setNewCustomer(Context context, String name, String email, String phone, String date, String birthday, String codeCustomer);
    }
}
