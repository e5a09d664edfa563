// Stand-in for Fotoapparat's preview scaling (see io.fotoapparat.Fotoapparat).
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop
}
