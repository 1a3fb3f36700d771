/*
 * Lets a user hand-enter either a push notification or a Z-Wave event string and feeds it into the
 * app's normal handlers, as if it had arrived for real. At creation it fetches the hub list into
 * the screen state; the push path later reads that list to turn a hub ssid into a serial. Each
 * action runs in its own coroutine on the injected dispatcher. The event path parses hex fields
 * into a ZWaveBasicSetStatusEvent for the event catcher, and the push path builds a string map for
 * FcmPushHandler.handlePush. Both paths log any failure, send a toast effect with its message, and
 * then always send Dissmiss.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.fcm.FcmPushHandler
import com.fenletor.android.mezzo.mvi.mvi.ManualPushInputAction
import com.fenletor.android.mezzo.mvi.mvi.ManualPushInputEffect
import com.fenletor.android.mezzo.mvi.mvi.ManualPushInputState
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.IMezzoRepository
import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo_core.model.zw.event.ZWaveBasicSetStatusEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManualPushInputViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val repository: IMezzoRepository,
    private val eventCatcher: ZWaveEventCatcher,
) : ViewModel(), ILoggable {

    /**
     * Holds an empty hub list until the fetch in init succeeds, and keeps it empty if the fetch
     * fails.
     */
    private val _screenState: MutableStateFlow<ManualPushInputState> = MutableStateFlow(ManualPushInputState(emptyList()))
    val screenState: StateFlow<ManualPushInputState> = _screenState.asStateFlow()

    /**
     * A default Channel() is a rendezvous channel, so each send suspends the processing coroutine
     * until the UI collects the effect; receiveAsFlow hands each effect to only one collector.
     */
    private val _sideEffect: Channel<ManualPushInputEffect> = Channel()
    val sideEffect: Flow<ManualPushInputEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            val result = try {
                Result.Success(repository.getHubList())
            } catch (error: Throwable) {
                // Rethrown so that cancelling viewModelScope stops the coroutine instead of being
                // logged as a fetch failure.
                if (error is CancellationException) throw error
                Result.Failure(error)
            }
            if (result is Result.Success) {
                val hubList = result.result
                // copy keeps every other state field and replaces only the list.
                _screenState.update { it.copy(hubList = hubList) }
            }
            // A failed fetch is only logged: no effect is sent and the state is left unchanged.
            result.exceptionOrNull()?.let { error -> log("Fetch hub list error", error) }
        }
    }

    /**
     * Returns the launched Job; separate actions run concurrently, and each reads the state at the
     * moment it runs.
     */
    internal fun processAction(action: ManualPushInputAction) = viewModelScope.launch(dispatcher) {
        when (action) {
            is ManualPushInputAction.ProcessZWaveEvent -> processZWaveEvent(action.data)
            is ManualPushInputAction.ProcessPush -> {
                val currentState = screenState.value

                // No hub has this ssid while the hub list is still empty or when none is picked;
                // the serial is then empty. Only an event push reads it, and such a push matches
                // no hub.
                val deviceSerial = currentState.hubList.firstOrNull { it.ssid == action.deviceSsid }?.serial.orEmpty()

                processPush(action.pushCodeText, action.message, action.isSilent, action.rawPacket, deviceSerial)
            }
        }
    }

    private suspend fun processZWaveEvent(eventPackage: String) {
        val result = try {
            // Reads hex text at fixed offsets: characters 8–9 give the packet type, 10–11 the
            // device number and 12–13 the value. For example, "55" becomes 0x55 (85) and "0A"
            // becomes 10. A string shorter than 14 characters or non-hex text throws, and the
            // catch below turns that into a toast.
            val packet = eventPackage.substring(8, 10).toInt(16)
            // require throws IllegalArgumentException with this text, which then becomes the toast
            // message.
            require(packet == MZ_ZWAVE_RPRT_BASIC_SET_STATUS) { "Incorrect event packet or event is not supported" }
            val deviceNumber = eventPackage.substring(10, 12).toInt(16)
            val value = eventPackage.substring(12, 14).toInt(16)

            val event = ZWaveBasicSetStatusEvent(packet, deviceNumber, value)
            eventCatcher.handle(event)
            Result.Success(Unit)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Result.Failure(error)
        }
        result.exceptionOrNull()?.let { error ->
            log("Process ZWave event error", error)
            // A throwable with a null message yields a toast with empty text.
            _sideEffect.send(ManualPushInputEffect.ShowToast(error.message.orEmpty()))
        }

        _sideEffect.send(ManualPushInputEffect.Dissmiss)
    }

    private suspend fun processPush(
        pushCodeText: String,
        message: String,
        isSilent: Boolean,
        rawPacket: String,
        deviceSerial: String,
    ) {
        // Matches the enum entry's name rather than its code. An unknown name leaves the code
        // null, and toString on null gives the text "null", which matches neither case below, so
        // it falls to the else map.
        val code = FcmPushHandler.Companion.PushCodes.entries.firstOrNull { it.name == pushCodeText }?.code.toString()

        val result = try {
            // Codes are compared as strings because code was already turned into text above.
            val data = when (code) {
                FcmPushHandler.Companion.PushCodes.EVENTS.code.toString() -> getDataForEventPush(code, message, rawPacket, isSilent, deviceSerial)
                // For these two codes the message travels under "email" instead of "text".
                FcmPushHandler.Companion.PushCodes.ACCOUNT_WARNING.code.toString(), FcmPushHandler.Companion.PushCodes.ACCOUNT_BLOCKED.code.toString() ->
                    mapOf(
                        "code" to code,
                        "email" to message,
                        "silent" to isSilent.toString(),
                    )
                else -> mapOf(
                    "code" to code,
                    "text" to message,
                    "silent" to isSilent.toString(),
                )
            }

            FcmPushHandler.handlePush(data)
            Result.Success(Unit)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Result.Failure(error)
        }
        result.exceptionOrNull()?.let { error ->
            log("Process push error", error)
            _sideEffect.send(ManualPushInputEffect.ShowToast(error.message.orEmpty()))
        }

        // Sent whether or not reading the raw packet or handlePush threw, after any error toast.
        _sideEffect.send(ManualPushInputEffect.Dissmiss)
    }

    private fun getDataForEventPush(pushCode: String, message: String, rawPacket: String, isSilent: Boolean, deviceSerial: String): Map<String, String> {
        // Character codes of rawPacket plus CR and LF; only indices 8 to 13 are read, so rawPacket
        // needs at least 14 characters, and those six must be hex digits or toInt(16) below
        // throws; processPush shows what it throws as a toast.
        val bytesFirst = rawPacket.map { it.code } + 0x0d + 0x0a
        // Each character code goes through toString, toShort, toByte, toInt and toChar, which
        // gives back the same character for ASCII; for example '7' (55) comes back as '7'. So
        // valuesField1 is characters 8 and 9 of rawPacket, and the next two lines take 10–11 and
        // 12–13.
        val valuesField1 = bytesFirst[8].toString().toShort().toByte().toInt().toChar().toString() + bytesFirst[9].toString().toShort().toByte().toInt().toChar()
        val valuesField2 = bytesFirst[10].toString().toShort().toByte().toInt().toChar().toString() + bytesFirst[11].toString().toShort().toByte().toInt().toChar()
        val valuesField3 = bytesFirst[12].toString().toShort().toByte().toInt().toChar().toString() + bytesFirst[13].toString().toShort().toByte().toInt().toChar()

        // Builds a bracketed list of the three two-character fields, such as ["55","0A","FF"].
        val byteValue = "[\"$valuesField1\"," + "\"$valuesField2\"," + "\"$valuesField3\"]"

        // Locale.ENGLISH keeps the digits of the current time in ASCII whatever the device locale
        // is.
        val dateText = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).format(Calendar.getInstance().getTime())

        // Each bytes_ value is the field read as hex and then narrowed to a signed byte, so "7F"
        // gives "127" and "FF" (255) gives "-1".
        return mapOf(
            "bytes_first" to valuesField1.toInt(16).toByte().toString(),
            "bytes_second" to valuesField2.toInt(16).toByte().toString(),
            "bytes_third" to valuesField3.toInt(16).toByte().toString(),
            "silent" to isSilent.toString(),
            "code" to pushCode,
            "text" to message,
            "bt" to byteValue,
            "rp" to rawPacket,
            "dd" to dateText,
            "unit_device" to deviceSerial
        )
    }

    companion object {
        private const val MZ_ZWAVE_RPRT_NOTIFICATION = 0x5C
        private const val MZ_ZWAVE_CMD_SET_STATUS = 0x04
        private const val MZ_ZWAVE_RPRT_BASIC_STATUS = 0x54
        /**
         * 0x55 is the only packet type processZWaveEvent accepts; any other value at characters
         * 8–9 is rejected by its require.
         */
        private const val MZ_ZWAVE_RPRT_BASIC_SET_STATUS = 0x55
        private const val MZ_ZWAVE_RPRT_BINARY_SWITCH_STATUS = 0x72
        private const val MZ_ZWAVE_RPRT_NODE_BATTERY_LEVEL = 0xA9
        private const val MZ_ZWAVE_RPRT_MULTILEVEL_SENSOR = 0x7D
        private const val MZ_ZWAVE_RPRT_DEVICE_CURRENT_STATUS = 0x46
        private const val MZ_ZWAVE_RPRT_MULTILEVEL_SWITCH_STATUS = 0x75
        private const val MZ_ZWAVE_RPRT_EVENT_BINARY_SENSOR = 0x7B
        private const val MZ_ZWAVE_RPRT_DOOR_LOCK_OPERATION = 0x4F
        private const val MZ_ZWAVE_RPRT_CONFIGURATION = 0x68
        private const val MZ_ZWAVE_CMD_SWITCH_COLOR_COMMANDS = 0xE0
        private const val MZ_ZWAVE_CMD_CENTRAL_SCENE_COMMANDS = 0xE2
        private const val MZ_ZWAVE_RPRT_WAKE_UP_INTERVAL = 0xA4
        private const val MZ_ZWAVE_CMD_SET_METER_RESET = 0x85
        private const val MZ_ZWAVE_RPRT_METER_VALUE = 0x77
        private const val MZ_ZWAVE_RPRT_METER_VALUE_KWH = 0x77
        private const val MZ_ZWAVE_RPRT_METER_VALUE_W = 0x79
        private const val MZ_ZWAVE_RPRT_MULTICHANNEL_ENPOINT_STATUS = 0x4A
        private const val MZ_ZWAVE_CMD_SET_MULTICHANNEL_ENDPOINT_STATUS = 0x96
        private const val MZ_ZWAVE_RPRT_MULTICHANNEL_ENPOINT_STATUS_LAST = 0x4A
    }
}
