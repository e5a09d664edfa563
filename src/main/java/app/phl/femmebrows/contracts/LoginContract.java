package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;

/**
 * Esta clase es el contrato entre el view y el presenter,
 * todo presenter debe tener relacionar el view con el presenter
 * por medio de este contrato
 * */
public interface LoginContract {
    interface View extends BaseView {
        /*estos metodos van hacer accesibles para el presenter*/
        void onSuccessLogin();
        /**
         * Unlike other contracts, this error callback carries a message string.
         */
        void onErrorLogin(String err);
    }

    interface Presenter extends BaseGlobalSoftPresenter<View> {
        /*estos metodos van hacer accesibles para las vista o activatys*/
        void loginUser(Context ctx, String email, String pass);
    }
}
