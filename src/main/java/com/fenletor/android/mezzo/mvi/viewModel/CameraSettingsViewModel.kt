/*
 * Holds the camera-app picker screen state and turns user actions into state changes and save
 * calls. On creation it launches two coroutines: one collects the use case's app list into
 * screenState, and the other refreshes the list once and sends an error side effect if that fails.
 * processAction runs each action in its own coroutine on the background dispatcher. Selecting an
 * app marks only items with that id as selected and compares the pick with previousSelectedAppId,
 * which the collector keeps up to date. Saving sends the selected id and reports any failure
 * through the sideEffect channel.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.CameraAppDto
import com.fenletor.android.mezzo.mvi.mvi.CameraSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.CameraSettingsSideEffect
import com.fenletor.android.mezzo.mvi.mvi.CameraSettingsUiState
import com.fenletor.android.mezzo.mvi.useCase.CameraAppSettingsUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CameraSettingsViewModel(
    private val useCase: CameraAppSettingsUseCase,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel(), ILoggable {

    /**
     * Null until a non-empty list with a selected item arrives; while null, any pick enables the
     * button.
     */
    private var previousSelectedAppId: Int? = null

    private val _screenState: MutableStateFlow<CameraSettingsUiState> =
        MutableStateFlow(CameraSettingsUiState(emptyList(), false, false, false))

    val screenState: StateFlow<CameraSettingsUiState> = _screenState.asStateFlow()

    /**
     * With the default rendezvous capacity, send suspends until the UI collects, so the sending
     * coroutine waits while nobody is listening.
     */
    private val _sideEffect: Channel<CameraSettingsSideEffect> = Channel()
    val sideEffect: Flow<CameraSettingsSideEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            _screenState.update { it.copy(appList = emptyList(), inProgress = true) }
            val collector = useCase.observeCameraSettings()
            // Empty emissions are skipped, so inProgress stays true and the list stays empty until
            // a non-empty list arrives.
            collector.collect { appList ->
                if (appList.isNotEmpty()) {
                    _screenState.update { it.copy(appList = appList, inProgress = false) }
                    // Reset on every non-empty emission, so the baseline for enabling the button
                    // follows the latest list.
                    previousSelectedAppId = appList.firstOrNull { it.isSelected }?.appId
                }
            }
        }
        viewModelScope.launch(backgroundDispatcher) {
            val result = useCase.refreshCameraApps()
            result.exceptionOrNull()?.let { e ->
                log("Failed to refresh camera app list", e)
                _sideEffect.send(CameraSettingsSideEffect.ShowError(UiText.fromThrowable(e)))
            }
        }
    }

    fun processAction(action: CameraSettingsAction): Job = viewModelScope.launch(backgroundDispatcher) {
        when (action) {
            is CameraSettingsAction.AppSelected -> onCameraAppSelected(action.app)
            CameraSettingsAction.SaveClick -> saveCameraAppSelection()
        }
    }

    private fun onCameraAppSelected(selectedApp: CameraAppDto) {
        _screenState.update {
            it.copy(
                appList = it.appList.map { item ->
                    val isSelected = item.appId == selectedApp.appId
                    item.copy(
                        isSelected = isSelected
                    )
                },
                btnEnabled = previousSelectedAppId == null || previousSelectedAppId != selectedApp.appId
            )
        }
    }

    private suspend fun saveCameraAppSelection() {
        // The button is disabled before the lookup, so it stays disabled on the not-found path.
        _screenState.update { it.copy(btnEnabled = false, isSaving = true) }
        val selectedApp = _screenState.value.appList.firstOrNull { it.isSelected } ?: run {
            log("Selected camera app not found")
            _sideEffect.send(
                CameraSettingsSideEffect.ShowError(
                    UiText.StringResource(R.string.unknown_error)
                )
            )
            _screenState.update { it.copy(isSaving = false) }
            // This path clears only the saving flag and leaves the button disabled.
            return
        }
        useCase.updateCameraAppSelection(selectedApp.appId)
            .exceptionOrNull()?.let {
                _sideEffect.send(CameraSettingsSideEffect.ShowError(UiText.fromThrowable(it)))
                // The button is re-enabled only on failure so the user can retry; after success it
                // stays disabled.
                _screenState.update { it.copy(btnEnabled = true) }
            }
        // Runs after both success and failure.
        _screenState.update { it.copy(isSaving = false) }
    }
}
