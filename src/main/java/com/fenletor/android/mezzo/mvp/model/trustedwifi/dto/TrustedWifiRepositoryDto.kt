/*
 * One stored trusted network; the interactor leaves id at -1 when adding.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.dto

data class TrustedWifiRepositoryDto(
    val id: Long = -1,
    val name: String,
    val mezzoID: Long,
)
