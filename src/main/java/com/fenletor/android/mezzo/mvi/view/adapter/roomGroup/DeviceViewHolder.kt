/*
 * Shows a device's name and icon, then reads the app config in the background to decide whether
 * the row gets a tap and a long-press listener. onBind clears both listeners first, so a recycled
 * row never keeps an earlier device's actions. A coroutine then fetches the config, and for
 * "add_device" and "delete_device" that viewStateHelper enables, it switches to Main to attach the
 * matching listener. boundModel is set on each bind and compared by identity on Main, so late
 * results from an earlier bind are dropped.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.roomGroup

import com.fenletor.android.mezzo.databinding.MyDevicesSimpleDeviceLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.view.adapter.common.RoomGroupCommonViewHolder
import com.fenletor.mezzo.sharedCore.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeviceViewHolder(
    private val binding: MyDevicesSimpleDeviceLayoutBinding,
    private val onLongClick: ((model: DeviceDto) -> Unit)?,
    private val onClick: ((model: DeviceDto) -> Unit)?,
    private val isGroup: () -> Boolean
) : RoomGroupCommonViewHolder(binding), KoinComponent {

    /**
     * Koin's inject() resolves this lazily on first use, which here happens inside the coroutine.
     */
    private val useCase: GetAppConfigUseCase by inject()
    private val viewStateHelper: AppConfigStateHelper by inject()
    private val backgroundDispatcher: CoroutineDispatcher by inject()

    // The model of the latest bind; coroutines from earlier binds leave the listeners alone.
    private var boundModel: DeviceDto? = null

    internal fun onBind(
        model: DeviceDto
    ) {
        binding.nameText.text = model.name
        binding.iconImage.setImageResource(model.icon.icon)
        // Set before the coroutine starts, so this bind's callbacks compare against this model.
        boundModel = model
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        // Click listeners are attached only when the app config enables the action
        CoroutineScope(backgroundDispatcher).launch {
            // Any non-success result ends the coroutine with both listeners still cleared.
            val data = when(val config=useCase.getConfig()){
                is Result.Success ->{
                    config.result
                }
                else ->return@launch
            }
            // "add_device" gates the tap listener and "delete_device" gates the long-press
            // listener, each checked with the current isGroup() value.
            if (viewStateHelper.isCallbackEnabled(data,"add_device",isGroup())) {
                onAddDiveClick(model)
            }
            if (viewStateHelper.isCallbackEnabled(data,"delete_device",isGroup())) {

                onDeleteDeviceClick(model)
            }

        }
    }

    private suspend fun onDeleteDeviceClick(item: DeviceDto) {
        // With no long-click callback, nothing is attached and no switch to Main happens.
        onLongClick?.let {
            withContext(Dispatchers.Main) {
                // For example, if a row is bound to A, then to B, and A's config result arrives
                // last, boundModel is B, so A's listener is skipped.
                if (boundModel !== item) return@withContext
                binding.root.setOnLongClickListener {
                    onLongClick.invoke(item)
                    // Returning true consumes the long press.
                    true
                }
            }

        }
    }

    private suspend fun onAddDiveClick(item: DeviceDto) {

        // With no click callback, nothing is attached and the row stays without a tap action.
        onClick?.let {
            withContext(Dispatchers.Main) {
                if (boundModel !== item) return@withContext
                binding.root.setOnClickListener {
                    onClick.invoke(item)
                }
            }

        }
    }

}
