/*
 * Implements the wireless device contract over one content provider URI. Blocking reads go through
 * DbModel and Cupboard. observeTwr builds an RxJava 1 SqlBrite query and converts it to RxJava 3
 * with toV3, while observeAllTwr goes through loadFromDatabaseRx3. Both reactive methods first
 * look up the URI in uriToClass and throw IllegalArgumentException at call time, before any
 * subscription, when none is mapped.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo.dao

import android.database.Cursor

import com.fenletor.android.mezzo.briteProvider
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.loadFromDatabaseRx3
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.utils.toV3
import com.fenletor.android.mezzo.utils.asOptional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import nl.qbusict.cupboard.CupboardFactory

import rx.functions.Func1

class TwrProvider : ITwrProvider {
    /**
     * The lookup runs only on subscription. If byId yields null, the non-null cast throws and the
     * Single ends with an error instead of a value.
     */
    override fun getTwrByIdSingle(modelId: Long): Single<WirelessDevice> {
        return Single.fromCallable {
            DbModel.byId(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, modelId, WirelessDevice::class.java) as WirelessDevice
        }
    }

    override fun getWireless(modelId: Long): WirelessDevice? {
        return DbModel.byId(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, modelId, WirelessDevice::class.java)
    }

    /**
     * Both values are passed as string selection arguments. Cupboard's get returns the first
     * matching row, or null when no row matches.
     */
    override fun getWireless(hubId: Long, number: Int): WirelessDevice? {
        return cupboard.query(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, WirelessDevice::class.java)
                .withSelection("mezzo_id = ? AND number = ?", hubId.toString(), number.toString())
                .get()
    }

    override fun observeTwr(modelId: Long): Observable<Optional<WirelessDevice>> {
        val uri = uriToClass[WirelessDevice::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${WirelessDevice::class.java}")
        // The final false leaves descendant URI notifications off. On each emission every row is
        // mapped to a WirelessDevice and only the first is kept, so an empty result emits an
        // Optional holding null instead of completing.
        return briteProvider
                .createQuery(uri, null, "_id = ?",
                        arrayOf(modelId.toString()), null, false)
                .mapToList(Func1 { cursor: Cursor ->
                    CupboardFactory.cupboard().withCursor(cursor).get(WirelessDevice::class.java)
                })
                .map(Func1 { twrList: List<WirelessDevice> -> Optional(twrList.firstOrNull()) })
                .toV3()
    }

    override fun observeAllTwr(mezzoId: Long): Observable<List<WirelessDevice>> {
        val uri = uriToClass[WirelessDevice::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${WirelessDevice::class.java}")
        // The mezzo id is written into the selection string itself, with no selection arguments
        // and no sort order.
        return loadFromDatabaseRx3(uri, WirelessDevice::class.java, null, "mezzo_id = $mezzoId",
                null, null, false)
    }

    /**
     * Persistence is left to the model's own updateDb.
     */
    override fun saveTwr(twr: WirelessDevice) {
        twr.updateDb()
    }
}
