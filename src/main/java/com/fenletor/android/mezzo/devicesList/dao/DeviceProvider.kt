/*
 * Reads per-hub device data from the content provider, filtering each query by `mezzo_id` of the
 * current hub. Rx streams come from `loadFromDatabaseRx3` with URIs looked up in `uriToClass`.
 * One-shot suspend reads run cupboard queries on the background dispatcher. Flow streams go
 * through `DatabaseObserver`. The hub id is read when each method is called, so a returned stream
 * stays bound to the hub that was current then. Lights and the virtual switch map a
 * `VirtualDevice` row's position and fall back to fixed defaults when the hub has no such row.
 */
package com.fenletor.android.mezzo.devicesList.dao

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.loadFromDatabaseRx3
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.model.devices.Lights
import com.fenletor.android.mezzo.model.devices.VirtualDevice
import com.fenletor.android.mezzo.model.devices.VirtualSwitchFakeDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.types.DeviceType
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class DeviceProvider(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider
) : IDeviceProvider {

    /**
     * This is a single placeholder bound to the hub id. Callers that append more clauses must put
     * the hub id first in their argument arrays.
     */
    private val selection: String = "mezzo_id = ?"

    private fun getCurrentMezzoId(): Int {
        // Falls back to -1 when there is no hub or its id is null, so queries then filter on
        // `mezzo_id` -1.
        return hubProvider.hub?.id?.toInt() ?: -1
    }

    override fun observeMezzoLights(): Observable<Lights> {
        // `combineLatest` emits only after both sources have emitted once, then again on every
        // change of either source. The position defaults to -1001 when no LIGHTS row exists.
        return Observable
            .combineLatest(
                listOf(
                    getVirtualDevicePositionObservable(
                        DeviceType.LIGHTS,
                        -1001,
                        getCurrentMezzoId()
                    ),
                    ProgramOption.MezzoLight.getObservable(hubProvider.requireHub())
                )
            ) { lightsInfo ->
                if (lightsInfo.size == 2) {
                    Lights().apply {
                        // `cast` throws `IllegalArgumentException` if a source emits an unexpected
                        // type, and the error reaches the subscriber.
                        position = lightsInfo[0].cast()
                        value = lightsInfo[1].cast()
                    }
                } else {
                    throw IllegalStateException("Expect list with Lights position and value")
                }
            }
    }

    override fun observeVirtualSwitch(): Observable<VirtualSwitchFakeDevice> {
        // Uses -1000 as the position when the hub has no VIRTUAL_SWITCHES row.
        return getVirtualDevicePositionObservable(
            DeviceType.VIRTUAL_SWITCHES,
            -1000,
            getCurrentMezzoId()
        )
            .map {
                // The hub type is checked on every emission. A null hub gives false.
                VirtualSwitchFakeDevice(
                    hubProvider.hub?.type?.isNessCentralOrNessCentralGen2() == true
                ).apply { position = it }
            }
    }

    override fun observeZWave(): Observable<List<ZWaveDevice>> {
        return getMezzoEntities<ZWaveDevice>(
            selection,
            arrayOf(getCurrentMezzoId().toString())
        )
    }

    /**
     * This is a one-shot read, unlike `observeZWave`. Sub-devices are loaded for each device on
     * the background dispatcher before the list is returned.
     */
    override suspend fun fetchZWaveForCurrentMezzo() = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java)
            .withSelection(
                "mezzo_id = ?",
                getCurrentMezzoId().toString()
            )
            .list()
            .onEach { it.loadSubDevices() }
    }

    override suspend fun fetchTWRForCurrentMezzo() = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, WirelessDevice::class.java)
            .withSelection(
                "mezzo_id = ?",
                getCurrentMezzoId().toString()
            )
            .list()
    }

    override fun observeTwr(): Observable<List<WirelessDevice>> {
        return getMezzoEntities<WirelessDevice>(
            selection,
            arrayOf(getCurrentMezzoId().toString())
        )
    }

    override fun observeSubDevices(): Observable<List<ZWaveSubDevice>> {
        // The added clause keeps only sub-devices whose hidden flag is "0". The argument order
        // follows the placeholder order: hub id first, then the flag.
        val mezzoServiceCondition = selection + " AND sub_device_hidden = ?"
        return getMezzoEntities(
            mezzoServiceCondition,
            arrayOf(getCurrentMezzoId().toString(), "0")
        )
    }

    /**
     * The Flow is bound to the hub id read at this call and does not follow later hub changes.
     */
    override suspend fun getZWaveForCurrentMezzo(): Flow<List<ZWaveDevice>> {
        return DatabaseObserver.observeEntity(
            entityClass = ZWaveDevice::class.java,
            uri = MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
            selection = selection,
            selectionArgs = arrayOf(getCurrentMezzoId().toString()),
            dispatcher = backgroundDispatcher
        )
    }

    override suspend fun getTWRForCurrentMezzo(): Flow<List<WirelessDevice>> {
        return DatabaseObserver.observeEntity(
            entityClass = WirelessDevice::class.java,
            uri = MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
            selection = selection,
            selectionArgs = arrayOf(getCurrentMezzoId().toString()),
            dispatcher = backgroundDispatcher
        )
    }

    /**
     * `_id` is combined with the hub filter, so a device belonging to another hub is not returned
     * by this query.
     */
    override suspend fun getZWaveById(id: Int): ZWaveDevice = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java)
            .withSelection(
                "$selection AND _id = ?",
                getCurrentMezzoId().toString(),
                id.toString()
            )
            .get()
    }

    override suspend fun getTWRById(id: Int): WirelessDevice = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, WirelessDevice::class.java)
            .withSelection(
                "$selection AND _id = ?",
                getCurrentMezzoId().toString(),
                id.toString()
            )
            .get()
    }

    /**
     * `reified` lets `T`'s class pick its URI. A class missing from `uriToClass` throws when this
     * method is called, before any subscription.
     */
    private inline fun <reified T : DbModel<T>> getMezzoEntities(
        selection: String,
        selectArgs: Array<String>
    ): Observable<List<T>> {
        return loadFromDatabaseRx3(
            uriToClass[T::class.java] ?: throw IllegalArgumentException(
                "Not found uri for class ${T::class.java}"
            ),
            T::class.java,
            selection = selection,
            selectionArgs = selectArgs
        )
    }

    private fun getVirtualDevicePositionObservable(
        type: DeviceType,
        defaultPosition: Int,
        hubNumber: Int
    ): Observable<Int> {
        return loadFromDatabaseRx3(
            uriToClass[VirtualDevice::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${VirtualDevice::class.java}"),
            VirtualDevice::class.java,
            selection = "mezzo_id = ? AND device_type = ?",
            selectionArgs = arrayOf(
                hubNumber.toString(),
                type.name
            )
        )
            .map {
                // When several rows match, the first one's position wins. With no rows, the
                // default is used, for example -1001 for lights.
                if (it.isNotEmpty()) it.first().position
                else defaultPosition
            }
    }
}

// Casts a combined value to the expected type, failing with the expected and received class names.
private inline fun <reified T : Any> Any.cast(): T {
    // The received class name comes from the runtime type, so the message shows the actual class
    // that was emitted.
    if (this !is T) {
        throw IllegalArgumentException(
            "Expected class: ${T::class.simpleName} but received ${this::class.simpleName}"
        )
    }
    return this
}
