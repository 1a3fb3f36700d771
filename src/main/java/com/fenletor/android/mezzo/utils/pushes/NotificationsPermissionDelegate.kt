/*
 * Asks for the post-notifications permission from a fragment and reports the outcome through
 * optional granted and denied callbacks. checkPermissions chooses the path: below API 33, or when
 * the permission is already granted, it reports granted at once. Otherwise it shows an explanatory
 * dialog first if the system advises a rationale, then runs the system request through
 * RxPermissions. The request subscription is handed to the delegated DisposableManager.
 */
package com.fenletor.android.mezzo.utils.pushes

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.apppermissions.isNotificationsPermissionGranted
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.permissions.RxPermissions
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class NotificationsPermissionDelegate(
    disposableManager: DisposableManager,
    private val onGrantedCallback: (() -> Unit)? = null,
    private val onDeniedCallback: (() -> Unit)? = null
) : ILoggable, DisposableManager by disposableManager {

    private val permission: String = Manifest.permission.POST_NOTIFICATIONS
    /**
     * Assigned on every checkPermissions call; startAndroidPermissionDialog reads it through
     * checkNotNull, so the request must not run before checkPermissions.
     */
    private var rxPermissions: RxPermissions? = null

    fun checkPermissions(fragment: Fragment) {
        // Created before the version branch so that both request paths can reuse it; each call
        // replaces the previous instance.
        rxPermissions = RxPermissions(fragment)
        // TIRAMISU is API 33; older releases have no runtime notification permission, so that case
        // is reported as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            log("Post notifications permission granted by default android less then Tiramisu")
            onGrantedCallback?.invoke()
        }
        //android Tiramisu
        else {
            if (isNotificationsPermissionGranted(fragment.requireContext())) {
                log("Post notifications permission granted android Tiramisu or higher")
                onGrantedCallback?.invoke()
            } else {
                // True when the system advises explaining the request, typically after an earlier
                // denial.
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    showPermissionRationale(fragment.requireContext())
                } else {
                    log("Post notifications shouldn't show request permission rationale")
                    startAndroidPermissionDialog()
                }
            }
        }
    }

    private fun showPermissionRationale(ctx: Context) {
        MaterialDialog(ctx).apply {
            // A stray tap outside cannot close the dialog without a button choice, and each button
            // leads to a callback.
            cancelOnTouchOutside(false)
            maxWidth(R.dimen.location_tip_dialog_width)
            customView(R.layout.dialog_notifications_permission_tip)
            positiveButton(R.string.permissions_button_turn_on) {
                startAndroidPermissionDialog()
            }
            negativeButton(R.string.permissions_button_no) {
                log("Post notifications permission denied android Tiramisu or above")
                onDeniedCallback?.invoke()
            }
        }.show()
    }

    private fun startAndroidPermissionDialog() {
        // autoSubscribe ties the subscription to the delegated DisposableManager; a false result
        // and an error both report denial.
        autoSubscribe(
            checkNotNull(rxPermissions).request(permission),
            onNext = {
                if (it) {
                    log("Post notifications permission granted android Tiramisu or above")
                    onGrantedCallback?.invoke()
                } else {
                    log("Post notifications permission denied android Tiramisu or above")
                    onDeniedCallback?.invoke()

                }
            },
            onError = {
                log("Can't check permissions", it)
                onDeniedCallback?.invoke()
            }
        )
    }
}
