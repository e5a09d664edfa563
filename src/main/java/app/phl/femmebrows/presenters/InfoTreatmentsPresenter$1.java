package app.phl.femmebrows.presenters;

import app.phl.femmebrows.contracts.InfoTreatmentsContract;
import app.phl.femmebrows.helper.model.photos;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each child of a treatment group to a photo with its date and image URL.
 */
class InfoTreatmentsPresenter$1 implements ValueEventListener {
    final InfoTreatmentsPresenter presenter;

    InfoTreatmentsPresenter$1(InfoTreatmentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if(presenter.getView() != null){

            List<photos> list = new ArrayList<>();

            for (DataSnapshot d : dataSnapshot.getChildren()) {
                photos photos = new photos();
                photos.setKey(d.getKey());
                // A missing date or image is stored as the text "null".
                photos.setDate(String.valueOf(d.child("date").getValue()));
                photos.setImg(String.valueOf(d.child("img").getValue()));
                list.add(photos);
            }

            presenter.getView().onSuccessPhotos(list);

        }
    }

    /**
     * On cancellation the view is not notified.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
