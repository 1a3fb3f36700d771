/*
 * Carries out geofence requests against a GeofenceEndpoint, converting GeofenceModel values to and
 * from the core library's GeofenceData and list items. Every method first switches to
 * backgroundDispatcher with withContext. It then hands makeEndpointRequest three things: a process
 * lambda that calls one endpoint method and wraps the outcome in a response object, an
 * errorProcessor that passes the error to throwError with a message containing its codeRaw, and a
 * UserActivityType naming the operation. The injected endpoint is the only state, shared by
 * getEndpoint and every process lambda.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.hubResponse.AddGeofenceResponse
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.hubResponse.GeofencesListResponse
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.GeofenceEndpoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both dependencies come in through the constructor, and backgroundDispatcher decides where every
 * endpoint call runs, whatever the caller's context.
 */
class GeofenceSocketRequesterImpl(
    private val endpoint: GeofenceEndpoint,
    private val backgroundDispatcher: CoroutineDispatcher
) : BaseRequester(), GeofenceSocketRequester {

    /**
     * Supplies the base class with the same endpoint instance that the process lambdas call
     * directly.
     */
    override fun getEndpoint(): Endpoint = endpoint

    override suspend fun addGeofence(geofence: GeofenceModel): AddGeofenceResponse {
        // withContext returns the value of its block, so the AddGeofenceResponse built inside
        // process is what the caller receives.
        return withContext(backgroundDispatcher) {
            // The GeofenceData here is built from lat, lng, name and radius with no number, and
            // the number in the response is taken from the endpoint's result as added.number.
            makeEndpointRequest(
                process = {
                    val added = endpoint.add(
                        com.fenletor.mezzo_core.model.GeofenceData(
                            geofence.lat,
                            geofence.lng,
                            geofence.name,
                            geofence.radius
                        )
                    )
                    AddGeofenceResponse(added.number)
                },
                errorProcessor = {
                    throwError(it, "Failed add geofence, ${it.codeRaw}")
                },
                userActivityType = UserActivityType.MEZZO_ADD_GEOFENCE
            )

        }
    }

    /**
     * Unlike addGeofence, this GeofenceData starts with the geofence number, and checkNotNull
     * throws IllegalStateException when that number is null, so a model without a number cannot be
     * updated; BaseNotEventResponse only gives process something to return.
     */
    override suspend fun updateGeofence(geofence: GeofenceModel) {
        withContext(backgroundDispatcher) {
            makeEndpointRequest(
                process = {
                    endpoint.update(
                        com.fenletor.mezzo_core.model.GeofenceData(
                            checkNotNull(geofence.number),
                            geofence.lat,
                            geofence.lng,
                            geofence.name,
                            geofence.radius
                        )
                    )
                    BaseNotEventResponse()
                },
                errorProcessor = {
                    throwError(it, "Failed to update geofence, ${it.codeRaw}")
                },
                userActivityType = UserActivityType.MEZZO_UPDATE_GEOFENCE
            )

        }
    }

    /**
     * Removal needs only the number, and any value returned by endpoint.remove is not used.
     */
    override suspend fun removeGeofence(number: Long) {
        withContext(backgroundDispatcher) {
            makeEndpointRequest(
                process = {
                    endpoint.remove(number)
                    BaseNotEventResponse()
                },
                errorProcessor = {
                    throwError(it, "Failed to remove geofence, ${it.codeRaw}")
                },
                userActivityType = UserActivityType.MEZZO_REMOVE_GEOFENCE
            )

        }
    }

    /**
     * An empty endpoint list produces a GeofencesListResponse holding an empty list.
     */
    override suspend fun getAllGeofences(): GeofencesListResponse {
        return withContext(backgroundDispatcher) {
            makeEndpointRequest(
                process = {
                    val list = endpoint.list()
                    val model = list.map {
                        // Each item is mapped field by field: id becomes number, size becomes
                        // radius, and latitude and longitude become lat and lng.
                        GeofenceModel(
                            number = it.id,
                            radius = it.size,
                            lat = it.latitude,
                            lng = it.longitude,
                            name = it.name
                        )
                    }
                    GeofencesListResponse(model)
                },
                errorProcessor = {
                    throwError(it, "Failed to get geo list, ${it.codeRaw}")
                },
                userActivityType = UserActivityType.MEZZO_GET_ALL_GEOFENCE
            )

        }
    }

    /**
     * Reports entry into the geofence with this number; apart from the endpoint call, message and
     * UserActivityType it matches geofenceExited.
     */
    override suspend fun geofenceEntered(number: Long) {
        withContext(backgroundDispatcher) {
            makeEndpointRequest(
                process = {
                    endpoint.entered(number)
                    BaseNotEventResponse()
                },
                errorProcessor = {
                    throwError(it, "Failed to set entered geofence status, ${it.codeRaw}")
                },
                userActivityType = UserActivityType.MEZZO_GEOFENCE_ENTERED
            )

        }
    }

    /**
     * Counterpart of geofenceEntered that calls endpoint.exited; the call's result is discarded
     * and BaseNotEventResponse is returned to makeEndpointRequest.
     */
    override suspend fun geofenceExited(number: Long) {
        withContext(backgroundDispatcher) {
            makeEndpointRequest(
                process = {
                    endpoint.exited(number)
                    BaseNotEventResponse()
                },
                errorProcessor = {
                    throwError(it, "Failed to set exited geofence status, ${it.codeRaw}")
                },
                userActivityType = UserActivityType.MEZZO_GEOFENCE_EXITED
            )

        }
    }
}
