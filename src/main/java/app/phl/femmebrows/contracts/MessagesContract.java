/*
 * Chat room contract. getMessages takes a room id, and sendMessages sends text with sender name,
 * image, hour and date. sendImage takes an image Uri. The view gets the message list in onSuccess,
 * a Uri in onSuccessImg, a room callback and a failure callback.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;
import android.net.Uri;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.messages;

import java.util.List;

public interface MessagesContract {
    interface View extends BaseView {
        void onSuccess(List<messages> messages);

        void onErrorLogin();

        void onSuccessImg(Uri urlImg);

        void onRoomSuccess();
    }

    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getMessages(Context context, String roomId);

        /**
         * Takes the room id, then the text, sender name, image, hour and date of the message.
         */
        void sendMessages(Context context, String roomId, String msg, String name, String img, String hour, String date);

        void sendImage(Context context, Uri urlImg);
    }
}
