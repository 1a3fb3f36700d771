/*
 * Reads single Z-Wave devices, Z-Wave sub-devices and wireless devices by row id through the app's
 * content provider, and sets or clears a pending value on Z-Wave device and sub-device rows. Each
 * operation is deferred, so the lookup or update runs only when the returned Single or Completable
 * is subscribed, on the subscriber's scheduler. The set and disable calls work in pairs on the
 * same table: set writes is_progress true with next_value, and disable writes is_progress false
 * and nulls next_value.
 */
package com.fenletor.android.mezzo.devicesList.dao

import android.content.ContentValues
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DevicesProvider : IDevicesProvider {

    /**
     * If DbModel.byId returns null, Single.fromCallable fails with a NullPointerException instead
     * of emitting.
     */
    override fun getZWaveByIdSingle(modelId: Long): Single<ZWaveDevice>
    = Single.fromCallable {
        DbModel.byId(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, modelId, ZWaveDevice::class.java)
    }
    override fun getZWaveSubDeviceById(modelId: Long): Single<ZWaveSubDevice>
    = Single.fromCallable {
        DbModel.byId(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, modelId, ZWaveSubDevice::class.java)
    }

    override fun getTwrByIdSingle(modelId: Long): Single<WirelessDevice>
    = Single.fromCallable {
        DbModel.byId(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, modelId, WirelessDevice::class.java)
    }

    /**
     * Example: setZWaveProgressState(7, 1) writes is_progress=true and next_value=1 to the Z-Wave
     * device row whose _id is 7.
     */
    override fun setZWaveProgressState(modelId: Long, newValue: Int): Completable
    = Completable.fromCallable {
        val values = ContentValues()
        values.put("is_progress", true)
        values.put("next_value", newValue)
        // The updated row count is discarded, so the Completable completes even when no row
        // matches; it fails only if update throws.
        cupboard.update(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, values,
                "_id = " + modelId)
    }

    /**
     * This is the same write as setZWaveProgressState, but on the sub-devices table.
     */
    override fun setZWaveSubDeviceProgressState(modelId: Long, newValue: Int): Completable
    = Completable.fromCallable {
        val values = ContentValues()
        values.put("is_progress", true)
        values.put("next_value", newValue)
        cupboard.update(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, values,
                "_id = " + modelId)
    }

    /**
     * This undoes setZWaveProgressState for the row. putNull stores SQL NULL rather than leaving
     * next_value untouched.
     */
    override fun disableZWaveProgress(modelId: Long): Completable
    = Completable.fromCallable {
        val values = ContentValues()
        values.put("is_progress", false)
        values.putNull("next_value")
        cupboard.update(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, values,
                "_id = " + modelId)
    }

    /**
     * This is the sub-device counterpart of disableZWaveProgress.
     */
    override fun disableZWaveSubDeviceProgress(modelId: Long): Completable
    = Completable.fromCallable {
        val values = ContentValues()
        values.put("is_progress", false)
        values.putNull("next_value")
        cupboard.update(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, values,
                "_id = " + modelId)
    }
}
