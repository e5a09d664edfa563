/*
 * Loads Typeface objects from the app's asset fonts folder, one static method per font file.
 */
package app.phl.femmebrows.helper.utils;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {
    /**
     * Each call builds a new Typeface from the asset, so repeated calls are not cached.
     */
    public static Typeface Gotham_Bold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Gotham-Bold.otf");
    }

    public static Typeface GothamRnd_Medium(Context context){
        return Typeface.createFromAsset(context.getAssets(), "fonts/GothamRnd-Medium.otf");
    }

    public static Typeface GothamRnd_Light(Context context){
        return Typeface.createFromAsset(context.getAssets(), "fonts/GothamRnd-Light.otf");
    }
}
