/*
 * Maps between trusted Wi-Fi repository DTOs and TrustedWifi database records, passing each call
 * straight to ITrustedWifiDatabase. Reads are scoped to the current mezzo by the database query.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.repository

import com.fenletor.android.mezzo.model.TrustedWifi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dao.ITrustedWifiDatabase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dto.TrustedWifiRepositoryDto
import rx.Observable

class TrustedWifiRepository(
    private val trustedWifisDatabase: ITrustedWifiDatabase
): ITrustedWifiRepository {

    override fun getTrustedWifisObservable(): Observable<List<TrustedWifiRepositoryDto>> {
        // Each emitted list is remapped whole, and `it.id!!` throws if a stored record has no id.
        return trustedWifisDatabase.getTrustedWifisForCurrentMezzoObservable().map { list ->
            list.map { TrustedWifiRepositoryDto(it.id!!, it.name, it.mezzoId) }
        }
    }

    override fun deleteTrustedWifi(ssid: String) {
        trustedWifisDatabase.deleteTrustedWifi(ssid)
    }

    override fun addTrustedWifi(trustedWifi: TrustedWifiRepositoryDto) {
        // The DTO's own id is not passed on; only name and mezzoID reach the new record.
        trustedWifisDatabase.addTrustedWifi(TrustedWifi(trustedWifi.name, trustedWifi.mezzoID))
    }

}
