/*
 * Declares the hub operations offered to callers: choosing the current hub, reading hubs and their
 * latest event, and arming or disarming, returned as RxJava 3 types, a Flow or plain values.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo.interactor

import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.utils.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

interface IMezzoInteractor {

    fun getCurrentMezzoObservable(): Observable<Optional<Mezzo>>

    fun getHubLastEventObservable(): Observable<HubEvent>

    fun setCurrentMezzo(mezzo: Mezzo): Completable

    /**
     * Selects the hub by serial number instead of by object.
     */
    fun setCurrentMezzo(serialNumber: String): Completable

    fun getMezzoList(): Single<List<Mezzo>>

    fun getHubList(): List<Mezzo>

    fun updateArmStatusOfCurrentMezzo(isAreaOneArmed: Boolean): Completable

    fun arm(): Completable

    fun disarm(): Completable

    fun setCurrentHub(hubSsid: String)

    fun fetchHubs(): Flow<List<Mezzo>>

}
