/*
 * Pairs a view with a presenter for storing an applied treatment. The view passes pigment, needle,
 * thermal value, observations and the user and record keys to setAppliedTreatment, and
 * onSuccessRegister is its only callback.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.utils.Utils;

public interface AppliedTreatmentContract {
    interface View  extends BaseView {
        void onSuccessRegister();
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void setAppliedTreatment(Context context, String pigment, String needle, String thermal, String key_user, String key, Utils utils, String observations);
    }
}
