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

        /**
         * Receives the image as a Uri.
         */
        void onSuccessImg(Uri urlImg);

        void onRoomSuccess();
    }

    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getMessages(Context context, String roomId);

        /**
         * Takes both ids and both names of sender and receiver along with the text.
         */
        void sendMessages(Context context, String RoomId, String senderId, String receiverId, String senderName, String receiverName, String message);

        void sendImage(Context context, Uri urlImg);
    }
}
