/*
 * Declares the perimeter operations used above the model: checking whether arming is possible,
 * streaming perimeter devices, and arming after a countdown or at once.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.interactor

import com.fenletor.android.mezzo.mvp.model.perimeter.dto.ArmPerimeterEventDto
import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IPerimeterInteractor {

    /**
     * Length of the countdown that startArmPerimeter runs before arming.
     */
    val armDelayInSeconds: Int

    fun isCanBeArmed(): Single<Boolean>

    fun getPerimeterDevices(): Observable<List<PerimeterDeviceDto>>

    fun startArmPerimeter(): Observable<ArmPerimeterEventDto>

    fun armPerimeterImmediately(): Completable
}
