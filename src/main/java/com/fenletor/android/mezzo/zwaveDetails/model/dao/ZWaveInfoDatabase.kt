/*
 * Reads and writes Z-Wave device records and their additional data through the app's content
 * provider, returning each operation as an Rx type. observeAdditionalData is a live query through
 * briteProvider that emits again when the provider signals a change. The other reads fetch once.
 * putParamValue reads the current record through getDeviceAdditionalData, changes its parameter
 * map and saves it.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dao

import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.briteProvider
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.toV3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import nl.qbusict.cupboard.CupboardFactory.cupboard

class ZWaveInfoDatabase : IZWaveInfoDatabase {

    override fun observeAdditionalData(deviceId: Long): Observable<Optional<ZwAdditionalData>> {
        // The uri lookup throws IllegalArgumentException as soon as the method is called, not on
        // subscription. Only the first matching row is used, and no rows give an empty Optional.
        return briteProvider.createQuery(uriToClass[ZwAdditionalData::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${ZwAdditionalData::class.java}"),
                null, "deviceId = ?", arrayOf(deviceId.toString()), null, false)
                // each cursor row is read into an entity
                .mapToList { cursor -> cupboard().withCursor(cursor).get(ZwAdditionalData::class.java) }
                .map { Optional(it.firstOrNull()) }.toV3()
    }

    override fun getZWaveDevice(deviceId: Long): Single<ZWaveDevice> {
        // Because of the non-null cast, the Single errors if byId returns null.
        return Single.fromCallable { ZWaveDevice.byId(MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
                deviceId, ZWaveDevice::class.java) as ZWaveDevice }
    }

    override fun getDeviceAdditionalData(deviceId: Long): Single<Optional<ZwAdditionalData>> {
        return Single.fromCallable { Optional(ZwAdditionalData.findByDeviceId(deviceId)) }
    }

    override fun putInfo(zwAdditionalData: ZwAdditionalData): Completable {
        return Completable.fromCallable {
            val compartment = cupboard().withContext(appContext)
            val values = zwAdditionalData.buildContentValues()
            val uri = MezzoContentProvider.CONTENT_URI_ZW_ADDITIONAL
            // Updates rows with this deviceId first and inserts only when none matched, so an
            // existing row is overwritten instead of a second one being added.
            if (compartment.update(uri, values, "deviceId=?", zwAdditionalData.deviceId.toString()) == 0) {
                compartment.put(uri, zwAdditionalData)
            }
        }
    }

    override fun putParamValue(deviceId: Long, paramNumber: Int, value: Int): Completable {
        // The write runs only after the read succeeds. If there is no record, nothing is written
        // and the Completable still completes.
        return getDeviceAdditionalData(deviceId).concatMapCompletable { data ->
            Completable.fromCallable {
                with(data.value) {
                    this?.apply {
                        // A null map is replaced by one holding only this entry; for example,
                        // param 3 with value 10 gives {3=10}. Otherwise the entry is put into the
                        // existing map, replacing any old value for that parameter.
                        if(actualParamValues != null) actualParamValues?.put(paramNumber, value)
                                                        else actualParamValues = mapOf(paramNumber to value)
                        // Saves the changed record. This is reached only when additional data
                        // exists for the device.
                        updateDb()
                    }
                }
            }
        }
    }
}
