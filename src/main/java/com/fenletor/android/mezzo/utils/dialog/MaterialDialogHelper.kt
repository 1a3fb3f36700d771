/*
 * Shows ready-made dialogs with one, two or three buttons, or with a list of choices. The one- and
 * two-button variants build a MaterialDialog that ignores outside touches. Their buttons run the
 * caller's callback and then close the dialog, and each comes in a pair taking the message as a
 * string resource or as plain text. The three-button and list variants use
 * MaterialAlertDialogBuilder with the app's alert style instead. Every method shows its dialog at
 * once, and only the one-button variants also return it.
 */
package com.fenletor.android.mezzo.utils.dialog

import android.content.Context

import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R

class MaterialDialogHelper {
    companion object {
        /**
         * Delegates to the resource-message two-button variant with yes and no labels. Null
         * callbacks are wrapped in lambdas that then do nothing.
         */
        fun showYesNoDialog(
                ctx: Context,
                @StringRes title: Int = R.string.warning,
                @StringRes messageRes: Int? = null,
                onPositive: ((MaterialDialog)->Unit)? = null,
                onNegative: ((MaterialDialog)->Unit)? = null
        ) = showTwoBtnDialog(ctx, title, R.string.yes, R.string.no, messageRes, {onPositive?.invoke(it)}, {onNegative?.invoke(it)})

        /**
         * Each button first runs its callback with the dialog and only then cancels it, so the
         * callback still sees an open dialog.
         */
        fun showTwoBtnDialog(
                ctx: Context,
                @StringRes title: Int,
                @StringRes btn1text: Int = R.string.try_again,
                @StringRes btn2text: Int = R.string.cancel,
                @StringRes messageRes: Int? = null,
                onPositive: ((MaterialDialog)->Unit)? = null,
                onNegative: ((MaterialDialog)->Unit)? = null
        ) {
            MaterialDialog(ctx).apply {
                title(title)
                cancelOnTouchOutside(false)
                message(messageRes)
                positiveButton(btn1text, click = { ds ->
                    onPositive?.invoke(ds)
                    this.cancel()
                })
                negativeButton(btn2text, click = { ds ->
                    onNegative?.invoke(ds)
                    this.cancel()
                })
            }.show()
        }

        /**
         * Behaves like the resource overload, but the message is required plain text.
         */
        fun showTwoBtnDialog(
                ctx: Context,
                @StringRes title: Int,
                @StringRes btn1text: Int = R.string.try_again,
                @StringRes btn2text: Int = R.string.cancel,
                message: String,
                onPositive: ((MaterialDialog)->Unit)? = null,
                onNegative: ((MaterialDialog)->Unit)? = null
        ) {
            MaterialDialog(ctx).apply {
                title(title)
                cancelOnTouchOutside(false)
                message(text = message)
                positiveButton(btn1text, click = { ds ->
                    onPositive?.invoke(ds)
                    this.cancel()
                })
                negativeButton(btn2text, click = { ds ->
                    onNegative?.invoke(ds)
                    this.cancel()
                })
            }.show()
        }

        /**
         * Shared starting point for the one-button variants, with outside touches unable to cancel
         * the dialog.
         */
        private fun createBaseOneButtonDialog(ctx: Context) = MaterialDialog(ctx).cancelOnTouchOutside(false)

        /**
         * Shows the dialog and also returns it, so the caller keeps a handle. The button runs
         * onClick before cancelling.
         */
        fun showOneBtnDialog(
                ctx: Context,
                @StringRes title: Int = R.string.error,
                @StringRes btnText: Int = R.string.ok,
                @StringRes messageRes: Int? = null,
                onClick: ((MaterialDialog) -> Unit)? = null
        ) = createBaseOneButtonDialog(ctx)
                .apply {
                    title(title)
                    message(messageRes)
                    positiveButton(btnText, click = { ds ->
                        onClick?.invoke(ds); ds.cancel()
                    })
                }.also { it.show() }

        /**
         * Unlike the resource overload, the button cancels the dialog first and runs onClick
         * afterwards.
         */
        fun showOneBtnDialog(
                ctx: Context,
                @StringRes title: Int = R.string.error,
                @StringRes btnText: Int = R.string.ok,
                message: String? = null,
                onClick: ((MaterialDialog) -> Unit)? = null
        ) = createBaseOneButtonDialog(ctx)
                .apply {
                    title(title)
                    message(text = message)
                    positiveButton(btnText, click = { ds ->
                        ds.cancel(); onClick?.invoke(ds)
                    })
                }.also { it.show() }


        /**
         * All strings are resolved from resources up front. With setCancelable(false), neither a
         * back press nor an outside touch closes the dialog, so only a button does.
         */
        fun showThreeButtonsDialog(
                ctx: Context,
                @StringRes titleRes: Int = R.string.warning,
                @StringRes messageRes: Int,
                @StringRes neutralButtonTextRes: Int = R.string.buttons_cancel,
                @StringRes negativeButtonTextRes: Int = R.string.buttons_retry,
                @StringRes positiveButtonTextRes: Int = R.string.buttons_okay,
                onNeutralButtonClick: (() -> Unit)? = null,
                onNegativeButtonClick: (() -> Unit)? = null,
                onPositiveButtonClick: (() -> Unit)? = null,
        ) {
            MaterialAlertDialogBuilder(ctx, R.style.Mezzo_MaterialAlertDialog)
                .setCancelable(false)
                .setTitle(ctx.getString(titleRes))
                .setMessage(ctx.getString(messageRes))
                .setNeutralButton(ctx.getString(neutralButtonTextRes)) { d, _ ->
                    d.dismiss()
                    // Each handler dismisses the dialog before calling its callback, so the
                    // callback runs with this dialog already gone.
                    onNeutralButtonClick?.invoke()
                }
                .setNegativeButton(ctx.getString(negativeButtonTextRes)) { d, _ ->
                    d.dismiss()
                    onNegativeButtonClick?.invoke()
                }
                .setPositiveButton(ctx.getString(positiveButtonTextRes)) { d, _ ->
                    d.dismiss()
                    onPositiveButtonClick?.invoke()
                }
                .show()
        }

        /**
         * A tap passes back the string at the tapped position, e.g. the second row of ["a", "b"]
         * yields "b". The one button uses the refresh label and runs onBtnClick. The cancelable
         * flag decides whether a back press or an outside touch may close the list.
         */
        fun showListDialog(
                ctx: Context,
                @StringRes titleRes: Int,
                items: List<String>,
                cancelable: Boolean = false,
                onItemSelected: (String) -> Unit,
                onBtnClick: () -> Unit = {},
        ) {
            MaterialAlertDialogBuilder(ctx, R.style.Mezzo_MaterialAlertDialog)
                .setCancelable(cancelable)
                .setTitle(ctx.getString(titleRes))
                .setItems(items.toTypedArray()) { _, position ->
                    onItemSelected(items[position])
                }
                .setPositiveButton(R.string.buttons_refresh) { _, _ ->
                    onBtnClick()
                }
                .show()
        }
    }
}
