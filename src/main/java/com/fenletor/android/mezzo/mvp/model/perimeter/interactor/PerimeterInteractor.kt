/*
 * Drives perimeter arming. Device lists pass through from the repository while the count of added
 * devices is cached for the can-arm check. Arming runs a one-second countdown before calling the
 * arm API.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.interactor

import com.fenletor.android.mezzo.mvp.model.perimeter.api.IArmPerimeterApi
import com.fenletor.android.mezzo.mvp.model.perimeter.dto.ArmPerimeterEventDto
import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto
import com.fenletor.android.mezzo.mvp.model.perimeter.repository.IPerimeterDeviceRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class PerimeterInteractor(
    private val armPerimeterApi: IArmPerimeterApi,
    private val perimeterDeviceRepository: IPerimeterDeviceRepository
) : IPerimeterInteractor {

    companion object {
        /**
         * Delay in seconds before the perimeter is armed
         */
        private const val ARM_DELAY_SECONDS = 5
    }

    /**
     * Stays null until the first device list arrives. It is written from the repository's
     * emissions and read by isCanBeArmed, possibly on other threads.
     */
    @Volatile
    private var numberOfPerimeterDevices: Int? = null

    /**
     * The perimeter can be armed if there is at least one device that is added to perimeter
     */
    override fun isCanBeArmed(): Single<Boolean> =
        numberOfPerimeterDevices?.let { Single.fromCallable { (numberOfPerimeterDevices ?: 0) != 0 } }
            ?: getPerimeterDevices().firstElement().map { (numberOfPerimeterDevices ?: 0) != 0 }.toSingle()


    override val armDelayInSeconds: Int =
        ARM_DELAY_SECONDS

    /**
     * Every emission refreshes the cached count, so subscribing here is also how isCanBeArmed
     * fills it.
     */
    override fun getPerimeterDevices(): Observable<List<PerimeterDeviceDto>> =
        perimeterDeviceRepository.getPerimeterDevices()
            .doOnNext(::updateNumberOfPerimeterDevices)

    /**
     * With a delay of 5, this emits CountDown 4 through 0 one second apart, then Arming, then
     * waits for the arm request, then Armed. A failed request ends the stream with an error before
     * Armed.
     */
    override fun startArmPerimeter(): Observable<ArmPerimeterEventDto> =
        Observable.concat(
            (armDelayInSeconds - 1 downTo 0).asSequence()
                .map {
                    // delay runs on RxJava's computation scheduler by default, so the events
                    // arrive on that thread.
                    Observable.just(it)
                        .delay(1, TimeUnit.SECONDS)
                }
                .toList()
        )
            .map { ArmPerimeterEventDto.CountDown(it) }
            .run {
                val armRequest = armPerimeterApi.armPerimeter().toObservable<ArmPerimeterEventDto>()

                Observable.concat(
                    this,
                    Observable.just(ArmPerimeterEventDto.Arming),
                    armRequest,
                    Observable.just(ArmPerimeterEventDto.Armed)
                )
            }

    override fun armPerimeterImmediately(): Completable =
        armPerimeterApi.armPerimeter()

    private fun updateNumberOfPerimeterDevices(devices: List<PerimeterDeviceDto>) {
        // Counts only flagged devices, so three devices with two added give 2.
        numberOfPerimeterDevices = devices.count { it.isAddedToPerimeter }
    }
}
