/*
 * Declares trusted-network operations for callers: a live list of names, add, delete and replacing
 * the home network, with add and replace returned as Completables.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor

import com.fenletor.android.mezzo.mvp.model.trustedwifi.dto.TrustedWifi

import io.reactivex.rxjava3.core.Completable

import rx.Observable

interface ITrustedWifiInteractor {
    fun getTrustedWifisObservable(): Observable<List<TrustedWifi>>
    fun addTrustedWifi(ssid: String): Completable
    fun deleteTrustedWifi(ssid: String)
    fun updateHomeWifi(prevSsid: String, newSsid: String): Completable
}
