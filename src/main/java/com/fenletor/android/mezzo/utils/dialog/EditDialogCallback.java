/*
 * Callbacks from BaseEditDialog: onInit gets the input view at the end of the constructor,
 * onOkClick on the positive button, onCanceled on the negative one.
 */
package com.fenletor.android.mezzo.utils.dialog;

import android.content.DialogInterface;
import android.view.View;

public interface EditDialogCallback<T extends View> {
    void onInit(T v);

    void onOkClick(T v, DialogInterface dialogInterface);

    void onCanceled(DialogInterface dialogInterface);
}
