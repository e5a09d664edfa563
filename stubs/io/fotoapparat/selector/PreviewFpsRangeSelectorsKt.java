// Stand-in for Fotoapparat's preview frame rate selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class PreviewFpsRangeSelectorsKt {

    public static String highestFps() {
        return "highest";
    }
}
