/*
 * Holds everything the security tab shows at once: keypad visibility, unsealed devices, arm
 * status, loading, and separate view states for each section.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.evets.statusBar.EventState
import com.fenletor.android.mezzo.utils.UiArmStatus
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

/**
 * Being a data class, copy() changes one field and keeps the rest, so a presenter can update a
 * single section.
 */
data class SecurityTabState(
        val isKeypadVisible: Boolean,
        val isContainsUnsealedDevice: Boolean,
        val eventState: EventState,
        val armStatus: UiArmStatus,
        val isLoading: Boolean,
        val armDisarmViewState: ViewState,
        val eventsViewState: ItemState,
        val panicViewState: ItemState,
        val perimeterViewState: ItemState
)
