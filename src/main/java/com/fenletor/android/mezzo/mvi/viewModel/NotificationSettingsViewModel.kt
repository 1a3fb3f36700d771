/*
 * Manages the notification settings screen state and runs loading, refreshing and saving through
 * the use case on the background dispatcher. On creation it starts two coroutines: one collects
 * the settings stream into the screen state, and the other triggers a refresh from Sphere. Saving
 * calls useCase.updateNotificationSettings first and pushes to Sphere only on Success. Every
 * failure is logged and sent to the UI as a one-shot ShowError side effect.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.dto.NotificationSettingsDto
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingSideEffect
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingsScreenState
import com.fenletor.android.mezzo.mvi.useCase.NotificationsUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NotificationSettingsViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: NotificationsUseCase,
    private val hubProvider: HubProvider
) : ViewModel(), ILoggable {

    /**
     * Loading is off and every flag is false, so the screen shows all notifications disabled until
     * the first non-null value arrives from the collected stream.
     */
    private val _screenState = MutableStateFlow(
        NotificationSettingsScreenState(
            isLoading = false,
            settings = NotificationSettingsDto(
                armingEvents = false,
                pillsReminders = false,
                systemOutputsEvents = false,
                sceneActivationEvents = false,
                pirEventReports = false,
                zoneSealedUnsealedEvents = false,
                zoneAlarmsRestoresEvents = false,
                zoneTemperEvents = false,
                zoneOtherEvents = false,
                powerFailureEvents = false,
                batteryFailureEvents = false,
                reportFailureEvents = false,
                otherSystemEvents = false
            )
        )
    )

    val screenState: StateFlow<NotificationSettingsScreenState> = _screenState.asStateFlow()
    /**
     * A default Channel is rendezvous, so each send suspends until the UI receives it, and
     * receiveAsFlow delivers each effect to one collector only.
     */
    private val _sideEffect = Channel<NotificationSettingSideEffect>()
    val sideEffect: Flow<NotificationSettingSideEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {

            val notificationSettingsResult = useCase.fetchNotificationSettings()
            if (notificationSettingsResult is Result.Success) {
                // Collection runs for as long as the stream emits. A null emission is only logged
                // and keeps the previous settings.
                notificationSettingsResult.result
                    .collect { notificationSettings ->
                        notificationSettings?.let {
                            _screenState.update {
                                it.copy(
                                    settings = notificationSettings
                                )
                            }
                        } ?: log("Notification settings is missing in DB")
                    }
            }
            // This check runs only after the collection above returns. For a failed fetch, the
            // exception becomes an unknown_error side effect.
            notificationSettingsResult.exceptionOrNull()?.let { exception ->
                log("Got error while fetching notification settings", exception)
                _sideEffect.send(
                    NotificationSettingSideEffect.ShowError(
                        message = UiText.StringResource(R.string.unknown_error)
                    )
                )
            }
        }

        // A separate coroutine lets the refresh start without waiting for the collection in the
        // first one.
        viewModelScope.launch(backgroundDispatcher) {
            // update сloud settings to local
            refreshNotificationSettings()
        }
    }

    /**
     * Returns false when there is no hub or its type is null.
     */
    fun isNessCentral(): Boolean =
        hubProvider.getHub()?.type?.isNessCentralOrNessCentralGen2() ?: false

    /**
     * Each action gets its own coroutine, and the returned Job lets the caller join or cancel it.
     */
    fun dispatchAction(action: NotificationSettingsAction): Job = viewModelScope.launch(
        backgroundDispatcher
    ) {
        when (action) {
            is NotificationSettingsAction.SaveSettings -> {
                // isLoading covers both the local write and the Sphere push, because
                // updateNotificationSettings calls updateSettingsOnSphere before returning.
                _screenState.update { it.copy(isLoading = true) }
                updateNotificationSettings(action.settings)
                _screenState.update { it.copy(isLoading = false) }
            }

            NotificationSettingsAction.Refresh -> {
                refreshNotificationSettings()
            }
        }
    }

    /**
     * Only toggles isLoading and reports failures. The fetched value is not put into state here,
     * so new settings reach the screen only through the stream collected in init.
     */
    private suspend fun refreshNotificationSettings() {
        _screenState.update { it.copy(isLoading = true) }
        useCase.getNotificationSettingsFromSphere().exceptionOrNull()?.let { exception ->
            log("Failed to get notification settings", exception)
            _sideEffect.send(
                NotificationSettingSideEffect.ShowError(
                    message = UiText.StringResource(R.string.get_notification_settings_error)
                )
            )
        }
        // Runs after any error send, which suspends until the UI takes the effect, so loading
        // stays on until then.
        _screenState.update { it.copy(isLoading = false) }
    }

    private suspend fun updateNotificationSettings(
        notificationSettings: NotificationSettingsDto
    ) {
        val updateResult = useCase.updateNotificationSettings(notificationSettings)
        if (updateResult is Result.Success) {
            log("Notification settings were successfully updated in DB")
            // Reached only after a successful local write, so a failed write never touches Sphere.
            updateSettingsOnSphere(notificationSettings)
        }
        updateResult.exceptionOrNull()?.let { error ->
            log("Could not update notification settings in DB", error)
            _sideEffect.send(
                NotificationSettingSideEffect.ShowError(
                    message = UiText.StringResource(R.string.update_notification_settings_error)
                )
            )
        }
    }

    private suspend fun updateSettingsOnSphere(notificationSettings: NotificationSettingsDto) {
        // A failure here gets its own message, and the local write that already succeeded is not
        // rolled back.
        val updateResult = useCase.updateNotificationSettingsOnSphere(notificationSettings)
        if (updateResult is Result.Success) {
            log("Notification settings were successfully updated on Sphere")
        }
        updateResult.exceptionOrNull()?.let { error ->
            log("Could not update notification settings on Sphere", error)
            _sideEffect.send(
                NotificationSettingSideEffect.ShowError(
                    message = UiText.StringResource(R.string.сannot_update_notification)
                )
            )
        }
    }
}
