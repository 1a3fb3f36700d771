/*
 * Backs the application settings screen: it holds one state object describing each settings button
 * and a one-shot stream of dialog and message effects. Two coroutines started at construction
 * write into the same state: one fills the sync button's message with the hub's last sync time,
 * and the other sets each button's visibility and enablement from the app configuration. The
 * screen sends actions through processAction, and the only action clears the app cache, bracketing
 * the work with progress-dialog effects.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.configuration.IConfigurationProvider
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsEffect
import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsUiState
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.cleanup.ICleanUpManager
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both flows are collected on backgroundDispatcher in viewModelScope, so they stop when the view
 * model is cleared.
 */
class ApplicationSettingsViewModel(
    getAppConfigUseCase: GetAppConfigUseCase,
    hubProvider: HubProvider,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val viewStateHelper: AppConfigStateHelper,
    private val cleanUpManager: ICleanUpManager,
    private val configurationProvider: IConfigurationProvider
) : ViewModel(), ILoggable {

    /**
     * Every button starts disabled or invisible, and the sync message starts as the not-available
     * string. They stay that way until a config or hub emission replaces them, so the screen never
     * offers an action before the config allows it.
     */
    private val _screenState = MutableStateFlow(
        ApplicationSettingsUiState(
            syncAllButton = ItemViewState(
                title = UiText.StringResource(R.string.settings_mezzo_sync_title),
                message = UiText.StringResource(R.string.na),
                state = ViewState.DISABLED
            ),
            notificationSettingsButton = ItemState(
                title = UiText.StringResource(R.string.settings_home_notifications),
                state = ViewState.DISABLED
            ),
            alertContactsButton = ItemState(
                title = UiText.StringResource(R.string.new_titles_alert_contacts),
                state = ViewState.INVISIBLE
            ),
            trustedSsidsButton = ItemState(
                title = UiText.StringResource(R.string.my_network_trusted_wifi),
                state = ViewState.DISABLED
            ),
            remindersButton = ItemState(
                title = UiText.StringResource(R.string.settings_home_reminders),
                state = ViewState.INVISIBLE
            ),
            dataCleansingButton = ItemState(
                title = UiText.StringResource(R.string.settings_home_data_cleansing),
                state = ViewState.DISABLED
            ),
            cameraSettingsButton = ItemState(
                title = UiText.StringResource(R.string.settings_home_camera_app),
                state = ViewState.INVISIBLE
            )
        )
    )

    internal val screenState = _screenState.asStateFlow()

    /**
     * The channel has default rendezvous capacity, so send suspends until the screen is collecting
     * effects. receiveAsFlow hands each effect to only one collector, so a dialog or message is
     * not replayed after it is consumed.
     */
    private val _effect = Channel<ApplicationSettingsEffect>()
    internal val effect = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // An empty Optional, or a hub with a null lastSyncTimeInMillis, leaves the current
            // message untouched.
            hubProvider.hubFlow.collect { optionalHub ->
                if (optionalHub.isPresent) {
                    optionalHub.get().lastSyncTimeInMillis?.let { millis ->
                        val date = Date(millis)
                        // The formatter is built anew for each emission, so no formatter instance
                        // is shared across emissions. Locale.US keeps the AM/PM marker in English,
                        // and hh gives a 12-hour clock that the marker completes.
                        val formatter = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US)

                        with(formatter) {
                            // The time is rendered in whatever default zone the device has when
                            // each emission arrives.
                            timeZone = TimeZone.getDefault()

                            val formattedDate = format(date)
                            val uiText = UiText.DynamicString(formattedDate)
                            // Only the message field is replaced. The config collector sets this
                            // button's state, and update retries on concurrent changes, so neither
                            // coroutine discards the other's fields.
                            _screenState.update { currentState ->
                                currentState.copy(
                                    syncAllButton = currentState.syncAllButton.copy(
                                        message = uiText
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        viewModelScope.launch(backgroundDispatcher) {
            // Each config emission recomputes all seven buttons from the current state, which
            // serves as the fallback for codes the config does not mention.
            getAppConfigUseCase.getAppConfigFlow().collect { appConfigEntity ->
                _screenState.update {
                    // The current message is passed through so that a sync time already written by
                    // the hub collector survives a config emission.
                    val syncAllButton = viewStateHelper.createItemViewState(
                        items = appConfigEntity.application.items,
                        code = "sync_all",
                        message = it.syncAllButton.message,
                        default = it.syncAllButton.state
                    )

                    val notificationButton = viewStateHelper.createItemState(
                        items = appConfigEntity.application.items,
                        code = "notification_settings",
                        default = it.notificationSettingsButton.state
                    )

                    // The contacts flag from the GUI configuration overrides the app config. When
                    // it is off, the button is forced invisible no matter what the alert_contacts
                    // item says.
                    val alertContactsButton = if (configurationProvider.guiConfiguration.isContactsEnabled) {
                        viewStateHelper.createItemState(
                            items = appConfigEntity.application.items,
                            code = "alert_contacts",
                            default = it.alertContactsButton.state
                        )
                    } else {
                        it.alertContactsButton.copy(state = ViewState.INVISIBLE)
                    }

                    val trustedSsidsButton = viewStateHelper.createItemState(
                        items = appConfigEntity.application.items,
                        code = "trusted_ssids",
                        default = it.trustedSsidsButton.state
                    )

                    val remindersButton = viewStateHelper.createItemState(
                        items = appConfigEntity.application.items,
                        code = "reminders",
                        default = it.remindersButton.state
                    )

                    val dataCleansingButton = viewStateHelper.createItemState(
                        items = appConfigEntity.application.items,
                        code = "data_cleansing",
                        default = it.dataCleansingButton.state
                    )

                    val cameraSettingsButton = viewStateHelper.createItemState(
                        items = appConfigEntity.application.items,
                        code = "camera_app_settings",
                        default = it.cameraSettingsButton.state
                    )

                    it.copy(
                        syncAllButton = syncAllButton,
                        notificationSettingsButton = notificationButton,
                        alertContactsButton = alertContactsButton,
                        trustedSsidsButton = trustedSsidsButton,
                        remindersButton = remindersButton,
                        dataCleansingButton = dataCleansingButton,
                        cameraSettingsButton = cameraSettingsButton
                    )
                }
            }
        }
    }

    /**
     * Each action runs in its own coroutine, so two quick CleanAppCache actions can run at the
     * same time.
     */
    fun processAction(action: ApplicationSettingsAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                ApplicationSettingsAction.CleanAppCache -> cleanAppCache()
            }
        }
    }

    /**
     * The effects follow a fixed order: show the progress dialog, wait one second, run the
     * cleanup, then dismiss the dialog exactly once on either outcome. A failure is followed by a
     * message.
     */
    private suspend fun cleanAppCache() {
        // Show progress dialog
        _effect.send(ApplicationSettingsEffect.ShowProgressDialog)

        // Wait time
        delay(1.seconds)

        // Clean data; cancellation is passed through
        val result = try {
            // Any throwable from the cleanup becomes a Failure value, so a cleanup error reaches
            // the user as a message instead of crashing the coroutine.
            cleanUpManager.cleanAppCache()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                // Cancellation is rethrown so the coroutine still ends when viewModelScope is
                // cancelled. Without this, cancellation would be treated as a cleanup error and
                // effects would be sent after clearing.
                throw e
            }
            Result.Failure(e)
        }

        // A successful cleanup dismisses the dialog here. The failure path dismisses it further
        // down, after logging.
        if (result is Result.Success) {
            _effect.send(ApplicationSettingsEffect.DismissProgressDialog)
        }

        // When the result carries no exception, the method ends here, so a success never logs or
        // shows a message.
        val error = result.exceptionOrNull() ?: return
        log("Clean App cache error", error)

        // The dialog is dismissed before the message is sent, so the message is not shown
        // underneath an open progress dialog.
        _effect.send(ApplicationSettingsEffect.DismissProgressDialog)

        // The error is turned into display text, with the generic unknown-error string resource
        // passed along with it.
        val uiText = UiText.fromThrowable(error, R.string.unknown_error_2)
        _effect.send(ApplicationSettingsEffect.ShowMessage(uiText))
    }
}
