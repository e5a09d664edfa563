// Stand-in for Fotoapparat's photo size transformers (see io.fotoapparat.result.PhotoResult).
package io.fotoapparat.result.transformer;

public class ResolutionTransformersKt {

    public static float scaled(float scale) {
        return scale;
    }
}
