/*
 * Tracks two account-blocking push notifications as boolean flags in shared preferences and shows
 * the matching warning dialogs. When a push arrives, the public setters can update the stored
 * user's email and then set the flag. If the app is in the foreground, they also send a broadcast
 * limited to this app's package so an active screen can react; otherwise the flag waits for a
 * screen to check it. Pressing a dialog button clears the flag, so each push raises the alert
 * once.
 */
package com.fenletor.android.mezzo.useCases

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.MezzoApplication
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.databinding.DialogAccountBlockedCustomButtonsLayoutBinding
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.parseFromHtml

object AccountActivationAlertHelper : ILoggable {
    /**
     * Broadcast actions, sent only when a flag is set to true while the app is in the foreground.
     */
    const val ACTION_ACCOUNT_BLOCKED = "ACTION_ACCOUNT_BLOCKED"
    const val ACTION_SEVEN_DAYS_TO_BLOCK = "ACTION_SEVEN_DAYS_TO_BLOCK"

    private const val ACCOUNT_BLOCKED = "PrefKey.ACCOUNT_BLOCKED"
    fun isPushAccountBlockedReceived() = preferences.getBoolean(ACCOUNT_BLOCKED, false)
    /**
     * apply writes to disk asynchronously, but the in-memory preferences hold the new value at
     * once, so isPushAccountBlockedReceived sees it immediately.
     */
    private fun setPushAccountBlockedReceived(value: Boolean) {
        val e = preferences.edit()
        e.putBoolean(ACCOUNT_BLOCKED, value)
        e.apply()

        // Only setting the flag broadcasts. Clearing it from a dialog button sends nothing, and in
        // the background the flag simply waits to be read.
        if (value && !MezzoApplication.instance.isBackground()) {
            appContext.sendBroadcast(Intent(ACTION_ACCOUNT_BLOCKED).setPackage(appContext.packageName))
        }
    }

    private const val SEVEN_DAYS_TO_BLOCK = "PrefKey.SEVEN_DAYS_TO_BLOCK"
    fun isPushSevenDaysToBlockReceived() = preferences.getBoolean(SEVEN_DAYS_TO_BLOCK, false)
    private fun setPushSevenDaysToBlockReceived(value: Boolean) {
        val e = preferences.edit()
        e.putBoolean(SEVEN_DAYS_TO_BLOCK, value)
        e.apply()

        if (value && !MezzoApplication.instance.isBackground()) {
            appContext.sendBroadcast(Intent(ACTION_SEVEN_DAYS_TO_BLOCK).setPackage(appContext.packageName))
        }
    }

    /**
     * A null email leaves the stored user untouched. The flag is set either way, even when no user
     * is stored.
     */
    fun setPushSevenDaysToBlockReceived(currentUserEmail: String?) {
        currentUserEmail?.let {
            HubManager.getSphereUser()?.run {
                email = currentUserEmail
                updateDb()
            }
        }
        setPushSevenDaysToBlockReceived(true)
    }

    fun setPushAccountBlockedReceived(currentUserEmail: String?) {
        currentUserEmail?.let {
            HubManager.getSphereUser()?.run {
                email = currentUserEmail
                updateDb()
            }
        }
        setPushAccountBlockedReceived(true)
    }

    /**
     * The dialog cannot be cancelled, so the flag is cleared only through the OK button. When no
     * user is stored, the message falls back to the literal text "your email".
     */
    fun showDialogSevenDaysToBlock(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.Mezzo_MaterialAlertDialog)
            .setCancelable(false)
            .setTitle(R.string.warning)
            .setMessage(
                parseFromHtml(
                    context.getString(
                        R.string.errors_blocked_7_days,
                        HubManager.getSphereUser()?.email ?: "your email"
                    )
                )
            )
            .setPositiveButton(R.string.ok) { di, _ ->
                setPushSevenDaysToBlockReceived(false)
                di.dismiss()
            }
            .show()
    }

    /**
     * The layout brings its own buttons, so dialog is declared first and assigned by show; the
     * listeners read it only on click, when it is already set. The callback gets true for the
     * email button and false for OK.
     */
    fun showDialogAccountBlocked(context: Context, doOnAccountBlockedCallback: (emailMyselfWitchLink: Boolean) -> Unit) {
        val bindingCustomButtonsDialogView = DialogAccountBlockedCustomButtonsLayoutBinding.inflate(LayoutInflater.from(context))
        var dialog: AlertDialog? = null

        bindingCustomButtonsDialogView.sentEmailButton.setOnClickListener {
            // The flag is cleared before the callback runs, so isPushAccountBlockedReceived
            // already reads false inside the callback.
            setPushAccountBlockedReceived(false)
            dialog?.dismiss()
            doOnAccountBlockedCallback.invoke(true)
        }

        bindingCustomButtonsDialogView.okButton.setOnClickListener {
            setPushAccountBlockedReceived(false)
            dialog?.dismiss()
            doOnAccountBlockedCallback.invoke(false)
        }

        dialog = MaterialAlertDialogBuilder(context, R.style.Mezzo_MaterialAlertDialog)
            .setCancelable(false)
            .setTitle(R.string.warning)
            .setMessage(
                parseFromHtml(
                    context.getString(
                        R.string.errors_user_blocked,
                        HubManager.getSphereUser()?.email ?: "your email"
                    )
                )
            )
            .setView(bindingCustomButtonsDialogView.root)
            .show()
    }
}
