/*
 * Keeps the automation screen's four buttons (timers, geofences, rooms and groups) in a state flow
 * and rebuilds them from every app config that the use case emits. The state starts with all four
 * disabled. The init block collects the config flow on the injected dispatcher inside
 * viewModelScope, so collection stops when the view model is cleared. Each emission replaces all
 * four ItemStates in a single update, built by viewStateHelper from the config's automation items.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.AutomationUiState
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AutomationViewModel(
    getAppConfigUseCase: GetAppConfigUseCase,
    backgroundDispatcher: CoroutineDispatcher,
    private val viewStateHelper: AppConfigStateHelper
) : ViewModel() {

    /**
     * The titles come from string resources and every button starts DISABLED, so the screen shows
     * labelled, inactive buttons until the first config arrives, and they stay that way if the
     * flow never emits.
     */
    private val _screenState = MutableStateFlow(
        AutomationUiState(
            timersButton = ItemState(
                UiText.StringResource(R.string.timers_title),
                state = ViewState.DISABLED
            ),
            geofencesButton = ItemState(
                UiText.StringResource(R.string.settings_home_geofences),
                state = ViewState.DISABLED
            ),
            roomsButton = ItemState(
                UiText.StringResource(R.string.settings_home_rooms),
                state = ViewState.DISABLED
            ),
            groupsButton = ItemState(
                UiText.StringResource(R.string.settings_home_groups),
                state = ViewState.DISABLED
            ),
        )
    )
    /**
     * A read-only view for the UI; only the collector in init writes to the mutable flow.
     */
    internal val screenState: StateFlow<AutomationUiState> = _screenState.asStateFlow()

    init {
        // The dispatcher is injected and not hard-coded, so whoever builds the view model decides
        // where collection runs.
        viewModelScope.launch(backgroundDispatcher) {
            // collect suspends for as long as the config flow stays open, and each emitted config
            // produces one update. MutableStateFlow.update may rerun its lambda if the value
            // changed in the meantime. The lambda reads the previous buttons from it and not from
            // _screenState.value, so a rerun starts from the latest state.
            getAppConfigUseCase.getAppConfigFlow().collect { appConfig ->
                _screenState.update {
                    // Every button is rebuilt from the same item list, keyed by its lowercase
                    // title. Each button's previous state is passed in as default, so the
                    // helper can take the old value into account.
                    it.copy(
                        timersButton = viewStateHelper.createItemState(
                            items = appConfig.automation.items,
                            code = "timers",
                            default = it.timersButton.state
                        ),
                        geofencesButton = viewStateHelper.createItemState(
                            items = appConfig.automation.items,
                            code = "geofences",
                            default = it.geofencesButton.state
                        ),
                        roomsButton = viewStateHelper.createItemState(
                            items = appConfig.automation.items,
                            code = "rooms",
                            default = it.roomsButton.state
                        ),
                        groupsButton = viewStateHelper.createItemState(
                            items = appConfig.automation.items,
                            code = "groups",
                            default = it.groupsButton.state
                        ),
                    )
                }
            }
        }
    }
}
