/*
 * Declares the storage operations for hubs (Mezzo rows) and their events, mixing deferred RxJava 3
 * results with direct, synchronous calls.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo.dao

import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.mezzo_core.model.HubDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IMezzoDataBase {

    fun getMezzoList(): Single<List<Mezzo>>
    /**
     * Synchronous counterpart of getMezzoList: the list is returned directly instead of through a
     * Single.
     */
    fun getHubList(): List<Mezzo>
    fun getHubBySerial(serial: String): Mezzo?
    fun getCurrentMezzoObservable(): Observable<Optional<Mezzo>>
    fun getHubEventsObservable(mezzoId: Long): Observable<List<HubEvent>>
    fun updateMezzo(mezzo: Mezzo): Completable
    fun updateCurrentMezzoHomeZWaveId(homeZWaveId: String)
    fun updateMezzoConnectionInfo(info: HubDevice): Completable
    fun setCurrentMezzo(serial: String)
    /**
     * Returns the RxJava 1 Completable type, unlike the RxJava 3 types used by the other members.
     */
    fun deleteMezzo(mezzo: Mezzo): rx.Completable
}
