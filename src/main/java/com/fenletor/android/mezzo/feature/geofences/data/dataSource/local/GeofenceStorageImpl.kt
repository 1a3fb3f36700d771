/*
 * Reads and writes geofence rows through the app's content provider with the cupboard helper,
 * mostly filtered by the current hub's id in the mezzo_id column. Every suspend method switches to
 * the injected background dispatcher with withContext, and the two subscribe methods return
 * DatabaseObserver flows that use that same dispatcher. Methods calling requireHub need a current
 * hub with an id. fetchAllForCurrentMezzo and fetchByForCurrentMezzo instead return an empty list
 * or null when getHub gives none. Writes go either through the entity's updateDb or through
 * ContentValues updates keyed by _id or mezzo_id.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.local

import android.content.ContentValues
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.model.UserLocationStatus
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import java.sql.Timestamp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Suppress("IMPLICIT_CAST_TO_ANY")
class GeofenceStorageImpl(private val backgroundDispatcher: CoroutineDispatcher) : GeofenceStorage {

    override fun subscribeToAllForCurrentMezzo(): Flow<List<Geofence>> {
        val selection = "mezzo_id = ?"
        // The hub id is read once, when this method is called, so the returned flow keeps
        // filtering by that hub even if the current hub changes later.
        val selectionArg = HubManager.requireHub().id!!.toString()

        return DatabaseObserver.observeEntity(
                entityClass = Geofence::class.java,
                uri = MezzoContentProvider.CONTENT_URI_GEOFENCES,
                selection = selection, selectionArgs = arrayOf(selectionArg),
                dispatcher = backgroundDispatcher)
                .flowOn(backgroundDispatcher)
    }

    override fun subscribeGeofence(modelId: String): Flow<Geofence?> {
        return DatabaseObserver.observeOneEntity(Geofence::class.java,
                { it.id == modelId.toLong() }, backgroundDispatcher)
    }

    override suspend fun patchGeofence(patch: GeofenceModel, model: Geofence): Unit = withContext(backgroundDispatcher) {
        model.apply {
            address = patch.address
            name = patch.name
            // This has to run before lat and lng are overwritten, or the comparison would always
            // see equal values. For example, lat 1.0 to 1.0 with lng 2.0 to 2.5 resets the status
            // to UNDEFINED. A rename alone keeps the status.
            status = if (patch.lat != lat || patch.lng != lng) UserLocationStatus.UNDEFINED else status
            lat = patch.lat
            lng = patch.lng
            size = patch.radius
            updateDb()
        }
    }


    override suspend fun fetchAll() = withContext(backgroundDispatcher) { cupboard
        .query(MezzoContentProvider.CONTENT_URI_GEOFENCES, Geofence::class.java).list() }

    override suspend fun fetchAllForCurrentMezzo() : List<Geofence> {
        // Returns before switching dispatchers when there is no hub or its id is null.
        val mezzoId = HubManager.getHub()?.id ?: return emptyList()
        return withContext(backgroundDispatcher) {
            cupboard.query(MezzoContentProvider.CONTENT_URI_GEOFENCES, Geofence::class.java)
                    .withSelection("mezzo_id = ?", mezzoId.toString())
                    .list()
        }
    }

    override suspend fun fetchByForCurrentMezzo(number: Long): Geofence? {
        return HubManager.getHub()?.id?.let { mezzoId ->
            withContext(backgroundDispatcher) {
                cupboard.query(MezzoContentProvider.CONTENT_URI_GEOFENCES, Geofence::class.java)
                        .withSelection("mezzo_id = ? AND id_on_hub = ?", mezzoId.toString(), number.toString())
                        .get()
            }
        }
    }

    override suspend fun fetchByNumbersForCurrentMezzo(numbers: List<Long>): List<Geofence> {
        return withContext(backgroundDispatcher) {
            cupboard.query(MezzoContentProvider.CONTENT_URI_GEOFENCES, Geofence::class.java)
                    .withSelection("id_on_hub IN (${numbers.joinToString()}) AND mezzo_id = ?", HubManager.requireHub().id.toString())
                    .list()
        }
    }

    override suspend fun fetchById(id: Long): Geofence? = withContext(backgroundDispatcher) {
        cupboard.query(MezzoContentProvider.CONTENT_URI_GEOFENCES, Geofence::class.java)
                .withSelection("_id = ?", id.toString())
                .get()
    }

    override suspend fun updateStatus(id: Long, status: UserLocationStatus) {
        withContext(backgroundDispatcher) {
            ContentValues().apply {
                put("status", status.name)
                // Timestamp(...).time gives back the same epoch milliseconds, so the column stores
                // a plain millisecond value.
                put("status_changed_ts", Timestamp(System.currentTimeMillis()).time)
            }.let {
                cupboard.update(MezzoContentProvider.CONTENT_URI_GEOFENCES, it, "_id = ?", id.toString())
            }
        }
    }

    override suspend fun defaultStatusForAllGeoForCurrentMezzo() {
        withContext(backgroundDispatcher) {
            ContentValues().apply {
                put("status", "UNDEFINED")
                put("status_changed_ts", Timestamp(System.currentTimeMillis()).time)
            }.let {
                // One update resets every geofence of the current hub, whatever each one's status
                // was.
                cupboard.update(MezzoContentProvider.CONTENT_URI_GEOFENCES, it, "mezzo_id = ?",
                        HubManager.requireHub().id.toString())
            }
        }
    }

    override suspend fun remove(id: Long) {
        withContext(backgroundDispatcher) {
            cupboard.delete(MezzoContentProvider.CONTENT_URI_GEOFENCES, "_id = ?", id.toString())
        }
    }

    override suspend fun insertOrUpdate(geofence: GeofenceModel) {
        withContext(backgroundDispatcher) {
            Geofence(geofence.name, geofence.lat, geofence.lng, geofence.radius,
                    geofence.address, HubManager.requireHub().id!!, checkNotNull(geofence.number))
                    .apply {
                        // Only a positive id is copied onto the new entity. With zero or a
                        // negative id, it keeps whatever id the constructor gave it.
                        if (geofence.id > 0) {
                            id = geofence.id
                        }
                    }
                    .updateDb()
        }
    }

}
