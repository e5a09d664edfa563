// Stand-in for Fotoapparat's picture (see io.fotoapparat.Fotoapparat): with no camera device the
// photo is a plain grey frame.
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each result owns one 1280x960 frame, which saveToFile writes as JPEG and toBitmap scales.
 */
public class PhotoResult {

    private static final int WIDTH = 1280, HEIGHT = 960;

    public static class BitmapPhoto {
        public final Bitmap bitmap;
        public final int rotationDegrees;

        BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
            this.bitmap = bitmap;
            this.rotationDegrees = rotationDegrees;
        }
    }

    public interface WhenDoneListener<T> {
        void whenDone(T result);
    }

    public static class PendingResult<T> {
        private final T mResult;

        PendingResult(T result) {
            mResult = result;
        }

        /**
         * Runs the listener at once on the calling thread, whereas Fotoapparat delivers results
         * asynchronously.
         */
        public void whenDone(WhenDoneListener<? super T> listener) {
            listener.whenDone(mResult);
        }
    }

    private final Bitmap mFrame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);

    public PhotoResult() {
        mFrame.eraseColor(Color.GRAY);
    }

    public PendingResult<Void> saveToFile(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            mFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new PendingResult<>(null);
    }

    /**
     * The frame with each side multiplied by scale.
     */
    public PendingResult<BitmapPhoto> toBitmap(float scale) {
        Bitmap scaled = Bitmap.createScaledBitmap(mFrame, Math.round(WIDTH * scale), Math.round(HEIGHT * scale), true);
        return new PendingResult<>(new BitmapPhoto(scaled, 0));
    }
}
