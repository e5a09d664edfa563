// Stand-in for Fotoapparat's camera lenses (see io.fotoapparat.Fotoapparat).
package io.fotoapparat.characteristic;

public enum LensPosition {
    BACK, FRONT
}
