/*
 * Builds the home screen's button and panel states from the app configuration and exposes them as
 * a read-only StateFlow. The state starts with every button and panel disabled. An init block then
 * collects the configuration flow on the injected background dispatcher and rewrites all eight
 * fields in one update for each emission. Each field is resolved through the config-state helper,
 * with the current value passed in as the fallback. Demo users get fixed energy and health states
 * instead.
 */
package com.fenletor.android.mezzo.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HomeScreenViewModel(
    backgroundDispatcher: CoroutineDispatcher,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val userProvider: UserProvider,
): ViewModel(), ILoggable {

    /**
     * Value shown until the first config arrives: every button has its string-resource label and
     * is DISABLED, and both panels are DISABLED.
     */
    private val _screenState : MutableStateFlow<HomeScreenUiState> = MutableStateFlow(
        HomeScreenUiState(
            securityButton = ItemState(UiText.StringResource(R.string.btn_security), ViewState.DISABLED),
            devicesButton = ItemState(UiText.StringResource(R.string.btn_automation),ViewState.DISABLED),
            scenesButton = ItemState(UiText.StringResource(R.string.btn_scenes), ViewState.DISABLED),
            camerasButton = ItemState(UiText.StringResource(R.string.btn_cam),ViewState.DISABLED),
            energyButton = ItemState(UiText.StringResource(R.string.btn_energy),ViewState.DISABLED),
            healthButton = ItemState(UiText.StringResource(R.string.btn_health),ViewState.DISABLED),
            eventsPanel = ViewState.DISABLED,
            armDisarmPanel = ViewState.DISABLED
        )
    )
    internal val screenState: StateFlow<HomeScreenUiState> = _screenState.asStateFlow()

    init {
        // Launched in viewModelScope, so collection ends when the ViewModel is cleared, and it
        // runs on the background dispatcher rather than the caller's thread.
        viewModelScope.launch(backgroundDispatcher) {
            // For each config emitted, update applies one copy of the current state and reruns the
            // lambda if another writer changed the value in between. Buttons are matched by code
            // in appConfig.home.items, with the current state as the default. On the first
            // emission that default is DISABLED; later it is whatever the prior emission produced.
            // For a demo user, energy is forced to DISABLED and health to VISIBLE whatever the
            // config says, and both keep their labels. Panels take the state of the first item
            // with a matching code, or null when none matches.
            getAppConfigUseCase.getAppConfigFlow().collect { appConfig ->

                _screenState.update { screenState ->
                    screenState.copy(
                        securityButton = viewStateHelper.createItemState(
                            items = appConfig.home.items,
                            code = "security",
                            default = screenState.securityButton.state
                        ),
                        devicesButton = viewStateHelper.createItemState(
                            items = appConfig.home.items,
                            code = "devices",
                            default = screenState.devicesButton.state
                        ),
                        scenesButton = viewStateHelper.createItemState(
                            items = appConfig.home.items,
                            code = "scenes",
                            default = screenState.scenesButton.state
                        ),
                        camerasButton = viewStateHelper.createItemState(
                            items = appConfig.home.items,
                            code = "cameras",
                            default = screenState.camerasButton.state
                        ),
                        energyButton = if(userProvider.isDemoUser()){screenState.energyButton.copy(state = ViewState.DISABLED)} else viewStateHelper.createItemState(
                            items = appConfig.home.items,
                            code = "energy",
                            default = screenState.energyButton.state
                        ),
                        healthButton = if(userProvider.isDemoUser()){screenState.healthButton.copy(state = ViewState.VISIBLE)} else viewStateHelper.createItemState(
                            items = appConfig.home.items,
                            code = "health",
                            default = screenState.healthButton.state
                        ),
                        eventsPanel = viewStateHelper.selectState(
                            appConfig.home.items.firstOrNull { it.code == "events_panel" }?.state,
                            screenState.eventsPanel
                        ),

                        armDisarmPanel = viewStateHelper.selectState(
                            appConfig.home.items.firstOrNull { it.code == "arm_disarm_panel" }?.state,
                            screenState.armDisarmPanel
                        )
                    )
                }
            }
        }
    }

}
