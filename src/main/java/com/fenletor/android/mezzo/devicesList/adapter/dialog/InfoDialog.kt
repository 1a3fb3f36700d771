/*
 * Base for device info dialogs: it holds a layout binding inflated lazily from the given context,
 * leaves showing a device state to subclasses, and checks permissions through the AccessPolitics
 * singleton.
 */
package com.fenletor.android.mezzo.devicesList.adapter.dialog

import android.content.Context
import android.view.LayoutInflater
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.databinding.MyDevicesDialogLayoutBinding
import com.fenletor.android.mezzo.devicesList.model.DeviceState

abstract class InfoDialog<State : DeviceState>(val context: Context) {

    /**
     * Inflated once, on first access, then reused by every later show.
     */
    val dialogBinding by lazy {
        MyDevicesDialogLayoutBinding.inflate(LayoutInflater.from(context))
    }

    abstract fun showDialog(item: State)

    protected fun checkPermission(permission: AccessPermission): Boolean =
        AccessPolitics.getInstance().checkAccessPermission(permission)
}
