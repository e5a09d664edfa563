// Stand-in for the Fotoapparat camera library (a camera device): no device is opened; a picture is
// a plain frame (see result.PhotoResult), and while the camera runs its preview view shows a plain
// grey frame. The builder keeps the preview view and accepts the app's other settings.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class Fotoapparat {

    private final CameraView mView;

    private Fotoapparat(CameraView view) {
        mView = view;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private CameraView mView;

        public Builder into(CameraView view) {
            mView = view;
            return this;
        }

        public Builder focusView(FocusView view) {
            return this;
        }

        public Builder previewScaleType(ScaleType scaleType) {
            return this;
        }

        public Builder lensPosition(LensPosition lensPosition) {
            return this;
        }

        public Builder photoResolution(String resolution) {
            return this;
        }

        public Builder focusMode(String focusMode) {
            return this;
        }

        public Builder flash(String flash) {
            return this;
        }

        public Builder logger(String logger) {
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat(mView);
        }
    }

    public void start() {
        mView.setForeground(new ColorDrawable(Color.GRAY));
    }

    public void stop() {
        mView.setForeground(null);
    }

    public PhotoResult takePicture() {
        return new PhotoResult();
    }

    public void setZoom(float zoom) {
    }

    public void switchTo(LensPosition lensPosition, CameraConfiguration configuration) {
    }

    public void updateConfiguration(UpdateConfiguration configuration) {
    }
}
