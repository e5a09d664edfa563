// Stand-in for Fotoapparat's camera settings (see io.fotoapparat.Fotoapparat): nothing is kept.
package io.fotoapparat.configuration;

/**
 * Builder setters ignore their arguments and build() returns an empty configuration.
 */
public class CameraConfiguration {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder photoResolution(String resolution) {
            return this;
        }

        public Builder focusMode(String focusMode) {
            return this;
        }

        public Builder flash(String flash) {
            return this;
        }

        public Builder previewFpsRange(String fpsRange) {
            return this;
        }

        public Builder sensorSensitivity(String sensitivity) {
            return this;
        }

        public CameraConfiguration build() {
            return new CameraConfiguration();
        }
    }
}
