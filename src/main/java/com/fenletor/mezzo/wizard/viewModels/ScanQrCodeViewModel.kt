/*
 * Turns a scanned QR payload into effects for the wizard screen. processAction runs on the
 * background dispatcher, and an atomic flag lets only one payload be parsed at a time.
 * parseScannedData splits the text on "|" and validates the serial and SSID, then asks the use
 * case whether a stored wizard can be restored or the device was already added. Only a new device
 * reaches setInitialWizardData. Every outcome, failures included, is sent through one channel
 * exposed as sideEffect.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.useCases.ScanQrCodeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class ScanQrCodeViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: ScanQrCodeUseCase,
    private val stringProvider: StringProvider,
) : ViewModel() {

    /**
     * Rendezvous channel: each send suspends until a collector of sideEffect takes the effect, so
     * nothing is buffered while no screen collects.
     */
    private val _sideEffect = Channel<ScanQrCodeEffect>()

    fun processAction(action: ScanQrCodeAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                is ScanQrCodeAction.QrCodeScanned -> {
                    // Scans that arrive while a payload is still being parsed are dropped; the
                    // finally block of parseScannedData clears the flag.
                    if (isCodeScanned.compareAndSet(false, true)) {
                        parseScannedData(action.data)
                    }
                }
            }
        }
    }


    /**
     * receiveAsFlow gives each effect to a single collector, so several collectors would split the
     * effects between them.
     */
    internal val sideEffect: Flow<ScanQrCodeEffect> = _sideEffect.receiveAsFlow()
    private val isCodeScanned = AtomicBoolean(false)

    private suspend fun parseScannedData(data: String?) {
        try {
            isCodeScanned.set(true)
            // The scanned data carries the access point password, so it is not logged
            Logger.i { "QR code scanned" }
            // A non-null string always splits into at least one element, so an empty list comes
            // only from null data; an empty string gives one blank field that validateSerial
            // rejects.
            val arr = data?.split("|") ?: emptyList()
            if (arr.isEmpty()) {
                throw IllegalArgumentException(stringProvider.getString(R.string.new_wizard_error_invalid_qr_code))
            }
            val serial = validateSerial(arr.first())
            // A payload without "|" has only one field, so arr[1] throws and the catch below
            // reports an invalid QR code.
            val ssid = validateSSID(arr[1])
            // The sixth field, when present, is the password; for example, a payload with only a
            // serial and an SSID falls back to the last ten characters of the serial.
            val apPassword = arr.getOrNull(5) ?: serial.takeLast(10) // password
            val wizardToRestore = useCase.getWizardForRestore(
                deviceSsid = ssid,
                deviceSerial = serial
            )
            // A stored wizard for this serial and SSID takes priority over the already-added
            // check.
            if (wizardToRestore != null) {
                _sideEffect.send(ScanQrCodeEffect.RestoreWizard(wizardToRestore))
            } else {
                val result = useCase.hasDeviceBeenAdded(ssid)
                if (result is Result.Success) {
                    if (result.result) {
                        _sideEffect.send(
                            ScanQrCodeEffect.ShowMessage(
                                UiText.StringResource(
                                    R.string.new_wizard_error_device_already_setup,
                                    ssid
                                )
                            )
                        )
                    } else {
                        setInitialWizardData(
                            deviceSerial = serial,
                            ssid = ssid,
                            apPassword = apPassword
                        )
                    }
                }
                // Handles any error the result carries, after the success branch.
                result.exceptionOrNull()?.let { error ->
                    Logger.e("Cannot check was device already added", error)
                    _sideEffect.send(
                        ScanQrCodeEffect.ShowMessage(
                            UiText.fromThrowable(
                                error,
                                R.string.new_wizard_error_unexpected_error
                            )
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // Validation failures and any other exception end here, with the invalid QR code text
            // as the fallback message.
            Logger.e("Invalid QR code", exception)
            _sideEffect.send(
                ScanQrCodeEffect.ShowMessage(
                    UiText.fromThrowable(
                        exception,
                        R.string.new_wizard_error_invalid_qr_code
                    )
                )
            )
        } finally {
            // Clearing the flag lets the next scan through, whatever the outcome.
            isCodeScanned.set(false)
        }
    }

    private suspend fun setInitialWizardData(
        deviceSerial: String,
        ssid: String,
        apPassword: String,
    ) {
        // A QR scan gives no IP, port or factory token, so these stay null.
        val result = useCase.setWizardData(
            WizardInitialData(
                serial = deviceSerial,
                ssid = ssid,
                ip = null,
                port = null,
                password = apPassword,
                factoryUnitToken = null
            )
        )
        if (result is Result.Success) {
            Logger.i { "Try to init Wizard with ssid:$ssid" }
            _sideEffect.send(ScanQrCodeEffect.NavigateToFirstConnectionScreen)
        }
        result.exceptionOrNull()?.let { error ->
            Logger.e("Cannot init Wizard with ssid:$ssid", error)
            _sideEffect.send(
                ScanQrCodeEffect.ShowMessage(
                    UiText.fromThrowable(
                        error,
                        R.string.new_wizard_error_invalid_qr_code
                    )
                )
            )
        }
    }

    private fun validateSerial(data: String): String {
        // A serial passes only with exactly Wizard.SERIAL_LENGTH characters, all of them digits.
        if (data.isBlank()
            || data.length != Wizard.SERIAL_LENGTH
            || !data.all { Character.isDigit(it) }
        ) {
            Logger.e("Serial data is incorrect: $data")
            throw IllegalArgumentException(stringProvider.getString(R.string.new_wizard_error_invalid_qr_code))
        }
        return data
    }

    private fun validateSSID(data: String): String {
        // Accepts an SSID that starts with any of the three known prefixes, ignoring case.
        if (!data.startsWith(Wizard.MEZZO_SSID_PREFIX, true)
            && !data.startsWith(Wizard.NESS_CENTRAL_SSID_PREFIX, true)
            && !data.startsWith(Wizard.NESS_CENTRAL_GEN2_SSID_PREFIX, true)
        ) {
            Logger.e("SSID data is incorrect: $data")
            throw IllegalArgumentException(stringProvider.getString(R.string.new_wizard_error_invalid_qr_code))
        }
        return data
    }

}
