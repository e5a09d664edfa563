// Stand-in for Fotoapparat's focus mode selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class FocusModeSelectorsKt {

    public static String autoFocus() {
        return "auto";
    }

    public static String continuousFocusPicture() {
        return "continuous-picture";
    }

    public static String fixed() {
        return "fixed";
    }
}
