// Stand-in for MaterialStyledDialogs' animation speeds (see MaterialStyledDialog).
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Duration {
    SLOW
}
