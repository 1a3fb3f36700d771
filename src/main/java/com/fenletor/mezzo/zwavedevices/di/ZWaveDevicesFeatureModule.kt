/*
 * Koin wiring: a single API built on the injected HTTP client, and a new use case, built from the
 * API and a dispatcher, on each request.
 */
package com.fenletor.mezzo.zwavedevices.di

import com.fenletor.mezzo.zwavedevices.data.dataSource.remote.ZWaveDevicesApi
import com.fenletor.mezzo.zwavedevices.data.dataSource.remote.ZWaveDevicesApiImpl
import com.fenletor.mezzo.zwavedevices.domain.useCase.GetLastSensorEventUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

fun zWaveDevicesFeatureModule(): Module = module {
    single<ZWaveDevicesApi> { ZWaveDevicesApiImpl(get()) }
    factory { GetLastSensorEventUseCase(get(), get()) }
}
