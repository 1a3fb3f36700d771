/*
 * Builds a DefaultGeofenceUseCase for Koin from a geofence storage and a coroutine dispatcher
 * taken from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.mvi.useCase.hubList.DefaultGeofenceUseCase
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultGeofenceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // GeofenceStorage is requested by its own type, so a definition bound under that exact
        // type must exist in the scope.
        val geofenceStorage = scope.get<GeofenceStorage>()
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()

        return DefaultGeofenceUseCase(geofenceStorage, coroutineDispatcher)
    }
}
