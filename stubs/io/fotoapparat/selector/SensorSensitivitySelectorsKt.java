// Stand-in for Fotoapparat's sensor sensitivity selectors (see io.fotoapparat.Fotoapparat): each names its choice.
package io.fotoapparat.selector;

public class SensorSensitivitySelectorsKt {

    public static String highestSensorSensitivity() {
        return "highest";
    }
}
