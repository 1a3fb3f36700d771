/*
 * Keeps the pager state of the details screen, which is the selected tab, and changes it only
 * through actions. The state starts from the default ZWaveDetailsPagerState and is exposed only as
 * a read-only StateFlow.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsPagerAction
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsPagerState
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ZWaveDetailsMainViewModel : ViewModel() {

    private val _state = MutableStateFlow(ZWaveDetailsPagerState())

    val state: StateFlow<ZWaveDetailsPagerState> = _state.asStateFlow()

    /**
     * This when is used as an expression, so it must cover every action type, and a new action
     * type needs its own branch here.
     */
    fun processAction(action: ZWaveDetailsPagerAction) = when (action) {
        is ZWaveDetailsPagerAction.SelectTab -> selectTab(action.tab)
    }

    private fun selectTab(tab: ZWaveDetailsTab) {
        // update applies copy atomically, so concurrent changes are not lost and the other state
        // fields are kept.
        _state.update { it.copy(selectedTab = tab) }
    }

}
