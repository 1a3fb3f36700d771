/*
 * Serves hub operations by forwarding most calls to the repository and sending arm and disarm
 * commands through the core socket requester. Only getHubLastEventObservable composes streams: it
 * follows the current hub and switches to that hub's event stream.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo.interactor

import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.IMezzoRepository
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

class MezzoInteractor(
        private val coreRequester: ICoreSocketRequester,
        private val repository: IMezzoRepository
) : IMezzoInteractor, ILoggable {

    override fun getCurrentMezzoObservable(): Observable<Optional<Mezzo>> {
        return repository.getCurrentMezzoObservable()
    }

    override fun getHubLastEventObservable(): Observable<HubEvent> {
        return getCurrentMezzoObservable()
                .mapOptional {
                    return@mapOptional if (it.value != null) java.util.Optional.of(it.value!!.id) else java.util.Optional.empty()
                }
                .switchMap {
                    repository.getHubLastEventObservable(it)
                }
                .mapOptional {
                    java.util.Optional.ofNullable(it.value)
                }
    }

    override fun arm(): Completable {
        // The socket call happens only when the Completable is subscribed, not when arm is called.
        return Completable.fromCallable { coreRequester.arm() }
    }

    override fun disarm(): Completable {
        return Completable.fromCallable { coreRequester.disarm() }
    }

    override fun updateArmStatusOfCurrentMezzo(isAreaOneArmed: Boolean): Completable {
        return repository.updateArmStatusOfCurrentMezzo(isAreaOneArmed)
    }

    override fun getMezzoList(): Single<List<Mezzo>> {
        return repository.getMezzoList()
    }

    override fun setCurrentMezzo(mezzo: Mezzo): Completable {
        return repository.setCurrentMezzo(mezzo)
    }

    override fun setCurrentHub(hubSsid: String) {
        repository.setCurrentHub(hubSsid)
    }

    override fun fetchHubs(): Flow<List<Mezzo>> {
        return repository.fetchHubs()
    }

    override fun setCurrentMezzo(serialNumber: String): Completable {
        return repository.setCurrentMezzo(serialNumber)
    }

    override fun getHubList(): List<Mezzo> {
        return repository.getHubList()
    }

}
