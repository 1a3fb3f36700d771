/*
 * Base for dialogs built around one input view that a subclass creates. The constructor asks the
 * subclass for the view, then puts it into a MezzoDialog.Builder with an optional title and OK and
 * Cancel buttons that forward to the callback. It applies the builder through initByBuilder and
 * finally hands the view to the callback's onInit.
 */
package com.fenletor.android.mezzo.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialog;

public abstract class BaseEditDialog<T extends View> extends MezzoDialog {
    protected T edit;
    protected EditDialogCallback<T> callback;

    /**
     * Runs inside the superclass constructor, before the subclass's own field initializers, so an
     * implementation must not rely on its instance fields.
     */
    protected abstract T initEditView();

    /**
     * Subclasses override these to give button label string ids; the default -1 is passed to the
     * builder unchanged.
     */
    protected int getOkButtonTextId() {
        return -1;
    }

    protected int getCancelButtonTextId() {
        return -1;
    }

    public BaseEditDialog(Context context, int titleId, EditDialogCallback<T> callback) {
        this(context, titleId, true, callback);
    }

    public BaseEditDialog(Context context, int titleId, boolean isDismissAfterClick, EditDialogCallback<T> callback) {
        super(context);
        this.callback = callback;
        Builder builder = new Builder(context);
        // A title id of 0 or below leaves the dialog without a title.
        if (titleId > 0) {
            builder.setTitle(titleId);
        }
        edit = initEditView();

        builder.setDismissAfterClick(isDismissAfterClick)
                .setView(edit, 10)
                .setPositiveButton(getOkButtonTextId(), (dialog, which) -> {
                    edit.clearFocus();
                    // The callback field is read at click time, so a null callback makes the
                    // button do nothing beyond the builder's own handling.
                    if (BaseEditDialog.this.callback != null) {
                        BaseEditDialog.this.callback.onOkClick(edit, this);
                    }
                })
                .setNegativeButton(getCancelButtonTextId(), (dialog, which) -> {
                    if (BaseEditDialog.this.callback != null) {
                        BaseEditDialog.this.callback.onCanceled(this);
                    }
                });
        initByBuilder(builder);
        // onInit is the last step, so the callback sees the view after the dialog is fully set up.
        if (this.callback != null) {
            this.callback.onInit(edit);
        }
    }

    /**
     * Adapter with empty onCanceled and onInit, so a subclass only has to implement onOkClick.
     */
    public abstract static class SimpleEditDialogCallback<T extends View> implements EditDialogCallback<T> {
        @Override
        public void onCanceled(DialogInterface dialogInterface) {

        }

        @Override
        public void onInit(T v) {

        }

    }

    public T getEditForm() {
        return edit;
    }
}
