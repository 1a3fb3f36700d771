/*
 * Shows a room or group row: the title and tap listener are set at once, while long click is
 * granted only after an asynchronous config lookup. onBind clears any old long-click listener,
 * then launches a coroutine on the injected dispatcher. The coroutine fetches the config and, if
 * the lookup succeeds and both permission checks pass, switches to the main thread. There it
 * attaches the long-click listener, but only if the holder is still bound to the same item. The
 * use case, state helper and dispatcher come from Koin.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.roomGroup

import com.fenletor.android.mezzo.databinding.ItemRoomGroupBinding
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.dto.RoomGroupDto
import com.fenletor.android.mezzo.mvi.view.adapter.common.RoomGroupCommonViewHolder
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoomGroupViewHolder(private val binding: ItemRoomGroupBinding,
                          private val onClick: (id: Long, name: String) -> Unit,
                          private val onLongClick: (id: Long, name: String) -> Unit,
                          private val isGroup: () -> Boolean)
    : RoomGroupCommonViewHolder(binding), KoinComponent {

    /**
     * Koin's inject is lazy, so these three resolve on first use; the use case and helper are
     * first used inside the coroutine.
     */
    private val useCase: GetAppConfigUseCase by inject()
    private val viewStateHelper: AppConfigStateHelper by inject()
    private val backgroundDispatcher: CoroutineDispatcher by inject()

    // The item of the latest bind; coroutines from earlier binds leave the listener alone.
    private var boundItem: RoomGroupDto? = null

    internal fun onBind(item: RoomGroupDto) {
        binding.itemTitle.text = item.name
        binding.root.setOnClickListener { onClick.invoke(item.id, item.name) }
        boundItem = item
        // Clearing first means a recycled holder never keeps the previous item's long-click while
        // the check runs. A failed lookup or a denied permission leaves the row without long
        // click.
        binding.root.setOnLongClickListener(null)
        // Each bind starts its own coroutine and earlier ones are not cancelled, which is why the
        // boundItem check below is needed.
        CoroutineScope(backgroundDispatcher).launch {
            val configResult = useCase.getConfig()
            if (configResult is Result.Success) {
                // The cast expects the success payload to be an AccountEntity; any other type
                // throws here.
                val config = configResult.result as AccountEntity
                // isGroup is queried and its value takes part in the permission check
                val group = isGroup.invoke()
                // Long click needs both "edit" and "delete" to be enabled; the same group flag
                // is passed to each check.
                if (viewStateHelper.isCallbackEnabled(config, "edit", group) &&
                    viewStateHelper.isCallbackEnabled(config, "delete", group)) {
                    // The listener is attached on the main thread because views must be changed
                    // there.
                    withContext(Dispatchers.Main) {
                        // This is an identity check. If the holder binds A and then B before A's
                        // lookup returns, A's coroutine finds B bound and exits.
                        if (boundItem !== item) return@withContext
                        binding.root.setOnLongClickListener {
                            onLongClick.invoke(item.id, item.name)
                            true
                        }
                    }
                }
            }
        }
    }
}
