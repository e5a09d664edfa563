/*
 * Draws grid rectangles onto a captured photo off the main thread, and uploads photo sets to cloud
 * storage, recording each file's download URL and date in the database under the signed-in
 * account. setPhotoEditor works on a worker thread and hands the finished bitmap back on the UI
 * thread. The two upload methods share one flow and differ only in whether the group code is made
 * here or passed in. Both start the uploads and report to the view before any upload finishes, so
 * the view gets the code first and the records appear later.
 */
package app.phl.femmebrows.presenters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.CameraCaptureContract;
import app.phl.femmebrows.helper.ui.GridDrag;
import app.phl.femmebrows.helper.utils.Utils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class CameraCapturePresenter extends BasePresenter<CameraCaptureContract.View> implements CameraCaptureContract.Presenter {

    /**
     * Reset to the storage root on every loop pass; it only serves as the base for each file path.
     */
    private StorageReference mStorage;
    /**
     * Set inside each download callback just before it is read.
     */
    private FirebaseAuth mAuth;

    @Inject
    public CameraCapturePresenter() {
    }

    /**
     * Draws the rectangles over a copy of cache on a new thread and delivers the result through
     * onSuccessPhoto; act is used only to get back onto its UI thread.
     */
    @Override
    public void setPhotoEditor(Activity act, Bitmap cache, int width, int height, Bitmap.Config type, ArrayList<Rect> rectangles) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is drawn unscaled at the origin. A source larger than width × height
                // is cropped, and a smaller one leaves the rest blank. Each run draws on its own
                // bitmap, so two runs at once do not mix.
                Bitmap after = Bitmap.createBitmap(width, height, type);

                Canvas canvas = new Canvas(after);
                canvas.drawBitmap(cache, 0, 0, null);

                // pos picks the paint by rectangle order: index 0 red, index 3 black, indexes 1,
                // 2, 4, 5 and 6 white. From the eighth rectangle on, pos stays at 7, no case
                // matches and nothing is drawn, so nine rectangles draw seven.
                int pos = 0;
                for (Rect r : rectangles) {

                    switch (pos) {
                        case 0:
                            canvas.drawRect(r, GridDrag.getPaintRed());
                            pos++;
                            break;
                        case 1:
                            canvas.drawRect(r, GridDrag.getPaintWhite());
                            pos++;
                            break;
                        case 2:
                            canvas.drawRect(r,  GridDrag.getPaintWhite());
                            pos++;
                            break;
                        case 3:
                            canvas.drawRect(r, GridDrag.getPaintBlack());
                            pos++;
                            break;
                        case 4:
                            canvas.drawRect(r, GridDrag.getPaintWhite());
                            pos++;
                            break;
                        case 5:
                            canvas.drawRect(r, GridDrag.getPaintWhite());
                            pos++;
                            break;
                        case 6:
                            canvas.drawRect(r, GridDrag.getPaintWhite());
                            pos++;
                            break;
                    }
                }

                // Views may only be touched on the UI thread, so the result is posted there rather
                // than delivered from the worker.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left while the photo was drawn.
                        if (getView() != null) getView().onSuccessPhoto(after);
                    }
                });
            }
        }).start();
    }

    /**
     * Uploads each image and records it under a new 32-character group code, a UUID with the
     * dashes removed, one per call. The view is told right after the uploads are started, not after
     * they finish.
     */
    @Override
    public void sendBeforeTreatment(Context ctx, List<Uri> list, final String key, final Utils utils) {

        // Made once before the loop, so every image of this call lands under the same group code.
        final String code = UUID.randomUUID().toString().replaceAll("-", "");
        for (int i = 0; i < list.size(); i++) {

            mStorage = FirebaseStorage.getInstance().getReference();
            Uri uri = list.get(i);

            // The storage path comes from the Uri's last path segment, so two images whose
            // segments are the same map to one storage path.
            final StorageReference filepath = mStorage.child("Before_Treatment").child(uri.getLastPathSegment());
            // Only success is handled: a failed upload or URL lookup writes no record and the view
            // hears nothing of it.
            filepath.putFile(uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                    filepath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            mAuth = FirebaseAuth.getInstance();
                            DatabaseReference treatment = FirebaseDatabase.getInstance().getReference().child("treatment");
                            // push().getKey() makes a new unique key on the client, so each image
                            // gets its own record under the group code.
                            DatabaseReference id = treatment.child(mAuth.getCurrentUser().getUid()).child("before_treatment").child(key)
                                    .child(code).child(treatment.push().getKey());

                            // The date is taken when the download URL arrives, not when the upload
                            // started.
                            id.child("date").setValue(utils.getDateNow());
                            id.child("img").setValue(uri.toString());
                        }
                    });
                }
            });
        }

        // Reached even for an empty list, in which case the code is reported but no record is ever
        // written under it.
        getView().onSuccessBeforeTreatment(key, code);
    }


    /**
     * Same flow as sendBeforeTreatment, but the images join an existing group: their records are
     * added beside those already under code_treatment.
     */
    @Override
    public void addBeforeTreatment(Context ctx, List<Uri> list, final String code_treatment, final String key, final Utils utils) {

        for (int i = 0; i < list.size(); i++) {

            mStorage = FirebaseStorage.getInstance().getReference();
            Uri uri = list.get(i);

            final StorageReference filepath = mStorage.child("Before_Treatment").child(uri.getLastPathSegment());
            filepath.putFile(uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                    filepath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            mAuth = FirebaseAuth.getInstance();
                            DatabaseReference treatment = FirebaseDatabase.getInstance().getReference().child("treatment");
                            DatabaseReference id = treatment.child(mAuth.getCurrentUser().getUid()).child("before_treatment")
                                    .child(key)
                                    .child(code_treatment)
                                    .child(treatment.push().getKey());

                            id.child("date").setValue(utils.getDateNow());
                            id.child("img").setValue(uri.toString());
                        }
                    });
                }
            });
        }

        // The view gets back the same code it passed in.
        getView().onSuccessBeforeTreatment(key, code_treatment);
    }
}
