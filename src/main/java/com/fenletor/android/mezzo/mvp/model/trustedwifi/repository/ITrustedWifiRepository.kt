/*
 * Declares the trusted Wi-Fi store: read as a stream of lists, added to by DTO, deleted from by
 * SSID.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.repository

import com.fenletor.android.mezzo.mvp.model.trustedwifi.dto.TrustedWifiRepositoryDto
import rx.Observable

interface ITrustedWifiRepository {

    fun getTrustedWifisObservable(): Observable<List<TrustedWifiRepositoryDto>>

    fun deleteTrustedWifi(ssid: String)

    fun addTrustedWifi(trustedWifi: TrustedWifiRepositoryDto)

}
