/*
 * Refreshes device data from the hub through five requests, each passing its response to
 * EventProcessing.processResponse, and reports progress through syncProgress. Notifications, sort
 * order and icons run in parallel, while Z-Wave states and then wireless states run in sequence.
 * Each finished request adds an equal share of progress. A successful run tells
 * IsDeviceSyncRequiredUseCase that sync is done, and progress drops back to 0 however the run
 * ends.
 */
package com.fenletor.android.mezzo.devicesList.useCase

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.icons.IDevicesIconsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class RefreshDevicesStatesUseCase(
    private val zWaveSocketRequester: IZwaveSocketRequester,
    private val wirelessSocketRequester: IWirelessSocketRequester,
    private val zWaveApiRequester: IZWaveApiRequester,
    private val sortApiRequester: ISphereSortApiRequester,
    private val iconsApiRequester: IDevicesIconsApiRequester,
    private val isDeviceSyncRequiredUseCase: IsDeviceSyncRequiredUseCase,
    private val hubProvider: HubProvider
) {

    // Number of requests made during one sync
    private val totalRequests = 5

    /**
     * Integer division: 100 / 5 = 20, so five steps reach exactly 100; with 3 requests each step
     * would be 33 and progress would stop at 99.
     */
    private val percentsPerRequest = 100 / totalRequests

    // Subject to notify progress updates (0-100%)
    private val _syncProgress: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Consecutive equal values, such as the reset to 0 when progress is already 0, are not
     * emitted.
     */
    val syncProgress: Observable<Int> = _syncProgress.distinctUntilChanged()

    private fun getRefreshZwDevicesStateCompletable(): Completable {
        return Completable
            .fromCallable {
                // Non-Mezzo hubs skip the request, but the step still completes and adds its
                // share, so progress can still reach 100.
                if (hubProvider.hub?.type?.isMezzo() == true)
                    EventProcessing.processResponse(zWaveSocketRequester.getZWaveDeviceStates())
            }
            .subscribeOn(ioThread)
            .doOnComplete { increaseProgress() }
    }

    private fun getRefreshWirelessDevicesStateCompletable(): Completable {
        return Completable
            .fromCallable { EventProcessing.processResponse(wirelessSocketRequester.updateDetectorsState()) }
            .subscribeOn(ioThread)
            .doOnComplete { increaseProgress() }
    }

    private fun getRefreshSensorsNotificationsCompletable(): Completable {
        return Completable
            .fromCallable {
                if (hubProvider.hub?.type?.isMezzo() == true)
                    EventProcessing.processResponse(zWaveApiRequester.getNotifications())
            }
            .subscribeOn(ioThread)
            .doOnComplete { increaseProgress() }
    }

    private fun getRefreshDevicesSortOrderCompletable(): Completable {
        return Completable
            .fromCallable { EventProcessing.processResponse(sortApiRequester.getDevicesSortOrder()) }
            .subscribeOn(ioThread)
            .doOnComplete { increaseProgress() }
    }

    private fun getRefreshDevicesIconCompletable(): Completable {
        return Completable
            .fromCallable { EventProcessing.processResponse(iconsApiRequester.getIcons()) }
            .subscribeOn(ioThread)
            .doOnComplete { increaseProgress() }
    }

    /**
     * mergeArray starts all four branches at once, and an error in any one ends the whole
     * Completable and disposes the others. concatArray keeps Z-Wave states before wireless states,
     * and markSyncCompleted runs only after every branch succeeds.
     */
    fun getDevicesStatesSyncCompletable(): Completable {
        return Completable
            .mergeArray(
                getRefreshSensorsNotificationsCompletable(),
                getRefreshDevicesSortOrderCompletable(),
                getRefreshDevicesIconCompletable(),
                Completable.concatArray(
                    getRefreshZwDevicesStateCompletable(),
                    getRefreshWirelessDevicesStateCompletable()
                )
            )
            .doOnComplete { isDeviceSyncRequiredUseCase.markSyncCompleted() }
            .doFinally {
                // Progress returns to 0 after success, error and disposal.
                _syncProgress.value?.let {
                    // The guard is needed because value is nullable, although the subject starts
                    // at 0.
                    _syncProgress.onNext(0)
                }
            }
    }

    /**
     * Completion callbacks run on different io threads, so the read and the onNext must happen
     * together to avoid losing a step; for example, two steps finishing at once on 20 must give
     * 60, not 40.
     */
    @Synchronized
    private fun increaseProgress() {
        _syncProgress.value?.let {
            _syncProgress.onNext(it + percentsPerRequest)
        }
    }

}
