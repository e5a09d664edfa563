/*
 * Treatments list contract. getTreatments takes a Context and a customer id. The view receives a
 * list of treatments, or onErrorLogin with no detail.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.treatments;

import java.util.List;

public interface TreatmentsContract {
    interface View  extends BaseView {
        void onSuccessTreatments(List<treatments> treatments);
        void onErrorLogin();
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getTreatments(Context context, String customerId);
    }
}
