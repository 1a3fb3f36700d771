/*
 * Tests ZWaveInfoRepository.setConfigParameter. The API records each request it is sent, and the
 * database records each value it stores. Only getZWaveDevice, putParamValue and the API's
 * setConfigParameter return real answers. The other members throw, never emit, or complete without
 * doing anything. The tests show that the request uses the device's number rather than its id, and
 * that out-of-range input is refused before the API or the database is touched.
 */
package com.fenletor.android.mezzo.zwaveDetails

import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.GetZwInfoRequest
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.zwaveDetails.exception.InvalidParameterException
import com.fenletor.android.mezzo.zwaveDetails.model.api.IZWaveInfoApi
import com.fenletor.android.mezzo.zwaveDetails.model.dao.IZWaveInfoDatabase
import com.fenletor.android.mezzo.zwaveDetails.model.repository.ZWaveInfoRepository
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZWaveInfoRepositoryTest {

    /**
     * Requests that reached the API, in order.
     */
    private val sent = mutableListOf<SetConfigParamsRequest>()
    /**
     * Values the database stored, keyed by parameter number.
     */
    private val stored = mutableMapOf<Int, Int>()

    private val api = object : IZWaveInfoApi {
        // Throws as soon as it is called, so reaching it fails the test.
        override fun loadInfoFromZWDatabase(request: GetZwInfoRequest) = throw UnsupportedOperationException()
        override fun setConfigParameter(request: SetConfigParamsRequest): Completable =
            Completable.fromAction { sent += request }
        override fun getConfigParameter(request: GetConfigParamsRequest) = throw UnsupportedOperationException()
        override fun subscribeToDeviceEvents(deviceId: Long): Observable<ZWaveEvent> = Observable.never()
    }

    private val database = object : IZWaveInfoDatabase {
        override fun getZWaveDevice(deviceId: Long): Single<ZWaveDevice> =
            Single.just(ZWaveDevice().apply { deviceNumber = 12 })
        override fun observeAdditionalData(deviceId: Long): Observable<Optional<ZwAdditionalData>> = Observable.never()
        override fun getDeviceAdditionalData(deviceId: Long): Single<Optional<ZwAdditionalData>> = Single.never()
        override fun putInfo(zwAdditionalData: ZwAdditionalData): Completable = Completable.complete()
        // Records only the parameter number and value; the device id is not kept.
        override fun putParamValue(deviceId: Long, paramNumber: Int, value: Int): Completable =
            Completable.fromAction { stored[paramNumber] = value }
    }

    private val repository = ZWaveInfoRepository(api, database)

    @Test
    fun parameterIsSentToTheDeviceByItsNumberAndStored() {
        repository.setConfigParameter(deviceId = 1, parameterNumber = 5, size = 2, value = 300).blockingAwait()

        // Device id 1 becomes device number 12; parameter 5, size 2 and value 300 pass through
        // unchanged.
        assertEquals(listOf(SetConfigParamsRequest(12, 5, 2, 300)), sent)
        // After the send, the value is also stored locally under its parameter number.
        assertEquals(mapOf(5 to 300), stored)
    }

    @Test
    fun valueSizeOrNumberOutOfRangeIsRefusedBeforeAnythingIsSent() {
        // Int.MAX_VALUE + 1L is 2147483648, one more than an Int holds. The second case uses size
        // 3, and the third uses parameter number 256.
        listOf(
            repository.setConfigParameter(1, 5, 2, Int.MAX_VALUE + 1L),
            repository.setConfigParameter(1, 5, 3, 1),
            repository.setConfigParameter(1, 256, 1, 1),
        ).forEach { completable ->
            completable.test().assertError(InvalidParameterException::class.java)
        }
        // Nothing was sent or stored, so each refusal happens before both the API and the
        // database.
        assertTrue(sent.isEmpty())
        assertTrue(stored.isEmpty())
    }
}
