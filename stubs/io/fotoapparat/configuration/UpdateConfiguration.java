// Stand-in for Fotoapparat's settings change (see io.fotoapparat.Fotoapparat): nothing is kept.
package io.fotoapparat.configuration;

public class UpdateConfiguration {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder flash(String flash) {
            return this;
        }

        public UpdateConfiguration build() {
            return new UpdateConfiguration();
        }
    }
}
