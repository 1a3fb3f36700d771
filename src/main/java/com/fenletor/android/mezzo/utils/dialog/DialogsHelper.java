/*
 * Static shortcuts that build MezzoDialog alerts, confirmations and date and time pickers, and
 * force the soft keyboard visible on a dialog window. Each helper starts from a fresh builder from
 * getCustomBuilder, chains its settings and, except getCancelDialog, creates and shows the dialog
 * at once.
 */
package com.fenletor.android.mezzo.utils.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialog;

public class DialogsHelper {

    /**
     * Adds SOFT_INPUT_STATE_VISIBLE to the window's current soft input mode with a bitwise OR,
     * keeping the other mode bits. Does nothing when the dialog has no window yet.
     */
    public static void showKeyboard(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window !=null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setSoftInputMode(params.softInputMode | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Shows a dialog with a message, a title and only a positive button wired to the listener.
     */
    public static void showAlertDialog(Context context, String message,
                                       String title, DialogInterface.OnClickListener listener) {
        MezzoDialog.Builder dialogBuilder = getCustomBuilder(context);

        dialogBuilder.setMessage(message).setPositiveButton(listener)
                .setTitle(title).create().show();
    }

    /**
     * Builds a dialog with only a negative button and returns it without showing it, so the caller
     * decides when to call show.
     */
    public static MezzoDialog getCancelDialog(Context context, String message, String title, DialogInterface.OnClickListener listener) {
        MezzoDialog.Builder dialogBuilder = getCustomBuilder(context);
        dialogBuilder.setTitle(title)
                .setMessage(message)
                .setNegativeButton(listener);
        return dialogBuilder.create();
    }



    /**
     * The message is a string resource id, and a null title leaves the builder's title unset.
     */
    public static void showOKCancelDialog(Context context, int message, String title, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        MezzoDialog.Builder dialogBuilder = getCustomBuilder(context);
        if (title != null) {
            dialogBuilder.setTitle(title);
        }
        dialogBuilder
                .setMessage(message)
                .setPositiveButton(listener)
                .setNegativeButton(cancelListener).create().show();
    }

    /**
     * Overload with no cancel listener; it passes null for it.
     */
    public static void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        showDatePickerDialog(context, listener, null, year, month, day);
    }

    public static void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, DialogInterface.OnClickListener cancelListener, int year, int month, int day) {
        // The date goes in as a three-element array in year, month, day order. The Done button has
        // a null listener, so the picked date reaches the caller only through the date-set
        // listener.
        getCustomBuilder(context)
                .setDatePicker(true)
                .setDateSetListener(listener)
                .setDateData(new int[]{year, month, day})
                .setNegativeButton(cancelListener)
                .setPositiveButton(R.string.buttons_done, null)
                .create().show();
    }

    /**
     * Overload with no cancel listener; it passes null for it.
     */
    public static void showTimePickerDialog(Context context, int titleStringId, TimePickerDialog.OnTimeSetListener listener,
                                            int hour, int minute, boolean is24Format) {
        showTimePickerDialog(context, titleStringId, listener, null, hour, minute, is24Format);
    }

    public static void showTimePickerDialog(Context context, int titleStringId, TimePickerDialog.OnTimeSetListener listener,
                                            DialogInterface.OnClickListener cancelListener, int hour, int minute, boolean is24Format) {
        // The time goes in as {hour, minute}, and is24Format is passed to set24format. Done has a
        // null listener, so results come only through the time-set listener.
        getCustomBuilder(context)
                .setTimePicker(true)
                .setTimeSetListener(listener)
                .setTimeData(new int[]{hour, minute})
                .setTitle(titleStringId)
                .setNegativeButton(cancelListener)
                .setPositiveButton(R.string.buttons_done, null)
                .set24format(is24Format)
                .create().show();
    }

    /**
     * A new builder on each call, so no settings carry over between dialogs.
     */
    public static MezzoDialog.Builder getCustomBuilder(Context context) {
        return new MezzoDialog.Builder(context);
    }
    public static void showPermissionAlertMessage(Context context){
        // The dialog cannot be cancelled, and the okay button is its only button; that button's
        // listener does nothing itself.
        getCustomBuilder(context).setMessage(R.string.permission_denied_msg).setNegativeButton(R.string.buttons_okay, (dialog, which) -> {
        }).setCancelable(false).create().show();
    }
}
