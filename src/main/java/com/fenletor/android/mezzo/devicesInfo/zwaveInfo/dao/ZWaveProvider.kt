/*
 * Reads ZWaveDevice rows from the content provider's Z-Wave devices table. getZWaveByIdSingle goes
 * through DbModel and getZWaveList goes through cupboard, and each reads only once. observeZWave
 * builds a brite query that emits again each time the query re-runs. It maps each result to its
 * first matching row, giving an empty Optional when no row matches.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao

import com.fenletor.android.mezzo.briteProvider
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.toV3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import nl.qbusict.cupboard.CupboardFactory

class ZWaveProvider: IZWaveProvider {
    override fun getZWaveByIdSingle(modelId: Long): Single<ZWaveDevice> {
        return Single.fromCallable {
             // Deferred until subscription, so the lookup runs on the subscribing thread.
             DbModel.byId(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, modelId, ZWaveDevice::class.java)
        }
    }

    override fun getZWaveList(hubModelId: Long): List<ZWaveDevice> {
        // Runs synchronously on the caller's thread and filters on mezzo_id, with the hub id
        // passed as a string argument.
        return cupboard
                .query(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java).withSelection("mezzo_id = ?", hubModelId.toString()).list()
    }

    /**
     * The uri is looked up in uriToClass when this method is called, so a missing mapping throws
     * IllegalArgumentException before any Observable is returned.
     */
    override fun observeZWave(modelId: Long): Observable<Optional<ZWaveDevice>> =
            briteProvider
                    .createQuery(uriToClass[ZWaveDevice::class.java]
                            ?: throw IllegalArgumentException("Not found uri for class " + ZWaveDevice::class.java), null, "_id = ?", arrayOf("$modelId"), null, false)
                    .mapToList { cursor -> CupboardFactory.cupboard().withCursor(cursor).get(ZWaveDevice::class.java) }
                    .map { list: List<ZWaveDevice> ->
                        Optional(list.firstOrNull())
                    }
                    .toV3()

}
