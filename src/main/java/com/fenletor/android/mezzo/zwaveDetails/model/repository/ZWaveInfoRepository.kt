/*
 * Connects a Z-Wave device's details in the local store (db) with the remote api. Reads come
 * straight from db, and loadInfo turns the stored Optional stream into plain values. refreshInfo
 * and the config-parameter calls first look up the device in db, then call the api with its
 * identity or deviceNumber, and write the result back to db.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.repository

import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.GetZwInfoRequest
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.api.utils.toDbModel
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.zwaveDetails.exception.InvalidParameterException
import com.fenletor.android.mezzo.zwaveDetails.model.api.IZWaveInfoApi
import com.fenletor.android.mezzo.zwaveDetails.model.dao.IZWaveInfoDatabase
import com.fenletor.mezzo_core.model.zw.event.ZWaveBatteryEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ZWaveInfoRepository(
    private val api: IZWaveInfoApi,
    private val db: IZWaveInfoDatabase
) : IZWaveInfoRepository {

    /**
     * Each emission with no value calls doOnEmptyData and is then dropped, so subscribers only
     * ever receive present data.
     */
    override fun loadInfo(deviceId: Long, doOnEmptyData: () -> Unit): Observable<ZwAdditionalData> =
        db.observeAdditionalData(deviceId)
            .doOnNext { if (it.value == null) doOnEmptyData() }
            .filter { it.value != null }
            .map { it.value!! }

    override fun getZWaveData(deviceId: Long): Single<Optional<ZwAdditionalData>> =
        db.getDeviceAdditionalData(deviceId)

    /**
     * The device's identity fields are sent to the api, and the response is turned into the stored
     * form with toDbModel. The Completable finishes only once putInfo completes, and an error at
     * any step fails it.
     */
    override fun refreshInfo(deviceId: Long): Completable =
        db.getZWaveDevice(deviceId)
            .map { device -> device.ident }
            .concatMap { deviceIdentity ->
                api.loadInfoFromZWDatabase(
                    GetZwInfoRequest(
                        zwaveDeviceId = deviceId,
                        productId = deviceIdentity.productId,
                        productTypeId = deviceIdentity.productType,
                        manufacturerId = deviceIdentity.manufacturer,
                        fmVersion = deviceIdentity.firmware.appVersion,
                        fmSubVersion = deviceIdentity.firmware.appSubVersion
                    )
                )
            }
            .map { it.device.toDbModel(deviceId) }
            .concatMapCompletable { additionalData -> db.putInfo(additionalData) }

    /**
     * The value read from the device is written to db before it is emitted.
     */
    override fun retrieveConfigParameter(
        deviceId: Long,
        parameterNumber: Int
    ): Single<Int> =
        db.getZWaveDevice(deviceId).cache()
            .concatMap { device ->
                api.getConfigParameter(
                    GetConfigParamsRequest(
                        deviceNumber = device.deviceNumber,
                        parameterNumber = parameterNumber
                    )
                )
            }
            .concatMap { response ->
                db.putParamValue(deviceId, parameterNumber, response.value).blockingAwait()
                // putParamValue was already awaited on the thread running this mapper, so the
                // value emitted here is already stored.
                Single.just(response.value)
            }

    /**
     * The db write runs only after the api call completes, because andThen subscribes to the
     * deferred write afterwards. Validation keeps the value within Int bounds, so value.toInt() is
     * exact.
     */
    override fun setConfigParameter(
        deviceId: Long,
        parameterNumber: Int,
        size: Int,
        value: Long
    ): Completable =
        db.getZWaveDevice(deviceId).cache()
            .flatMapCompletable { device ->
                SetConfigParamsRequest(
                    deviceNumber = device.deviceNumber,
                    number = parameterNumber,
                    size = size,
                    value = value
                ).let { request ->
                    if (isCorrectConfigParamValues(request)) {
                        // Only requests that passed every range check reach the device.
                        api.setConfigParameter(request)
                    } else {
                        // An invalid request fails the whole chain, so neither the api call nor
                        // the db write happens.
                        Completable.error(InvalidParameterException(request))
                    }
                }
            }
            .andThen(Completable.defer { db.putParamValue(deviceId, parameterNumber, value.toInt()) })

    // Blocks until the device sends its first battery event.
    override fun waitDeviceWakeup(deviceId: Long): Completable =
        Completable.fromCallable {
            // Events of any other type are skipped. If the stream ends before a battery event
            // arrives, blockingFirst throws and the Completable fails.
            api.subscribeToDeviceEvents(deviceId)
                .filter { it is ZWaveBatteryEvent }
                .blockingFirst()
        }


    /**
     * Size 3 or number 256 fails. So does value 2147483648, since it is above Int.MAX_VALUE.
     */
    private fun isCorrectConfigParamValues(request: SetConfigParamsRequest): Boolean =
        request.number in CONFIG_PARAM_NUMBER_AVAILABLE_RANGE
                && request.size in CONFIG_PARAM_SIZE_VALUES
                && request.value in CONFIG_PARAM_VALUE_AVAILABLE_RANGE

    companion object {
        private val CONFIG_PARAM_SIZE_VALUES = listOf(1, 2, 4)
        private val CONFIG_PARAM_NUMBER_AVAILABLE_RANGE = 0..255
        /**
         * This ranges over Ints while value is a Long, so any Long outside 32-bit bounds is
         * rejected.
         */
        private val CONFIG_PARAM_VALUE_AVAILABLE_RANGE = Int.MIN_VALUE..Int.MAX_VALUE
    }
}
