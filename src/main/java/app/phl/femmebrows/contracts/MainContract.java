/*
 * Main screen contract. getDataUser takes only a Context. The view receives start date, name,
 * surname, photo, and active and admin flags in one onSuccess call, or onErrorLogin.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void onSuccess(String dateStart, String name, String surname, String photo, boolean isActive, boolean isAdmin);
        void onErrorLogin();
    }

    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getDataUser(Context context);
    }
}
