/*
 * Binds one room or group row and decides, off the main thread, whether to offer a long click.
 * onBind fills the title and subtitle and shows an add or remove icon depending on deviceName. It
 * then clears the long click and starts a coroutine that reads the app config. The long-click
 * listener is attached back on the main thread, and only when the config result is a success and
 * both the edit and delete callbacks are enabled. A per-holder bind counter drops results that
 * arrive after the holder was rebound.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.editDevice

import android.view.View
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ItemRoomGroupInDeviceBinding
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.dto.editDevice.RoomGroupInDeviceDto
import com.fenletor.android.mezzo.mvi.view.adapter.common.RoomGroupCommonViewHolder
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoomGroupViewHolder(
    private val binding: ItemRoomGroupInDeviceBinding,
    private val onAddClick: (Long) -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onLongClick: (Long) -> Unit,
    private val isGroup: () -> Boolean
) : RoomGroupCommonViewHolder(binding), KoinComponent {

    private val useCase: GetAppConfigUseCase by inject()
    private val viewStateHelper: AppConfigStateHelper by inject()
    private val backgroundDispatcher: CoroutineDispatcher by inject()
    /**
     * Counts binds. Each coroutine captures the value at its bind, and a result is compared
     * against the current count on the main thread so that a stale result is ignored.
     */
    private var bindGeneration = 0

    internal fun onBind(item: RoomGroupInDeviceDto) {
        with(binding) {
            item.deviceName?.let { itemSubtitle.text = it }
            // Visibility depends only on whether deviceName is null, while the icon choice below
            // also treats a blank name as no device.
            binding.itemSubtitle.visibility =
                if (item.deviceName != null) View.VISIBLE else View.GONE
            itemTitle.setText(item.name)
            // With a missing or blank deviceName, the row offers add with the item id; otherwise
            // it offers remove, which passes no id.
            if (item.deviceName.isNullOrBlank()) {
                icon.setImageResource(R.drawable.ic_plus)
                icon.setOnClickListener {
                    onAddClick(item.id)
                }
            } else {
                icon.setImageResource(R.drawable.ic_device_dialog_remove)
                icon.setOnClickListener {
                    onRemoveClick()
                }
            }
            bindGeneration++
            val generation = bindGeneration
            binding.root.setOnLongClickListener(null)
            binding.root.isLongClickable = false
            // The config is fetched again on every bind. The long-click listener is cleared
            // first, so a failed result leaves long click off.
            CoroutineScope(backgroundDispatcher).launch {
                val accountResource = useCase.getConfig()
                if (accountResource is Result.Success) {
                    val account = accountResource.result
                    // Groups and single devices use the same callback keys
                    val editType = if (isGroup()) "edit" else "edit"
                    val deleteType = if (isGroup()) "delete" else "delete"
                    // Long click needs both checks to be true, and isGroup is called again at each
                    // use.
                    if (viewStateHelper.isCallbackEnabled(
                            config = account,
                            code = editType,
                            isGroup = isGroup()
                        ) &&
                        viewStateHelper.isCallbackEnabled(
                            config = account,
                            code = deleteType,
                            isGroup = isGroup()
                        )
                    ) {
                        withContext(Dispatchers.Main) {
                            // For example, binding item A sets generation 1 and rebinding to item
                            // B sets it to 2, so A's late result still carries 1 and is skipped.
                            if (generation == bindGeneration) {
                                binding.root.setOnLongClickListener {
                                    onLongClick(item.id)
                                    true
                                }
                            }
                        }
                    }
                }
            }


        }
    }
}
