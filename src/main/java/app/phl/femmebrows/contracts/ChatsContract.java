/*
 * Chat list contract. getAllDataUser takes a Context with the SharedMemory store, and setRoom
 * takes a room id. The view gets a list of users in onSuccess, or onErrorLogin with no message.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.utils.SharedMemory;

import java.util.List;

public interface ChatsContract {
    interface View  extends BaseView {
        void onSuccess(List<users> users);
        void onErrorLogin();
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getAllDataUser(Context context, SharedMemory mData);
        void setRoom(Context context, String room_id);
    }
}
