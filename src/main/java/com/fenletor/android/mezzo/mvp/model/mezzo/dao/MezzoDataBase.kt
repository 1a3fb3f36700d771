/*
 * Reads and writes hub rows through cupboard against the Mezzo content URI, and marks one hub as
 * current through the is_current column. setCurrentMezzo and updateCurrentMezzoHomeZWaveId write
 * rows by that flag, and getCurrentMezzoObservable reads them back through briteProvider. Methods
 * returning Single or Completable defer their work until subscription; the rest run on the calling
 * thread.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo.dao

import android.content.ContentValues
import com.fenletor.android.mezzo.briteProvider
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.loadFromDatabaseRx3
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.toV3
import com.fenletor.mezzo_core.model.HubDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import nl.qbusict.cupboard.CupboardFactory
import java.util.Locale

class MezzoDataBase : IMezzoDataBase {

    override fun getMezzoList(): Single<List<Mezzo>> {
        // fromCallable runs the query only on subscription, on whatever scheduler the subscriber
        // chooses.
        return Single.fromCallable {
            return@fromCallable cupboard.query(MezzoContentProvider.CONTENT_URI_MEZZO, Mezzo::class.java).list()
        }
    }

    override fun getHubList(): List<Mezzo> {
        return cupboard.query(MezzoContentProvider.CONTENT_URI_MEZZO, Mezzo::class.java).list()
    }

    override fun getHubBySerial(serial: String): Mezzo? {
        return cupboard.query(MezzoContentProvider.CONTENT_URI_MEZZO, Mezzo::class.java).withSelection("serial = ?", serial).get()
    }

    override fun getCurrentMezzoObservable(): Observable<Optional<Mezzo>> {
        // Throws at call time, before any stream exists, if no URI is registered for Mezzo.
        val uri = uriToClass[Mezzo::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${Mezzo::class.java}")
        return briteProvider
                .createQuery(uri, null, "is_current = 1", null, null, false)
                .mapToList { cursor ->
                    CupboardFactory.cupboard().withCursor(cursor).get(Mezzo::class.java)
                }
                .map { list ->
                    asOptional(list.firstOrNull())
                }
                .toV3()
    }

    override fun getHubEventsObservable(mezzoId: Long): Observable<List<HubEvent>> {
        val selectionArgs = arrayOf(mezzoId.toString())
        val uri = uriToClass[HubEvent::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${HubEvent::class.java}")
        // Gives the given hub's events oldest first, because rows are sorted by date ascending.
        return loadFromDatabaseRx3(uri, HubEvent::class.java, null, "mezzo_id = ?", selectionArgs, "date ASC", false)
    }

    override fun updateMezzo(mezzo: Mezzo): Completable {
        return Completable.fromCallable {
            mezzo.updateDb()
        }
    }

    override fun updateCurrentMezzoHomeZWaveId(homeZWaveId: String) {
        ContentValues().apply {
            put("zwave_home_id", homeZWaveId)
            // Updates every row with is_current = 1; if no hub is current, nothing is written.
            cupboard.update(MezzoContentProvider.CONTENT_URI_MEZZO, this, "is_current = ?", "1")
        }
    }

    override fun updateMezzoConnectionInfo(info: HubDevice): Completable {
        return Completable.fromCallable {
            ContentValues().apply {
                put("ip", info.ip)
                put("port", info.port)
                // Rows are matched by ssid, not serial, so every hub with this ssid gets the new
                // ip and port.
                cupboard.update(MezzoContentProvider.CONTENT_URI_MEZZO, this, "ssid=?", info.ssid)
            }
        }
    }

    override fun setCurrentMezzo(serial: String) {
        // Clear the current flag on every hub, then set it on the selected one
        ContentValues().apply {
            put("is_current", false)
            // With no selection, every hub row is cleared; this must run before the next update or
            // it would clear the hub just selected.
            cupboard.update(MezzoContentProvider.CONTENT_URI_MEZZO, this)
            ContentValues().apply {
                put("is_current", true)
                cupboard.update(MezzoContentProvider.CONTENT_URI_MEZZO, this, "serial=?", serial)
                // Publishes the role of Mezzo.current with its first letter upper-cased in
                // English, e.g. "admin" becomes "Admin"; if any link of the chain is null, "No
                // role" is published.
                HubManager.publishUserRole(Mezzo.current?.unitUser?.role?.spec?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString()
                } ?: "No role")
            }
        }
    }

    override fun deleteMezzo(mezzo: Mezzo): rx.Completable {
        return rx.Completable.fromCallable {
            // Deletes by _id from the hub's own table URI.
            cupboard.delete(mezzo.tableUri, "_id = ?", mezzo._id.toString())
        }
    }

}
