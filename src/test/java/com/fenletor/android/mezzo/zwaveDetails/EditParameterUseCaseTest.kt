/*
 * Tests EditParameterUseCase on parameter 3 of device 1. Its repository records every write in
 * written and answers reads from data. The use case subscribes to the parameter and blocks when it
 * is built, so its state holds a model before any test runs. Each test reads the first state
 * emission, may set a value, then saves or resets and compares the writes recorded.
 */
package com.fenletor.android.mezzo.zwaveDetails

import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.model.devices.zw.ZwConfigParam
import com.fenletor.android.mezzo.model.devices.zw.ZwParamValue
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.zwaveDetails.model.repository.IZWaveInfoRepository
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.EditParameterUseCase
import com.fenletor.mezzo.configParams.feature.ZwaveConfigParamParserImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditParameterUseCaseTest {

    /**
     * Each entry holds the parameter number, size and value passed to setConfigParameter. JUnit
     * builds a new instance for each test, so the list starts empty every time.
     */
    private val written = mutableListOf<Triple<Int, Int, Long>>()

    /**
     * A value choice spanning from..to; from equal to to marks a single fixed value.
     */
    private fun value(from: Long, to: Long, description: String) = ZwParamValue().apply {
        this.from = from
        this.to = to
        this.description = description
    }

    /** Parameter 3 of 1 byte: "off" (0), or a level from 1 to 99; the device holds 40. */
    private val data = ZwAdditionalData().apply {
        // The third argument, 0, is the value the reset test expects to be written.
        configParams = listOf(
            ZwConfigParam(3, 1, 0, "Level", "Dimming level", listOf(value(0, 0, "Off"), value(1, 99, "Level")))
        )
        // The device's current values, keyed by parameter number: parameter 3 holds 40.
        actualParamValues = mapOf(3 to 40)
    }

    private val repository = object : IZWaveInfoRepository {
        override fun setConfigParameter(deviceId: Long, parameterNumber: Int, size: Int, value: Long): Completable =
            Completable.fromAction { written += Triple(parameterNumber, size, value) }
        // Reading the parameter back also gives 40, matching actualParamValues.
        override fun retrieveConfigParameter(deviceId: Long, parameterNumber: Int): Single<Int> = Single.just(40)
        override fun waitDeviceWakeup(deviceId: Long): Completable = Completable.complete()
        override fun refreshInfo(deviceId: Long): Completable = Completable.complete()
        override fun getZWaveData(deviceId: Long): Single<Optional<ZwAdditionalData>> = Single.just(Optional(data))
        override fun loadInfo(deviceId: Long, doOnEmptyData: () -> Unit): Observable<ZwAdditionalData> = Observable.just(data)
    }

    private val useCase = EditParameterUseCase(1L, 3, repository, ZwaveConfigParamParserImpl()).apply {
        // Blocks until the parameter is loaded, so getState has a model to emit.
        subscribeToParameter().blockingSubscribe()
    }

    /**
     * "Off" spans 0..0 and "Level" spans 1..99, so the only variable with from != to is the level
     * one. single throws if there is not exactly one.
     */
    private fun levelVariable() = useCase.getState().blockingFirst().model!!.variables.single { it.from != it.to }

    @Test
    fun storedValueIsShownAndAnEditedLevelIsWritten() {
        assertEquals(40L, levelVariable().value)

        // 75 lies within 1..99, so it is accepted and later written with the parameter's size of
        // 1.
        useCase.setParameterValue(levelVariable().id, 75)
        useCase.saveConfigParam().blockingAwait()

        assertEquals(listOf(Triple(3, 1, 75L)), written)
    }

    @Test
    fun levelOutsideTheVariablesRangeIsRefused() {
        // 150 is above 99, so the value stays 40 and saving writes 40 again.
        useCase.setParameterValue(levelVariable().id, 150)

        assertEquals(40L, levelVariable().value)
        useCase.saveConfigParam().blockingAwait()
        assertEquals(listOf(Triple(3, 1, 40L)), written)
    }

    @Test
    fun resetWritesTheDefault() {
        // Reset writes 0 for parameter 3 with size 1.
        useCase.resetConfigParameter().blockingAwait()

        assertEquals(listOf(Triple(3, 1, 0L)), written)
    }
}
