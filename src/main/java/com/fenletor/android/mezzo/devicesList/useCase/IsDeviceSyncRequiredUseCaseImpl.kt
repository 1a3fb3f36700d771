/*
 * Tracks whether device state needs a sync, from two inputs: the stored current hub's last sync
 * time and the connection state stream. Both subscriptions start in the constructor on ioThread
 * and write into one BehaviorSubject that starts as false. isSyncRequired also checks, at call
 * time, how long the connection has been offline. markSyncCompleted clears the flag. The same
 * limit, one second by default, bounds both offline duration and sync age.
 */
package com.fenletor.android.mezzo.devicesList.useCase

import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.ConnectionState.CONNECTING
import com.fenletor.android.mezzo.api.connection.ConnectionState.OFFLINE
import com.fenletor.android.mezzo.api.connection.ConnectionState.ONLINE
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionType
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.android.mezzo.utils.time.TimeProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class IsDeviceSyncRequiredUseCaseImpl(
    connectionObserver: Observable<Pair<ConnectionType, ConnectionState>>,
    mezzoStorage: IMezzoDataBase,
    private val timeProvider: TimeProvider,
    private val timeLimitInOfflineForSync: Int = ONE_SECOND,
    private val hubProvider: HubProvider
) : IsDeviceSyncRequiredUseCase, DisposableManager by default() {

    companion object {
        private const val ONE_SECOND = 1000
    }

    /**
     * Epoch milliseconds when the connection last went OFFLINE, or null while online or before any
     * offline state.
     */
    private var offlineTime: Long? = null

    private val isSyncRequiredSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        mezzoStorage.getCurrentMezzoObservable()
            // Only react when the hub or its last sync time changes
            .distinctUntilChanged { mezzo1, mezzo2 -> mezzo1.value?.ssid == mezzo2.value?.ssid && mezzo1.value?.lastSyncTimeInMillis == mezzo2.value?.lastSyncTimeInMillis }
            .subscribeOn(ioThread)
            .autoSubscribe({ mezzo ->
                when {
                    // No current hub means there is nothing to sync.
                    mezzo.isNotPresent -> false
                    // A hub that has never synced always needs a sync.
                    mezzo.strongValue.lastSyncTimeInMillis == null -> true
                    else -> hasFullSyncWasLongTimeAgo(checkNotNull(mezzo.strongValue.lastSyncTimeInMillis))
                }.let(isSyncRequiredSubject::onNext)
            })

        // Dropping CONNECTING makes OFFLINE, CONNECTING, ONLINE look like OFFLINE then ONLINE, so
        // offlineTime survives reconnect attempts; distinctUntilChanged stops a repeated OFFLINE
        // from resetting the start time.
        connectionObserver
            .map { it.second }
            .filter { it != CONNECTING }
            .distinctUntilChanged()
            .subscribeOn(ioThread)
            .autoSubscribe({ state ->
                if (state == ONLINE && isTooLongOffline()) {
                    // The offline duration must be checked before the branch below clears
                    // offlineTime.
                    offlineTime = null
                    isSyncRequiredSubject.onNext(true)
                }
                if (state == OFFLINE) {
                    offlineTime = timeProvider.epochMilliseconds
                } else {
                    offlineTime = null
                }
            })
    }

    /**
     * Example: offline at 10000, now 11500, limit 1000 gives 1500 > 1000, so true; the comparison
     * is strict here but inclusive in hasFullSyncWasLongTimeAgo.
     */
    private fun isTooLongOffline() =
        offlineTime?.let { timeProvider.epochMilliseconds - it > timeLimitInOfflineForSync } ?: false

    override fun isSyncRequired(): Boolean {
        return isTooLongOffline() || isSyncRequiredSubject.value == true
    }

    override fun isFullSyncRequired(): Boolean {
        // With no hub the value is 0, so the difference is the whole current epoch time and a full
        // sync is reported as required.
        return (hubProvider.hub?.lastSyncTimeInMillis ?: 0L)
            .let { hasFullSyncWasLongTimeAgo(it) }
    }

    override fun markSyncCompleted() {
        isSyncRequiredSubject.onNext(false)
    }

    private fun hasFullSyncWasLongTimeAgo(lastSyncTime: Long): Boolean {
        val timeDifference = timeProvider.epochMilliseconds - lastSyncTime
        // A stored sync time later than the clock throws instead of returning a result.
        if (timeDifference < 0) {
            throw IllegalStateException("Current time less than sync time stamp")
        }
        return timeDifference >= timeLimitInOfflineForSync
    }

}
