/*
 * Shows a dialog for a Z-Wave device offering edit, colour and info actions, with the remove
 * button always hidden. Edit visibility is set from a permission once, when the dialog is first
 * built. Colour visibility is recomputed on each showDialog call from the item, hub activation and
 * a permission.
 */
package com.fenletor.android.mezzo.devicesList.adapter.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.ZWaveInfoActivity
import com.fenletor.android.mezzo.devicesList.model.ZWaveDeviceState
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ZWaveInfoDialog(
    context: Context,
    private val onEditClickListener: (deviceId: Long) -> Unit,
    private val onEditColourClickListener: (modelId: Long) -> Unit
) : InfoDialog<ZWaveDeviceState>(context), KoinComponent {

    private val hubProvider: HubProvider by inject()

    private val dialog by lazy {
        dialogBinding.apply {
            removeButton.isVisible = false
            // Checked only at lazy creation, so a later permission change does not reach this
            // instance.
            editButton.isVisible = checkPermission(AccessPermission.DEVICE_EDIT)
        }
        MaterialAlertDialogBuilder(context)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.create()
    }

    override fun showDialog(item: ZWaveDeviceState) {
        dialogBinding.apply {
            name.setText(item.name)
            // Example: a colour switch on a hub that is not activated keeps the button hidden even
            // with COLOR_OPTIONS granted.
            colourButton.isVisible =
                item.isColourSwitch && hubProvider.isHubActivated()
                        && checkPermission(AccessPermission.COLOR_OPTIONS)
            colourButton.setOnClickListener {
                dialog.dismiss()
                onEditColourClickListener.invoke(item.modelId)
            }
            // Handlers are reassigned each call so they act on the latest item; each one dismisses
            // the dialog before acting.
            editButton.setOnClickListener {
                dialog.dismiss()
                onEditClickListener.invoke(item.modelId)
            }
            infoButton.setOnClickListener {
                dialog.dismiss()
                context.startActivity(ZWaveInfoActivity.getIntent(context, item.modelId))
            }
        }
        dialog.show()
    }
}
