package app.phl.femmebrows.contracts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public interface CameraCaptureContract {
    interface View extends BaseView {
        void onSuccessPhoto(Bitmap editedImage);
        /**
         * Reports both the treatment id and the customer id.
         */
        void onSuccessBeforeTreatment(String treatmentId, String customerId);
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        /**
         * The config parameter is named RGBA_8888, but any Bitmap.Config value can be passed.
         */
        void setPhotoEditor(Activity activity, Bitmap bitmap, int width, int height, Bitmap.Config RGBA_8888, ArrayList<Rect> rects);
        void sendBeforeTreatment(Context context, List<Uri> uris, String customerId, Utils mUtils);
        /**
         * Unlike sendBeforeTreatment, this takes an existing treatmentId.
         */
        void addBeforeTreatment(Context context, List<Uri> uris, String customerId, String treatmentId, Utils utils);
    }
}
