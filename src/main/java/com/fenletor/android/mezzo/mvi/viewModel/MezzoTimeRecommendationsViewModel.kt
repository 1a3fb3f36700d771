/*
 * Holds the visibility of two time-recommendation tips in a state flow, starting both as visible
 * and adjusting them from app config. On creation it collects the config flow on the given
 * dispatcher. For each emission it finds the items coded "third_tip" and "fourth_tip" and has the
 * helper choose each tip's new state from that item's state and the tip's current state.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.MezzoTimeRecommendationsUiState
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MezzoTimeRecommendationsViewModel(
    backgroundDispatcher: CoroutineDispatcher,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
) : ViewModel() {

    /**
     * Both tips start VISIBLE, so they show until a config emission changes them.
     */
    private val _state =
        MutableStateFlow(
            MezzoTimeRecommendationsUiState(
                thirdTip = ViewState.VISIBLE,
                fourthTip = ViewState.VISIBLE,
            )
        )
    internal val state = _state.asStateFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // Collection lasts until viewModelScope is cancelled. firstOrNull means the first item
            // with a matching code wins, and an absent code passes null to selectState.
            getAppConfigUseCase.getAppConfigFlow()
                .collect { appConfig ->
                    _state.update { currentState ->
                        currentState.copy(
                            thirdTip = viewStateHelper.selectState(
                                appConfig.timeRecommendations.items.firstOrNull { it.code == "third_tip" }?.state,
                                currentState.thirdTip
                            ),
                            fourthTip = viewStateHelper.selectState(
                                appConfig.timeRecommendations.items.firstOrNull { it.code == "fourth_tip" }?.state,
                                currentState.fourthTip
                            ),
                        )
                    }
                }
        }
    }
}
