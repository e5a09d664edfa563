/*
 * Pairs a camera view with its presenter. setPhotoEditor takes a bitmap, a width, a height, a
 * bitmap config and a list of rectangles, and the view's onSuccessPhoto takes a Bitmap. Two
 * methods take a list of image Uris: sendBeforeTreatment takes a customer id, and
 * addBeforeTreatment takes a treatment id as well. The view's onSuccessBeforeTreatment takes two
 * keys.
 */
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
         * Reports both the customer key and the treatment's group code.
         */
        void onSuccessBeforeTreatment(String key, String keyTreatment);
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void setPhotoEditor(Activity activity, Bitmap bitmap, int width, int height, Bitmap.Config config, ArrayList<Rect> rects);
        void sendBeforeTreatment(Context context, List<Uri> uris, String customerId, Utils mUtils);
        void addBeforeTreatment(Context context, List<Uri> uris, String treatmentId, String customerId, Utils utils);
    }
}
