// Stand-in for material-dialogs' dialog, which MaterialStyledDialog shows and hands to its
// button callbacks: an android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public MaterialDialog(Context context) {
        super(context);
    }
}
