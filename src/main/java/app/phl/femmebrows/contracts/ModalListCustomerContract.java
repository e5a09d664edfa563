/*
 * Customer picker contract. The view has the same two-list onSuccessCustomers and onErrorLogin as
 * the customer list view, but the presenter has only getCustomers and no delete.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.customers;

import java.util.List;

public interface ModalListCustomerContract {
    interface View extends BaseView {
        void onSuccessCustomers(List<customers> customers, List<customers> customersByKey);
        void onErrorLogin();
    }

    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getCustomers(Context context);
    }
}
