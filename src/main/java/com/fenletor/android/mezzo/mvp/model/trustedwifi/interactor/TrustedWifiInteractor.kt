/*
 * Coordinates trusted networks between the remote API and the local repository, calling the API
 * before touching local storage. Reads come only from the repository and are reduced to bare
 * names. Add and replace are lazy Completables that do nothing until subscribed, while delete runs
 * at once on the calling thread.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor

import com.fenletor.android.mezzo.mvp.model.trustedwifi.api.ITrustedWifiApi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dto.TrustedWifi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dto.TrustedWifiRepositoryDto
import com.fenletor.android.mezzo.mvp.model.trustedwifi.repository.ITrustedWifiRepository
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import io.reactivex.rxjava3.core.Completable

import rx.Observable

class TrustedWifiInteractor(
    private val api: ITrustedWifiApi,
    private val repository: ITrustedWifiRepository,
    private val hubProvider: HubProvider,
) : ITrustedWifiInteractor {
    override fun getTrustedWifisObservable(): Observable<List<TrustedWifi>> {
        return repository.getTrustedWifisObservable()
            .map { list -> list.map { dto -> TrustedWifi(dto.name) } }
    }

    override fun addTrustedWifi(ssid: String): Completable {
        // If the API call throws, fromCallable emits that error and nothing is stored locally.
        return Completable.fromCallable {
            api.addTrustedWifiToSphere(ssid)
            // The hub is read only after the API call returns.
            val mezzoID = hubProvider.requireHub()._id
            repository.addTrustedWifi(
                TrustedWifiRepositoryDto(
                    name = ssid,
                    mezzoID = mezzoID
                )
            )
        }
    }

    override fun deleteTrustedWifi(ssid: String) {
        // Not deferred: the network call happens during this call, and a throw here skips the
        // local delete.
        api.deleteTrustedWifiFromSphere(ssid)
        repository.deleteTrustedWifi(ssid)
    }

    override fun updateHomeWifi(prevSsid: String, newSsid: String): Completable {
        // A blank previous name, such as spaces only, leaves nothing to remove, so only the add
        // runs.
        if (prevSsid.isBlank()) return addTrustedWifi(newSsid)
        // Wrapping the delete defers it to subscription; concatWith starts the add only after the
        // delete completes, and a delete error ends the chain without adding.
        return Completable.fromCallable {
            deleteTrustedWifi(prevSsid)
        }.concatWith(addTrustedWifi(newSsid))
    }
}
