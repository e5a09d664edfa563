package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.utils.SharedMemory;

import java.util.List;

public interface UsersContract {
    interface View  extends BaseView {
        void onSuccess(List<users> users);
        void onErrorLogin();

        /**
         * Carries two flags: status and the user's new isActive.
         */
        void onSuccessUpdate(boolean status, boolean isActive);
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getAllDataUser(Context context, SharedMemory mData);
        /**
         * isActive is the active flag to write for that user.
         */
        void updateDataUser(Context context, users user, boolean isActive);
    }
}
