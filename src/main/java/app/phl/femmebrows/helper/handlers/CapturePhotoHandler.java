package app.phl.femmebrows.helper.handlers;

import android.graphics.Bitmap;

/**
 * Hears the photo that the camera screen took for its caller.
 */
public interface CapturePhotoHandler {
    void onSuccess(Bitmap bitmap, String url);

    void onError(String message);
}
