// Stand-in for the MaterialStyledDialogs library: a plain dialog with the icon, title,
// description and two buttons; the header colour and the animation are not drawn.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;

public class MaterialStyledDialog {

    public static class Builder {
        private final Context mContext;
        private Integer mIcon;
        private int mTitle;
        private CharSequence mDescription;
        private int mPositive, mNegative;
        private MaterialDialog.SingleButtonCallback mOnPositive, mOnNegative;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHeaderColor(int color) {
            return this;
        }

        public Builder setIcon(Integer icon) {
            mIcon = icon;
            return this;
        }

        public Builder setTitle(int title) {
            mTitle = title;
            return this;
        }

        public Builder setDescription(int description) {
            return setDescription(mContext.getString(description));
        }

        public Builder setDescription(CharSequence description) {
            mDescription = description;
            return this;
        }

        public Builder withDialogAnimation(boolean animate) {
            return this;
        }

        public Builder withDialogAnimation(boolean animate, Duration duration) {
            return this;
        }

        public Builder setPositiveText(int text) {
            mPositive = text;
            return this;
        }

        public Builder setNegativeText(int text) {
            mNegative = text;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            mOnNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(mContext);
            if (mIcon != null) dialog.setIcon(mIcon);
            dialog.setTitle(mTitle);
            dialog.setMessage(mDescription);
            // Both buttons are always added, so show() needs both texts set first, since
            // getString(0) throws. The library shows only the buttons that were given text.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mContext.getString(mPositive),
                    (d, which) -> call(mOnPositive, dialog, DialogAction.POSITIVE));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getString(mNegative),
                    (d, which) -> call(mOnNegative, dialog, DialogAction.NEGATIVE));
            dialog.show();
            return dialog;
        }

        private static void call(MaterialDialog.SingleButtonCallback callback, MaterialDialog dialog, DialogAction which) {
            if (callback != null) callback.onClick(dialog, which);
        }
    }
}
