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
        /**
         * Only getPhotos takes a Context.
         */
        void getPhotos(Context context, String user_id, String treatment_id);

        /**
         * Each save method takes a key, the value and a user id, with no Context.
         */
        void saveObservations(String key, String value, String user_id);

        void savePigment(String key, String pigment, String userId);

        void saveNeedle(String key, String needle, String userId);

        void saveTechnique(String key, String technique, String userId);
    }
}
