// Stand-in for Fotoapparat's loggers (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.log;

import android.content.Context;

public class LoggersKt {

    public static String logcat() {
        return "logcat";
    }

    public static String fileLogger(Context context) {
        return "file";
    }

    public static String loggers(String... loggers) {
        return String.join(",", loggers);
    }
}
