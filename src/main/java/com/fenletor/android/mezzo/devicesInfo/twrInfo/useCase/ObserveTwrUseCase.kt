/*
 * Turns a stream of possibly absent TWR devices into TwrInfoState values for the info screen.
 * getTwr maps every provider emission. A present device is reduced to string resource ids and
 * formatted text by the private transform helpers. An absent device yields a placeholder state
 * with model id -1. Because the mapping runs per emission, each device change from the provider
 * produces a fresh state.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase

import androidx.annotation.StringRes

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.devicesInfo.twrInfo.model.TwrInfoState
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff
import com.fenletor.android.mezzo.utils.devices.getDiff

import io.reactivex.rxjava3.core.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ObserveTwrUseCase(
    private val deviceProvider: ITwrProvider
) {

    fun getTwr(modelId: Long): Observable<TwrInfoState> {
        return deviceProvider.observeTwr(modelId)
            .map { optionalTwr ->
                optionalTwr.value?.let { twr ->
                    val id = twr.id
                    val deviceName = twr.name
                    val serial = twr.txid
                    val isDetector = twr.isDetector
                    val isMotionSensor = twr.wirelessType == WirelessType.MOTION_SENSOR
                    val statusRes = transformStatus(twr)
                    val batteryLevelRes = twr.batteryLevel.levelRes
                    val signalLevelRes = transformSignalLevel(twr.signalLevel)
                    val lastDiagnosticDate = transformDate(twr.lastDiagnosticDate)
                    val stateEventDiff = transformStateEvent(twr)
                    TwrInfoState(
                        modelId = id,
                        name = deviceName,
                        txid = serial,
                        isDetector = isDetector,
                        status = statusRes,
                        batteryLevel = batteryLevelRes,
                        signalLevel = signalLevelRes,
                        diagnosticTime = lastDiagnosticDate,
                        eventTimestampDiff = stateEventDiff,
                        isMotionSensor = isMotionSensor
                    )
                } ?: let {
                    // Model id -1 marks that no device was found. Fields not passed here keep
                    // TwrInfoState's own defaults.
                    val serial = R.string.twr_info_na.getStringBy()
                    TwrInfoState(
                        modelId = -1,
                        name = R.string.new_devices_device_info_unknown_device.getStringBy(),
                        txid = serial,
                        isDetector = false
                    )
                }
            }
    }

    /**
     * Only motion sensors get an event-time diff. Every other type yields null, as does a motion
     * sensor with no recorded state event.
     */
    private fun transformStateEvent(device: WirelessDevice): LocalDateTimeDiff? {
        return if (device.wirelessType == WirelessType.MOTION_SENSOR) {
            device.lastStateEventTimestamp?.getDiff()
        } else {
            null
        }
    }

    @StringRes
    private fun transformSignalLevel(level: Int): Int {
        // For example, a level of 9 gives good, 5 gives medium and 2 gives low. Zero, negatives
        // and anything above 10 fall to the not-available label.
        return when (level) {
            in 8..10 -> R.string.twr_info_good
            in 4..7 -> R.string.twr_info_medium
            in 1..3 -> R.string.twr_info_low
            else -> R.string.twr_info_na
        }
    }

    private fun transformDate(
        date: Date?
    ): String {
        return date?.let {
            // A new formatter is built per call with the default locale. The quoted 'at' is
            // literal text, h is a 12-hour hour and a adds the AM/PM marker. A null date returns
            // the not-available string instead.
            SimpleDateFormat("dd/MM/yyyy 'at' h:mm a", Locale.getDefault()).format(it)
        } ?: R.string.twr_info_na.getStringBy()
    }

    @StringRes
    private fun transformStatus(twr: WirelessDevice): Int {
        // Sealed or unsealed applies only to detectors. For other devices isSealed is not read and
        // the status is not available.
        return if (twr.isDetector) {
            if (twr.isSealed) {
                R.string.twr_info_status_sealed
            } else {
                R.string.twr_info_status_unsealed
            }
        } else {
            R.string.twr_info_na
        }
    }
}
