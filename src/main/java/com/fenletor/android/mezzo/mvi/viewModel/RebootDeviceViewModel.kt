/*
 * Backs a device-reboot screen with one state flow for the dialog, countdown and four reboot
 * buttons, plus a channel of one-shot effects. An init collector rewrites the button states
 * whenever the app config emits. Each action runs in its own coroutine on the background
 * dispatcher. A reboot shows the dialog and calls the use case; on success it disconnects the
 * client and counts down while the dialog stays visible. It then reports any error, queues a
 * reconnect and hides the dialog.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.OpenConnectionResult
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.RebootDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.RebootDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.RebootDeviceUiState
import com.fenletor.android.mezzo.mvi.useCase.reboot.RebootUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import com.fenletor.mezzo_core.constants.program_options.PoResetRouter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class RebootDeviceViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val rebootRouterUseCase: RebootUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val clientProvider: ClientProvider,
    private val hubProvider: HubProvider,
) : ViewModel(), ILoggable {

    companion object {
        /**
         * Tick length of the countdown, so one loop pass equals one displayed second.
         */
        private const val INTERVAL_REBOOT_ROUTER_MILLISECONDS: Long = 1000L

        /**
         * Countdown length in seconds for any hub that is not a Ness Central variant, including
         * when no hub is known.
         */
        private const val DELAY_REBOOT_MEZZO_SECONDS: Int = 180

        /**
         * Shorter countdown used when the hub type reports Ness Central or its Gen2 variant.
         */
        private const val DELAY_REBOOT_NCENTRAL_SECONDS: Int = 90
    }

    /**
     * The device and network buttons start disabled and the Z-Wave and wireless buttons hidden,
     * until the first app-config emission replaces them.
     */
    private val _screenState = MutableStateFlow(
        RebootDeviceUiState(
            isRebootDialogShowing = false,
            restRebootTimerTime = 0,
            rebootDeviceButton = ItemState(
                title = UiText.StringResource(R.string.my_network_reboot_device),
                state = ViewState.DISABLED
            ),
            rebootNetworkButton = ItemState(
                title = UiText.StringResource(R.string.my_network_reboot_network),
                state = ViewState.DISABLED
            ),
            rebootZWaveButton = ItemState(
                title = UiText.StringResource(R.string.my_network_reboot_zwave),
                state = ViewState.INVISIBLE
            ),
            rebootTwrButton = ItemState(
                title = UiText.StringResource(R.string.my_network_reboot_wireless),
                state = ViewState.INVISIBLE
            )
        )
    )
    internal val screenState = _screenState.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: send in reboot suspends
     * until the UI collects the effect.
     */
    private val _effect = Channel<RebootDeviceEffect>()

    val effect: Flow<RebootDeviceEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // Collects for the ViewModel's lifetime, so every new config emission recomputes all
            // four buttons.
            getAppConfigUseCase.getAppConfigFlow().collect {
                val entity = it
                // Each button's current state is passed to the helper together with the reboot
                // items and a fixed key, so the helper can use it when building the new item.
                _screenState.update { currentState ->
                    currentState.copy(
                        rebootDeviceButton = viewStateHelper.createItemState(
                            entity.reboot.items,
                            "reboot_device",
                            currentState.rebootDeviceButton.state
                        ),
                        rebootNetworkButton = viewStateHelper.createItemState(
                            entity.reboot.items,
                            "reboot_network",
                            currentState.rebootNetworkButton.state
                        ),
                        rebootZWaveButton = viewStateHelper.createItemState(
                            entity.reboot.items,
                            "reboot_zwave",
                            currentState.rebootZWaveButton.state
                        ),
                        rebootTwrButton = viewStateHelper.createItemState(
                            entity.reboot.items,
                            "reboot_twr",
                            currentState.rebootTwrButton.state
                        ),
                    )
                }
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait on or cancel the action. Each reboot action
     * maps to one PoResetRouter value.
     */
    fun processAction(action: RebootDeviceAction): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                RebootDeviceAction.RebootHubAction -> reboot(PoResetRouter.MEZZO)
                RebootDeviceAction.RebootNetworkAction -> reboot(PoResetRouter.ROUTER)
                RebootDeviceAction.RebootWirelessAction -> reboot(PoResetRouter.TWR)
                RebootDeviceAction.RebootZWaveAction -> reboot(PoResetRouter.ZWAVE)
                RebootDeviceAction.DismissRebootDialogIfNecessary -> {
                    // Short-circuits, so connect() is only attempted when the client is not
                    // already online. If that attempt does not return ONLINE, the dialog stays
                    // open.
                    if (clientProvider.state == ConnectionState.ONLINE
                        || clientProvider.connect() == OpenConnectionResult.ONLINE) {
                        _screenState.update { it.copy(isRebootDialogShowing = false) }
                    }
                }
            }
        }
    }

    private fun getRebootDelay(): Int {
        // A missing hub or hub type yields false, which selects the 180-second delay.
        val ncCheck = hubProvider.hub?.type?.run {
            isNessCentralOrNessCentralGen2()
        } ?: false

        return if (ncCheck) DELAY_REBOOT_NCENTRAL_SECONDS else DELAY_REBOOT_MEZZO_SECONDS
    }

    private suspend fun reboot(rebootType: PoResetRouter) {
        // Setting this before the use case call keeps the countdown loop's check true unless a
        // dismiss action clears it.
        _screenState.update { it.copy(isRebootDialogShowing = true) }

        val result = rebootRouterUseCase.reboot(rebootType)
        if (result is Result.Success) {
            // Disconnects during the countdown. The reconnect below is queued on every path,
            // success or failure.
            ClientFacade.addCommand(
                ConnectionCommand.DISCONNECT
            )

            // Count down once per second while the reboot dialog is still shown
            repeat(getRebootDelay()) { second ->
                if (_screenState.value.isRebootDialogShowing) {
                    // Once the dialog is dismissed, the remaining iterations skip both the delay
                    // and the update, so the loop ends almost at once.
                    delay(INTERVAL_REBOOT_ROUTER_MILLISECONDS)

                    _screenState.update {
                        // Shows the seconds still left after this tick. With the 90-second delay,
                        // second 0 sets 89 and second 89 sets 0; no value is written before the
                        // first one-second wait.
                        it.copy(restRebootTimerTime = getRebootDelay() - second - 1)
                    }
                }
            }
        }
        // On failure, the error is logged and sent to the UI as a message, and this step suspends
        // until the effect is received.
        result.exceptionOrNull()?.let {
            log("Reboot ${rebootType.name} error", it)
            _effect.send(RebootDeviceEffect.ShowMessage(UiText.fromThrowable(it)))
        }

        ClientFacade.addCommand(
            ConnectionCommand.RECONNECT
        )

        // Hides the dialog even if the countdown ran to its end without being dismissed.
        _screenState.update { it.copy(isRebootDialogShowing = false) }
    }
}
