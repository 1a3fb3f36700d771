/*
 * Declares local storage of trusted networks: a live list for the current hub, a per-hub query,
 * insert, and delete by name.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.dao

import com.fenletor.android.mezzo.model.TrustedWifi

import rx.Observable

interface ITrustedWifiDatabase {
    fun getTrustedWifisForCurrentMezzoObservable(): Observable<List<TrustedWifi>>
    fun addTrustedWifi(trustedWifi: TrustedWifi)
    fun getTrustedWifiList(hubModelId: Long): List<TrustedWifi>
    fun deleteTrustedWifi(ssid: String)
}
