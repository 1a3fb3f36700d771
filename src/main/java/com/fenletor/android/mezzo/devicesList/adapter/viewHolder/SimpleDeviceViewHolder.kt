/*
 * Shows a device's name and icon and makes the icon open an info dialog chosen by the item's type:
 * Z-Wave states get ZWaveInfoDialog, TWR states get TwrInfoDialog, and other states get no click.
 * For TWR states, restrictWithAppConfig then loads the app config on the IO dispatcher and, on the
 * main dispatcher, may take the click away again. boundItem makes sure a late result cannot touch
 * a holder that has since been rebound.
 */
package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import android.util.Log
import com.fenletor.android.mezzo.databinding.MyDevicesSimpleDeviceLayoutBinding
import com.fenletor.android.mezzo.devicesList.adapter.dialog.TwrInfoDialog
import com.fenletor.android.mezzo.devicesList.adapter.dialog.ZWaveInfoDialog
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.TwrDeviceState
import com.fenletor.android.mezzo.devicesList.model.ZWaveDeviceState
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SimpleDeviceViewHolder(
    binding: MyDevicesSimpleDeviceLayoutBinding,
    onEditWirelessClickListener: (nodeId: Long) -> Unit,
    onEditZWaveClickListener: (nodeId: Long) -> Unit,
    onEditZWaveColourClickListener: (nodeId: Long) -> Unit,
) : BaseDeviceViewHolder<MyDevicesSimpleDeviceLayoutBinding>(binding), KoinComponent {
    val viewStateHelper: AppConfigStateHelper by inject()
    private val getAppConfigUseCase: GetAppConfigUseCase by inject()
    /**
     * Both dialogs are built once per holder from the root view's context and reused on every
     * bind; the edit callbacks go only to them.
     */
    private val zWaveDialog = ZWaveInfoDialog(binding.root.context, onEditZWaveClickListener,onEditZWaveColourClickListener)
    private val twrDialog = TwrInfoDialog(binding.root.context, onEditWirelessClickListener)
    /**
     * Item of the latest onBind; restrictWithAppConfig compares it by identity to drop results
     * meant for an earlier bind.
     */
    private var boundItem: DeviceState? = null

    override fun onBind(item: DeviceState) {
        boundItem = item
        binding.nameText.text = item.name
        binding.iconImage.setImageResource(item.icon)

        val clickable = when (item) {
            is ZWaveDeviceState -> {
                binding.iconImage.setOnClickListener {
                    zWaveDialog.showDialog(item)
                }
                true
            }
            is TwrDeviceState -> {
                binding.iconImage.setOnClickListener {
                    twrDialog.showDialog(item)
                }
                // Runs asynchronously, so any restriction lands after the icon has been made
                // clickable below; until then a TWR icon stays clickable.
                restrictWithAppConfig()
                true
            }
            else -> {
                // Cleared because a recycled holder may still carry a listener from an earlier
                // Z-Wave or TWR item.
                binding.iconImage.setOnClickListener(null)
                false
            }
        }

        binding.iconImage.isClickable = clickable
    }

    private fun restrictWithAppConfig() {
        // Captured before launching so the identity check later can tell whether the holder was
        // rebound while the config was loading.
        val requestedItem = boundItem
        CoroutineScope(Dispatchers.IO).launch {
            val result = getAppConfigUseCase.getConfig()
            when (result) {
                is Result.Success -> {
                    val config = result.result
                    launch(Dispatchers.Main) {
                        // Both flags pass INVISIBLE as the default, together with a state that is
                        // null whenever the config or any link of the devices.twr chain is null.
                        val isUpdateDeviceDialogVisible =
                            viewStateHelper.selectState(
                                config?.devices?.twr?.update?.state,
                                default = ViewState.INVISIBLE
                            )

                        val isInfoDeviceDialogVisible =
                            viewStateHelper.selectState(
                                config?.devices?.twr?.infoInDialog?.state,
                                default = ViewState.INVISIBLE
                            )

                        // The click is removed only when neither the update option nor the
                        // info-in-dialog option is VISIBLE; if either is VISIBLE the dialog stays
                        // reachable.
                        if (boundItem === requestedItem
                            && isUpdateDeviceDialogVisible != ViewState.VISIBLE
                            && isInfoDeviceDialogVisible != ViewState.VISIBLE
                        ) {
                            binding.let {
                                it.iconImage.setOnClickListener(null)
                                it.iconImage.isClickable = false
                            }
                        }
                    }
                }
                else -> Unit
            }

            // A failed load leaves the click enabled; its exception, if there is one, is only
            // logged.
            result.exceptionOrNull()?.let {
                Log.e("SimpleDeviceViewHolder", "Get AppConfig error", it)
            }
        }
    }
}
