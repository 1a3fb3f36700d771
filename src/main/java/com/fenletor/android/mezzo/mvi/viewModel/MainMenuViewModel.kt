/*
 * Builds the main menu screen state and keeps it current from three separate flows. One
 * MutableStateFlow starts with placeholder user, role and hub text and a default visibility for
 * each menu item. The init block starts three coroutines on the given dispatcher, one each for the
 * hub, the user and the app config. Each coroutine merges only its own fields through update and
 * copy, so all three can write to the same state without erasing each other's fields. The UI reads
 * the read-only screenState, and collection stops when viewModelScope is cancelled as the
 * ViewModel is cleared.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The dispatcher is a plain constructor parameter, not a property; it is used only by the three
 * launches in init.
 */
class MainMenuViewModel(
    backgroundDispatcher: CoroutineDispatcher,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val hubProvider: HubProvider,
    private val userProvider: UserProvider,
) : ViewModel() {
    /**
     * These values show until a flow emits. Each item's state here is also what the first config
     * emission passes to createItemState as that item's current state.
     */
    private val _screenState = MutableStateFlow(
        MainMenuUiState(
            userName = "User",
            userRole = "No role",
            hubName = "No device",
            userAvatarUrl = null,
            home = ItemState(UiText.StringResource(R.string.settings_home_my_home), ViewState.VISIBLE),
            devices = ItemState(UiText.StringResource(R.string.settings_home_mezzo_list), ViewState.VISIBLE),
            users = ItemState(UiText.StringResource(R.string.settings_home_users), ViewState.DISABLED),
            application = ItemState(UiText.StringResource(R.string.settings_home_app), ViewState.VISIBLE),
            automation = ItemState(UiText.StringResource(R.string.settings_home_automation), ViewState.DISABLED),
            hardware = ItemState(UiText.StringResource(R.string.settings_home_hardware), ViewState.DISABLED),
            security = ItemState(UiText.StringResource(R.string.settings_home_security_rules), ViewState.DISABLED),
            zWave = ItemState(UiText.StringResource(R.string.settings_home_zwave), ViewState.INVISIBLE),
            about = ItemState(UiText.StringResource(R.string.settings_home_about), ViewState.DISABLED),
            aboutApp = ItemState(UiText.StringResource(R.string.settings_home_about_app), ViewState.VISIBLE),
            help = ItemState(UiText.StringResource(R.string.settings_home_help), ViewState.VISIBLE),
            cloudLogOut = ItemState(UiText.StringResource(R.string.settings_home_cloud), ViewState.VISIBLE),
        )
    )

    /**
     * Exposed without the mutable type, so only the coroutines in this class can change the state.
     */
    internal val screenState: StateFlow<MainMenuUiState> = _screenState.asStateFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // An empty Optional is ignored, so hubName keeps its last value, or "No device",
            // rather than being reset.
            hubProvider.hubFlow.collect { optionalMezzo ->
                if (optionalMezzo.isPresent) {
                    // update reruns the lambda if another collector changed the state at the same
                    // moment, so copying only hubName never loses a concurrent user or menu
                    // change.
                    _screenState.update { oldState ->
                        oldState.copy(
                            hubName = optionalMezzo.get().name,
                        )
                    }
                }
            }
        }
        viewModelScope.launch(backgroundDispatcher) {
            // As with the hub, an absent user leaves the previous name, role and avatar in place.
            userProvider.userFlow.collect { optionalUser ->
                if (optionalUser.isPresent) {
                    // A null userType, or a null at any step of the conversion, falls back to "No
                    // role", which matches the initial placeholder.
                    _screenState.update { oldState ->
                        oldState.copy(
                            userName = optionalUser.strongValue.preferredName,
                            userRole = optionalUser.strongValue.userType?.toNewUserType()?.parseToString() ?: "No role",
                            userAvatarUrl = optionalUser.strongValue.avatar
                        )
                    }
                }
            }
        }
        viewModelScope.launch(backgroundDispatcher) {
            // Each config emission recomputes all twelve items. Every item is looked up in
            // config.menu.newItems by its own key string, such as "zwave" for zWave and "log_out"
            // for cloudLogOut, together with its current state from oldState.
            getAppConfigUseCase.getAppConfigFlow().collect { config ->
                _screenState.update { oldState ->
                    oldState.copy(
                        home = viewStateHelper.createItemState(config.menu.newItems, "home", oldState.home.state),
                        devices = viewStateHelper.createItemState(config.menu.newItems, "device_list", oldState.devices.state),
                        users = viewStateHelper.createItemState(config.menu.newItems, "users", oldState.users.state),
                        application = viewStateHelper.createItemState(config.menu.newItems, "application", oldState.application.state),
                        automation = viewStateHelper.createItemState(config.menu.newItems, "automation", oldState.automation.state),
                        hardware = viewStateHelper.createItemState(config.menu.newItems, "hardware", oldState.hardware.state),
                        security = viewStateHelper.createItemState(config.menu.newItems, "security", oldState.security.state),
                        zWave = viewStateHelper.createItemState(config.menu.newItems, "zwave", oldState.zWave.state),
                        about = viewStateHelper.createItemState(config.menu.newItems, "about", oldState.about.state),
                        aboutApp = viewStateHelper.createItemState(config.menu.newItems, "about_app", oldState.aboutApp.state),
                        help = viewStateHelper.createItemState(config.menu.newItems, "help", oldState.help.state),
                        cloudLogOut = viewStateHelper.createItemState(config.menu.newItems, "log_out", oldState.cloudLogOut.state),
                    )
                }
            }
        }
    }
}
