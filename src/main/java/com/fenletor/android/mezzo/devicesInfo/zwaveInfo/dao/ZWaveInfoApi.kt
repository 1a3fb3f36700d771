/*
 * Fetches a Z-Wave device's color, battery level and meter readings through two requesters. Color
 * comes from the API requester and is folded into one packed color int. Battery and meter values
 * come from the socket requester, are written onto the passed device, and the device is then saved
 * with updateDb. The color and battery requests run inside fromCallable, so they only happen on
 * subscription, on the subscribing thread.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao

import android.graphics.Color

import com.fenletor.android.mezzo.api.model.ZWaveColors
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveEnergyData
import com.fenletor.android.mezzo.utils.completable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.time.LocalDateTime
import java.time.ZoneOffset

class ZWaveInfoApi(private val socketRequester : IZwaveSocketRequester,
                   private val apiRequester: IZWaveApiRequester) : IZWaveInfoApi {



    override fun getColorCode(deviceNumber: Long): Single<Int> {
        return Single.fromCallable {
            colorsToInt(apiRequester.getZWaveColors(deviceNumber).colors)
        }
    }
    override fun getBatteryLevel(device: ZWaveDevice): Completable = Completable.fromCallable{
                // Mutates the caller's device in place, and this must happen before updateDb so
                // the saved row carries the new level.
                device.batteryLevel = socketRequester.getZwaveDeviceBataryLevel(device.deviceNumber).value
                device.updateDb()
    }

    override fun getEnergyData(device: ZWaveDevice, scales: List<Char>): Completable = completable {
                // One socket request per scale, in list order, and the result replaces meterValue
                // entirely, so an empty scales list leaves it empty.
                device.meterValue = scales.flatMap { scaleType: Char ->
                    val zwMeterValue = socketRequester.getZWaveMeterValue(device.deviceNumber, scaleType)
                    // Only readings with subDeviceId 0 are kept, so two scales where the second
                    // reports subDeviceId 2 give a single entry, stamped with the current UTC
                    // time.
                    if (zwMeterValue.subDeviceId == 0) {
                        listOf(ZWaveEnergyData(scaleType.toString(), zwMeterValue.value, LocalDateTime.now(ZoneOffset.UTC)))
                    } else {
                        emptyList()
                    }
                }
        device.updateDb()
    }



    // Without any RGB channel set, a white channel is shown as a gray level.
    private fun colorsToInt(colors: ZWaveColors): Int {
        // For example, red, green and blue at 0 with whiteWarm 128 give rgb(128,128,128);
        // whiteWarm -1 with whiteCold 60 give rgb(60,60,60); both whites negative give
        // Color.WHITE.
        return if (colors.red <= 0 && colors.blue <= 0 && colors.green <= 0) {
            if (colors.whiteWarm >= 0 || colors.whiteCold >= 0) {
                // Warm white wins whenever it is non-negative, even if cold white is also set.
                val whiteLevel = if (colors.whiteWarm >= 0) colors.whiteWarm else colors.whiteCold
                Color.rgb(whiteLevel, whiteLevel, whiteLevel)
            } else
                Color.WHITE
        } else
            Color.rgb(colors.red, colors.green, colors.blue)
    }
}
