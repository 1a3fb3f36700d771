/*
 * Validates manually entered wizard data (serial, SSID, IP and port) and submits it. Each action
 * passed to processAction runs in its own coroutine on the background dispatcher. Validation
 * actions rewrite the screen state flow with error texts and the Next button flag. A submit first
 * asks the use case for a wizard to restore, and only if there is none does it re-validate and
 * store the data. One-time outcomes (messages, navigation, restore) go out through a channel that
 * is exposed as a flow.
 */
package com.fenletor.mezzo.wizard.viewModels

import android.net.InetAddresses
import android.os.Build
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.isNotNullOrBlank
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.BuildInfoProvider
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.useCases.ManualDataInputUseCase
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputAction.SubmitData
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputAction.ValidateDataForSubmitting
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputAction.ValidateIp
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputAction.ValidateSerial
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ManualDataInputViewModel(
    private val backgroundDispatcher : CoroutineDispatcher,
    private val useCase : ManualDataInputUseCase
) : ViewModel() {

    companion object {
        /**
         * Minimum SSID length that isDataValid accepts, so "ab12" passes and "ab1" fails.
         */
        private const val SSID_MIN_POSTFIX_LENGTH = 4
    }

    /**
     * Starts as false plus three nulls; later changes go through copy, so each validation rewrites
     * only the fields it names.
     */
    private val _screenState = MutableStateFlow(ManualDataInputState(false, null, null, null))
    internal val screenState = _screenState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends the launching coroutine until the UI
     * collects the effect.
     */
    private val _sideEffect = Channel<ManualDataInputEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    fun processAction(action: ManualDataInputAction) {
        // Each action gets its own coroutine, so rapid actions may overlap; StateFlow.update
        // retries on contention, so concurrent state changes are not lost.
        viewModelScope.launch (backgroundDispatcher) {
            when (action) {
                is ValidateSerial -> {
                    validateSerial(action.serial)
                }
                is ValidateIp -> {
                    validateIp(action.ip, action.port)
                }
                is SubmitData -> {
                    // The restore lookup runs before any validation, so a matching stored wizard
                    // wins even when other fields are invalid, and return@launch skips storing new
                    // data.
                    val wizard = useCase.getWizardForRestore(action.ssid, action.serial)
                    if (wizard != null) {
                        _sideEffect.send(ManualDataInputEffect.RestoreWizard(wizard))
                        return@launch
                    }
                    if (isDataValid(action.toValidateData())) {
                        setWizardData(action)
                    } else {
                        _sideEffect.send(ManualDataInputEffect.ShowMessage(UiText.StringResource(R.string.new_wizard_error_data_is_incorrect)))
                    }
                }
                is ValidateDataForSubmitting -> {
                    validateSerialAndSsid(action)
                }
            }
        }
    }

    private fun validateSerial(serial : String?) {
        _screenState.update {
            it.copy(
                serialError = if (serial?.length != null && serial.length < Wizard.SERIAL_LENGTH) {
                    UiText.StringResource(R.string.new_wizard_manual_data_serial_error)
                } else {
                    null
                }
            )
        }
    }

    private fun validateSerialAndSsid(action: ValidateDataForSubmitting) {
        _screenState.update {
            // Only the button flag changes here; any error texts already shown stay as they are.
            it.copy(isNextButtonEnabled = isDataValid(action))
        }
    }

    private fun validateIp(ip: String, port: String?) {
        _screenState.update {
            val ipError = if (isStringInIpFormat(ip)) {
                null
            } else {
                UiText.StringResource(R.string.new_wizard_manual_data_ip_error)
            }
            // A port is required only once an IP is typed; an empty IP with no port gives no port
            // error.
            val portError = if (ip.isNotBlank() && port.isNullOrEmpty()) {
                UiText.StringResource(R.string.new_wizard_manual_data_port_error)
            } else {
                null
            }
            // The button flag depends on the port error alone, not on ipError.
            it.copy(
                isNextButtonEnabled = portError == null,
                ipError = ipError,
                portError = portError
            )
        }
    }

    private fun isDataValid(data: ValidateDataForSubmitting): Boolean {
        if (data.serial == null || data.serial.length != Wizard.SERIAL_LENGTH || !data.serial.all { it.isDigit() }) return false
        if (data.ssid == null || data.ssid.length < SSID_MIN_POSTFIX_LENGTH) {
            return false
        }

        if (!data.port.isNullOrBlank() && !data.port.all { it.isDigit() }) {
            return false
        }
        // A given IP also requires a numeric port
        return if (!data.ip.isNullOrBlank()) {
            // The port is checked again here because a blank port already got past the check
            // above.
            isStringInIpFormat(data.ip) && data.port.isNotNullOrBlank() && data.port?.all { it.isDigit() } == true
        } else {
            true
        }
    }

    private fun isStringInIpFormat(ip: String): Boolean {
        // InetAddresses.isNumericAddress exists from API 29 (Q); older devices fall back to the
        // Patterns regex.
        return if (BuildInfoProvider.getBuildVersion() >= Build.VERSION_CODES.Q) {
            InetAddresses.isNumericAddress(ip)
        } else {
            Patterns.IP_ADDRESS.matcher(ip).matches()
        }
    }

    private suspend fun setWizardData(submitData: SubmitData) {
        val result = useCase.setWizardData(submitData.toInitialData())
        // Only Success navigates. An exception taken from the result is logged and sent as a
        // message built with the unexpected-error string resource.
        if (result is Result.Success) {
            Logger.i("Try to init Wizard with ssid:${submitData.ssid}")
            _sideEffect.send(ManualDataInputEffect.NavigateToFirstConnectionScreen)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger.e("Cannot init Wizard with ssid::${submitData.ssid}", exception)
            _sideEffect.send(
                ManualDataInputEffect.ShowMessage(UiText.fromThrowable(exception, R.string.new_wizard_error_unexpected_error))
            )
        }
    }

}
