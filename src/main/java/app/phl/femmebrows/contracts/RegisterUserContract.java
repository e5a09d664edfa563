/*
 * Registration contract. setNewUser takes a Context, email, password, name, surname and a Utils
 * helper. The view hears onSuccessRegister, or onErrorRegister with an error text.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.utils.Utils;

public interface RegisterUserContract {
    interface View extends BaseView {
        void onSuccessRegister();
        void onErrorRegister(String err);
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        /**
         * The Utils instance is passed in by the caller.
         */
        void setNewUser(Context ctx, String email, String password, String name, String surname, Utils utils);
    }
}
