/*
 * Streams whether any detector among the current hub's TWR devices is unsealed. The device query
 * is rebuilt whenever the current hub changes, and the hub is asked to update detector states when
 * the stream is subscribed.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

class GetTWRDeviceStatusUseCase(
        private val mezzoInteractor: IMezzoInteractor,
        private val deviceProvider: ITwrProvider,
        private val requester: IWirelessSocketRequester
) {

    fun hasUnsealedTwrDevice(): Observable<Boolean> {
       return mezzoInteractor.getCurrentMezzoObservable()
               .mapOptional{ it.value?.let { Optional.of(it.id) } ?: Optional.empty()}
               .switchMap { mezzoId -> deviceProvider.observeAllTwr(mezzoId).map { twrDevices ->
                   return@map twrDevices.filter { it.isDetector }.any { !it.isSealed }}}.doOnSubscribe {
                   //on subscribe, ask the device for an update of the detector states
                   EventProcessing.processResponse(requester.updateDetectorsState())
               }
    }
}
