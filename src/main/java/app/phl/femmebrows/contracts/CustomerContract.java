/*
 * Customer list contract. getCustomers loads customers and deleteCustomer removes one by id. The
 * view takes two lists per load, a failure callback with no details, and onSuccessDelete after a
 * removal.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.customers;

import java.util.List;

public interface CustomerContract {
    interface View  extends BaseView {
        /**
         * Receives two lists: the customers sorted by name and in key order.
         */
        void onSuccessCustomers(List<customers> customers, List<customers> customersByKey);
        void onErrorLogin();

        void onSuccessDelete();
    }

    interface Presenter extends BaseGlobalSoftPresenter<CustomerContract.View> {
        void getCustomers(Context context);
        void deleteCustomer(Context context, String customer_id);
    }
}
