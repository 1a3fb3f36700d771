/*
 * Wipes locally stored app data at several scopes: the whole account on logout, the current hub, a
 * chosen hub, or single per-hub categories such as devices, scenes and users. Row deletes go
 * through cupboard against MezzoContentProvider URIs, mostly filtered by the hub's mezzo_id, and
 * clearByUri logs each count. The logout and current-hub paths first run clearMezzoRelatedData,
 * which stops hub search, disconnects the client, stops two services and resets preferences and
 * web storage. The returned Completables are lazy, so nothing runs until they are subscribed, and
 * concat runs each step in order and stops at the first error.
 */
package com.fenletor.android.mezzo.utils.cleanup

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebStorage

import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.androidService.HubActivationService
import com.fenletor.android.mezzo.androidService.UserRequestService
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.createSelectionList
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.model.SyncCounter
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ITrustedWifiManager
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.toV3
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.runBlocking

import rx.Completable

/**
 * clearKtorClient is a callback run at the end of the logout wipe, and hubProvider supplies the id
 * of the current hub.
 */
class CleanUpManager(
    private val trustedWifiManager: ITrustedWifiManager,
    private val coreSocketRequester: ICoreSocketRequester,
    internal val reactivateGeofencesUseCase: ReactivateGeofencesUseCase,
    private val clearKtorClient: () -> Unit,
    private val hubProvider: HubProvider,
) : ICleanUpManager, ILoggable {

    /**
     * The order is: app-level state (converted from RxJava 1 with toV3), then the full database
     * and geofence wipe, then the subscription update.
     */
    override fun onLogout(): io.reactivex.rxjava3.core.Completable {
        log("onLogout")

        val clearDataCompletable: io.reactivex.rxjava3.core.Completable =
            io.reactivex.rxjava3.core.Completable.fromCallable {
                HubManager.clear()
                // Any nonzero count from the CONTENT_CLEAR delete is treated as failure, and the
                // exception errors the chain, so the subscription update never runs.
                val count = cupboard.delete(MezzoContentProvider.CONTENT_CLEAR, null, null)
                if (count != 0) {
                    throw Exception("Tables were not cleared")
                }
                log("Cleared all tables in DB")
                // runBlocking holds the subscribing thread until the suspend deactivateAll
                // finishes, so geofences are deactivated before the Ktor client is cleared.
                runBlocking {
                    reactivateGeofencesUseCase.deactivateAll()
                }

                clearKtorClient()
            }

        // Runs only after the database has been emptied, because concat waits for the previous
        // step.
        val updateSubscriptionsCompletable: io.reactivex.rxjava3.core.Completable =
            completable { HubManager.updateSubscriptions() }

        //Combining all together
        return io.reactivex.rxjava3.core.Completable.concat(listOfNotNull(
            clearMezzoRelatedData().toV3(),
            clearDataCompletable,
            updateSubscriptionsCompletable,
        ))
    }

    /**
     * Unlike clearHubRelatedModels, this also tears down the connection, services and preferences
     * before deleting the hub's rows. The hub id is read inside the callable, so it is resolved at
     * subscription time.
     */
    override fun clearCacheCurrentHubAndRelatedModels(): Completable {
        return Completable.concat(clearMezzoRelatedData(), Completable.fromCallable {
            clearHubRelatedModelsByHubId(getCurrentHubId())
            // The hub row is removed last, chosen by its is_current flag rather than by id.
            clearByUri(MezzoContentProvider.CONTENT_URI_MEZZO, "is_current = ?", "1")
        })
    }

    /**
     * Leaves connection, services and preferences alone, and removes only the rows of the given
     * hub and then its own row by _id.
     */
    override fun clearHubRelatedModels(hubId: Long): Completable {
        return Completable.fromCallable {
            clearHubRelatedModelsByHubId(hubId)
            clearByUri(MezzoContentProvider.CONTENT_URI_MEZZO, "_id = ?", hubId.toString())
        }
    }

    override fun clearWirelessDevices(hubId: Long) {
        log("clearWirelessDevices")
        clearByUri(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, "mezzo_id = ?", hubId.toString())
    }

    override fun clearZwDevices(hubId: Long) {
        log("clearZwaveDevices")

        // Z-Wave additional rows are keyed by deviceId, not by hub, so the device ids must be
        // collected before the device rows are deleted. Otherwise this lookup would find nothing.
        val deviceIdList = Device.getAllForCertainHub(
            MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
            ZWaveDevice::class.java,
            hubId
        ).map { it.id.toString() }
        val ids = createSelectionList(deviceIdList)

        // The id list is written straight into the selection, so no selection argument is passed.
        clearByUri(MezzoContentProvider.CONTENT_URI_ZW_ADDITIONAL, "deviceId IN $ids")
        clearByUri(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, "mezzo_id = ?", hubId.toString())
    }

    override fun clearScenes(hubId: Long) {
        log("clearScenes")
        // Scenes link to the hub through the mezzo_number column, not mezzo_id.
        clearByUri(MezzoContentProvider.CONTENT_URI_NEW_SCENES, "mezzo_number = ?", hubId.toString())
    }

    override fun clearUsers(hubId: Long) {
        log("clearUsers")
        // Keeps the row marked is_current = "1". This calls cupboard directly, so no count is
        // logged.
        cupboard.delete(MezzoContentProvider.CONTENT_URI_SPHERE_USER, "mezzo_id = ? AND is_current != ?", hubId.toString(), "1")
    }

    override fun cleanAppCache() {
        // Calls updateCounter for ten sync data types, then clears web storage and the trusted
        // Wi-Fi cache.
        SyncCounter.updateCounter(SyncDataType.LIGHT)
        SyncCounter.updateCounter(SyncDataType.GEOFENCES)
        SyncCounter.updateCounter(SyncDataType.ROOMS)
        SyncCounter.updateCounter(SyncDataType.GROUPS)
        SyncCounter.updateCounter(SyncDataType.WIRELESS)
        SyncCounter.updateCounter(SyncDataType.ZWAVE)
        SyncCounter.updateCounter(SyncDataType.HUB_USERS)
        SyncCounter.updateCounter(SyncDataType.VIRTUAL_SWITCHES)
        SyncCounter.updateCounter(SyncDataType.SCENES)
        SyncCounter.updateCounter(SyncDataType.ABOUT)

        WebStorage.getInstance().deleteAllData()
        // await blocks the calling thread until the trusted-network cache is cleared, and rethrows
        // any error from it.
        RxJavaInterop.toV1Completable(trustedWifiManager.clearTrustedNetworkDataCache()).await()
    }

    /**
     * Shared by both hub-clearing paths. Users marked current survive because clearUsers excludes
     * them.
     */
    private fun clearHubRelatedModelsByHubId(hubId: Long) {
        //Clear Wireless devices that are connected to the given Hub
        clearWirelessDevices(hubId)

        //Clear ZwDevices
        clearZwDevices(hubId)

        //Clear Scenes
        clearScenes(hubId)

        //Clear users
        clearUsers(hubId)

        clearByUri(MezzoContentProvider.CONTENT_URI_GEOFENCES, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_ROOMS, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_GROUPS, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_EVENTS, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_BINARY_BACKUPS, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_SYNC_COUNTERS, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_USER_REQUEST, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES, "mezzo_id = ?", hubId.toString())
        clearByUri(MezzoContentProvider.CONTENT_URI_PHONES, "mezzo_id = ?", hubId.toString())
    }

    override fun clearPreferences() {
        with(preferences) {
            // The three kept values are read before clear(), with defaults of false, true and null
            // when absent.
            val isUserAuthorized = getBoolean("key_is_user_authorized", false)
            val isFirstLaunchingApp = getBoolean("first_launching_app", true)
            val endpoints: String? = getString("com.fenletor.android.mezzo.configuration.EndpointsInteractor.ENDPOINTS_PREFERENCE_NAME", null)

            edit().run {
                clear()
                putBoolean("key_is_user_authorized", isUserAuthorized)
                putBoolean("first_launching_app", isFirstLaunchingApp)
                // A null endpoints value passed to putString removes the key, so it stays absent
                // after the reset.
                putString("com.fenletor.android.mezzo.configuration.EndpointsInteractor.ENDPOINTS_PREFERENCE_NAME", endpoints)
                // commit writes synchronously, so callers see the reset preferences as soon as
                // this returns.
                commit()
            }
        }
    }

    /**
     * Completes once the cookie callback fires, whether isRemoved is true or false. It errors only
     * if removeAllCookies throws synchronously, and the isDisposed checks keep it from emitting to
     * a disposed observer.
     */
    override fun clearCookies(): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.create { emitter ->
            try {
                CookieManager.getInstance().removeAllCookies { isRemoved ->
                    log("The cookies were${if (isRemoved) "" else " NOT"} deleted")
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
            } catch (t: Throwable) {
                log("WebView cookies can't be cleared", t)
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }
        }
    }

    private fun clearMezzoRelatedData(): Completable {
        return Completable.fromCallable {
            // stopHubSearch reads the client state, so it must run before disconnect.
            stopHubSearch()
            Client.getInstance().disconnect()

            //Stop services
            UserRequestService.stop(appContext)
            HubActivationService.stop(appContext)

            //Clear preferences
            clearPreferences()

            //Clear web view data
            WebStorage.getInstance().deleteAllData()
        }
    }

    //region Utils
    private fun clearByUri(uri: Uri, selection: String, selectionArg: String? = null) {
        // When selectionArg is null, an empty argument array is passed for selections that carry
        // their values inline.
        val qty = if(selectionArg == null) {
            cupboard.delete(uri, selection, *arrayOf<String>())
        } else {
            cupboard.delete(uri, selection, *arrayOf(selectionArg))
        }
        log("${uri.lastPathSegment} deleted: $qty")
    }

    private fun stopHubSearch() {
        // Sends the stop request only while the client is CONNECTING. It is fire-and-forget: the
        // subscription is not kept, this method returns at once, and a failure is only logged.
        if (Client.getInstance().state == ConnectionState.CONNECTING) {
            single { coreSocketRequester.stopSearchHubDevices() }
                .switchThread(ioThread, mainThread)
                .subscribeBy(
                    onError = { th: Throwable ->
                        log("onLogout: stopSearchHubDevices failed: ${th.message}")
                    },
                    onSuccess = {
                        log("onLogout: stopSearchHubDevices success")
                    }
                )
        }
    }

    private fun getCurrentHubId(): Long = hubProvider.requireHub().id

    //endregion
}
