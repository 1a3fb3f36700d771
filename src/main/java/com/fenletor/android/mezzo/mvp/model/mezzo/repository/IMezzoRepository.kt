/*
 * Declares the contract for reading and changing stored Mezzo hubs: which hub is current, streams
 * of each hub's latest event, arm status, and connection details. Some calls return Rx types, one
 * returns a coroutine Flow, and the rest run synchronously.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo.repository

import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.mezzo_core.model.HubDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.text.Regex
import kotlinx.coroutines.flow.Flow

interface IMezzoRepository {
    fun getMezzoList(): Single<List<Mezzo>>
    fun getHubList(): List<Mezzo>
    fun getCurrentMezzoObservable(): Observable<Optional<Mezzo>>
    fun getHubLastEventObservable(mezzoId: Long): Observable<Optional<HubEvent>>
    fun getHubLastEventWithSelectionObservable(
        mezzoId: Long,
        selection: Regex
    ): Observable<Optional<HubEvent>>

    fun updateConnectionInfo(info: HubDevice): Completable
    fun updateArmStatusOfCurrentMezzo(isAreaOneArmed: Boolean): Completable
    fun updateMezzo(mezzo: Mezzo): Completable
    fun setCurrentMezzo(mezzo: Mezzo): Completable
    fun setCurrentMezzo(serial: String): Completable
    /**
     * Unlike the other setters, this returns nothing and yields no Completable, so failures must
     * surface as thrown exceptions.
     */
    fun setCurrentHub(hubSsid: String)
    fun isCurrentHubArmed(): Boolean

    fun fetchHubs(): Flow<List<Mezzo>>
}
