// Stand-in for Fotoapparat's flash selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class FlashSelectorsKt {

    public static String autoFlash() {
        return "auto";
    }

    public static String autoRedEye() {
        return "red-eye";
    }

    public static String off() {
        return "off";
    }

    public static String on() {
        return "on";
    }

    public static String torch() {
        return "torch";
    }
}
