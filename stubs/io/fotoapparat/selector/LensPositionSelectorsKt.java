// Stand-in for Fotoapparat's lens selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

import io.fotoapparat.characteristic.LensPosition;

public class LensPositionSelectorsKt {

    public static LensPosition back() {
        return LensPosition.BACK;
    }

    public static LensPosition front() {
        return LensPosition.FRONT;
    }
}
