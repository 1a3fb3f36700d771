/*
 * Keeps the local geofence store in step with the hub and the remote API, and exposes the store as
 * flows of UI models. Writes go to the hub over the socket first; the local store, the activation
 * use case and the remote API are updated only after that call succeeds. Each public suspend call
 * runs on the background dispatcher and returns a Result, with cancellation rethrown rather than
 * wrapped. sync pulls the hub list, resolves addresses, then patches or deletes local entries and
 * inserts the new ones.
 */
package com.fenletor.android.mezzo.feature.geofences.data.repository

import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUIModel
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.AddressProvider
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequester
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApi
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUsedInSceneException
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A null trigger timestamp shows as "N/A", and an empty scene list joins to "" and so also shows
 * "N/A". Two scenes named A and B show as "A, B". Edit buttons are visible only if the access
 * policy grants GEOFENCES_EDIT at the moment of mapping.
 */
fun Geofence.toUIModel(scenes: List<NewScene>) = GeofenceUIModel(
    id = id,
    number = number,
    name = name,
    lat = lat,
    lng = lng,
    radius = size,
    address = address,
    currentStatus = status,
    lastTimeTriggered = statusChangedTimestamp?.toString() ?: "N/A",
    involvedInScenes = scenes.joinToString(", ") { it.name }.takeIf { it.isNotEmpty() } ?: "N/A",
    isButtonsVisible = AccessPolitics.getInstance()
        .checkAccessPermission(AccessPermission.GEOFENCES_EDIT)
)

class GeofencesRepository(
    private val storage: GeofenceStorage,
    private val socketRequester: GeofenceSocketRequester,
    private val apiRequester: GeofencesApi,
    private val scenesDatabase: SceneDatabase,
    private val addressProvider: AddressProvider,
    private val reactivateGeofencesUseCase: ReactivateGeofencesUseCase,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ILoggable {

    // Every storage emission is remapped in full, with a scene lookup per geofence, so a list of n
    // geofences costs n scene queries. flowOn moves the storage and scene work to the background
    // dispatcher.
    fun observeAllGeofences(): Flow<List<GeofenceUIModel>> {
        return storage
            .subscribeToAllForCurrentMezzo()
            .map { list ->
                list.map { model ->
                    val scenesUsageList =
                        scenesDatabase.getGeofenceScenes(model.number.toInt())
                    model.toUIModel(scenesUsageList)
                }
            }
            .flowOn(backgroundDispatcher)
    }

    // No scene lookup is done here, so involvedInScenes is always "N/A". A geofence that does not
    // exist emits null.
    fun observeGeofence(modelId: String): Flow<GeofenceUIModel?> {
        return storage
            .subscribeGeofence(modelId)
            .map { it?.toUIModel(emptyList()) }
            .flowOn(backgroundDispatcher)
    }

    // A missing id, or a geofence still used by a scene, returns Failure before anything is
    // changed. After that the hub removal must succeed; otherwise its exception becomes Failure
    // and the local record stays.
    suspend fun removeGeofence(id: Long): Result<Unit> {
        return withContext(backgroundDispatcher) {
            // is model available
            val model =
                storage.fetchById(id) ?: return@withContext Result.Failure(IllegalArgumentException("No geofence with id: $id"))
            // is model using in scene
            val geofenceScenes = scenesDatabase.getGeofenceScenes(model.number.toInt()) // todo unsafe cast
            // The exception carries only the first scene's name, even when several scenes use the
            // geofence.
            if (geofenceScenes.isNotEmpty()) return@withContext Result.Failure(GeofenceUsedInSceneException(geofenceScenes.first().name))
            try {
                // try to remove from Hub
                socketRequester.removeGeofence(model.number)
                // try to remove from Sphere, a failure here is ignored
                try {
                    apiRequester.removeGeofence(model.number)
                } catch (e: Throwable) {
                    // Cancellation still escapes here, so the whole removal stops instead of
                    // carrying on to deactivation.
                    if (e is CancellationException) throw e
                }
                // Reached only after the hub accepted the removal. An exception from deactivation
                // or the local delete still ends as Failure through the outer catch.
                reactivateGeofencesUseCase.deactivate(listOf(model.number))
                // remove from the local base
                storage.remove(id)
                Result.Success(Unit)

            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.Failure(e)
            }

        }

    }


    // The hub assigns the number. The locally saved copy takes response.number, which
    // addOrUpdateGeofence then requires to be non-null.
    suspend fun addGeofence(geofence: GeofenceModel): Result<Unit> {
        return withContext(backgroundDispatcher) {
            try {
                val response = socketRequester.addGeofence(geofence)
                addOrUpdateGeofence(geofence.copy(number = response.number))

                Result.Success(Unit)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
        }
    }

    // Unlike add, the model keeps its own number. That number must already be set, or
    // addOrUpdateGeofence throws and Failure is returned.
    suspend fun updateGeofence(geofence: GeofenceModel): Result<Unit> {
        return withContext(backgroundDispatcher) {
            try {
                socketRequester.updateGeofence(geofence)
                addOrUpdateGeofence(geofence)
                Result.Success(Unit)

            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
        }
    }

    // Bridge for callers outside coroutines: runBlocking holds the calling thread until sync
    // finishes and returns its Result.
    fun syncRx() = runBlocking { sync() }

    suspend fun sync(): Result<Unit> {
        return withContext(backgroundDispatcher) {
            try {
                // The hub list is treated as the truth. Each entry gets its address looked up from
                // lat and lng, one call after another, and a failed lookup leaves the address as
                // an empty string.
                val apiGeofencesAsync =
                    socketRequester
                        .getAllGeofences()
                        .list
                        .map { localModel ->
                            localModel.copy(
                                address = addressProvider.getAddress(
                                    localModel.lat,
                                    localModel.lng
                                ).getOrNull().orEmpty()
                            )
                        }
                val localGeofences = storage.fetchAllForCurrentMezzo()
                // Each local geofence is handled in its own async child. If the hub no longer has
                // its number, it is deactivated and deleted; otherwise the hub copy is patched
                // over it and it is reactivated. An exception in any child makes the whole sync
                // return Failure.
                localGeofences.map { localModel ->
                    async {
                        val remoteModel = apiGeofencesAsync.firstOrNull { it.number == localModel.number }
                        if (remoteModel == null) {
                            reactivateGeofencesUseCase.deactivate(listOf(localModel.number))
                            storage.remove(localModel.id)
                        } else {
                            storage.patchGeofence(remoteModel, localModel)
                            reactivateGeofencesUseCase.reactivate(listOf(localModel.number))
                        }
                    }
                }.awaitAll()

                // Hub entries whose number matches no local entry count as new. For example, hub
                // numbers 1, 2 and 3 against local 1 and 3 give only 2, which is inserted and then
                // reactivated.
                val newSphereGeofences =
                    apiGeofencesAsync.filter { remoteModel -> localGeofences.none { it.number == remoteModel.number } }

                newSphereGeofences.forEach { remoteModel ->
                    storage.insertOrUpdate(remoteModel)
                }

                // The reactivate call is skipped when nothing new arrived, and mapNotNull drops
                // entries that have no number.
                if (newSphereGeofences.isNotEmpty()) {
                    reactivateGeofencesUseCase.reactivate(newSphereGeofences.mapNotNull { it.number })
                }

                Result.Success(Unit)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
        }
    }


    // Shared tail of add and update. A failed address lookup falls back to "N/A", where sync uses
    // an empty string. The model is stored first, then reactivation and the remote API call run in
    // parallel.
    private suspend fun addOrUpdateGeofence(geofence: GeofenceModel) {
        val geofenceNumber = checkNotNull(geofence.number)
        val address = addressProvider.getAddress(geofence.lat, geofence.lng).getOrNull() ?: "N/A"
        val geofenceWithAddress = geofence.copy(address = address)

        storage.insertOrUpdate(geofenceWithAddress)

        coroutineScope {
            awaitAll(
                async { reactivateGeofencesUseCase.reactivate(listOf(geofenceNumber)) },
                async {
                    try {
                        // A remote API failure is turned into a Failure value that awaitAll
                        // returns and nothing reads, so add and update still succeed. Reactivation
                        // errors are not wrapped and do fail the caller.
                        apiRequester.createOrUpdateGeofence(geofence)
                        Result.Success(Unit)
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        Result.Failure(e)
                    }
                },
            )
        }
    }
}
