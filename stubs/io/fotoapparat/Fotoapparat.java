// Stand-in for the Fotoapparat camera library (a camera device): no device is opened; a picture is
// a plain frame (see result.PhotoResult). The builder accepts the app's settings and keeps none.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class Fotoapparat {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder into(CameraView view) {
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
            return new Fotoapparat();
        }
    }

    public void start() {
    }

    public void stop() {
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
