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
         * Carries two flags: needUpdate and redirect.
         */
        void onSuccessUpdate(boolean needUpdate, boolean redirect);
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getAllDataUser(Context context, SharedMemory mData);
        /**
         * needSend is passed along with the user data.
         */
        void updateDataUser(Context context, users userData, boolean needSend);
    }
}
