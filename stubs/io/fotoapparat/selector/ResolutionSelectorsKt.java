// Stand-in for Fotoapparat's resolution selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class ResolutionSelectorsKt {

    public static String highestResolution() {
        return "highest";
    }
}
