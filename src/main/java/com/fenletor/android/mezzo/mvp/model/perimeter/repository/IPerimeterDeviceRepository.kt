/*
 * Declares a source of perimeter device lists, delivered as an observable stream.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.repository

import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto
import io.reactivex.rxjava3.core.Observable

interface IPerimeterDeviceRepository {
    fun getPerimeterDevices(): Observable<List<PerimeterDeviceDto>>
}
