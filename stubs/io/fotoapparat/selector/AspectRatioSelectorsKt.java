// Stand-in for Fotoapparat's aspect ratio selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class AspectRatioSelectorsKt {

    public static String standardRatio(String resolution) {
        return "4:3 " + resolution;
    }
}
