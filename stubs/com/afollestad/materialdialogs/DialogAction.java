// Stand-in for material-dialogs' button names (see MaterialDialog).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
