// Stand-in for Fotoapparat's selector combinators (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class SelectorsKt {

    /**
     * With no device every option is available, so the first one is taken.
     */
    @SafeVarargs
    public static <T> T firstAvailable(T... options) {
        return options[0];
    }
}
