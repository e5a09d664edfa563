/*
 * Contract for one treatment's details. getPhotos takes a Context with user and treatment ids, and
 * the view answers through onSuccessPhotos or onErrorLogin. The four save methods share one shape
 * of user id, key and value. The view has no callback for any of them, so it gets no word when a
 * save ends.
 */
package app.phl.femmebrows.contracts;

import android.content.Context;

import app.phl.femmebrows.base.BaseGlobalSoftPresenter;
import app.phl.femmebrows.base.BaseView;
import app.phl.femmebrows.helper.model.photos;

import java.util.List;

public interface InfoTreatmentsContract {
    interface View  extends BaseView {
        void onSuccessPhotos(List<photos> photos);

        void onErrorLogin();
    }
    interface Presenter extends BaseGlobalSoftPresenter<View> {
        void getPhotos(Context context, String user_id, String treatment_id);

        /**
         * Each save method takes the user id, the treatment key and the value, with no Context.
         */
        void saveObservations(String user_id, String key, String value);

        void savePigment(String userId, String key, String pigment);

        void saveNeedle(String userId, String key, String needle);

        void saveTechnique(String userId, String key, String technique);
    }
}
