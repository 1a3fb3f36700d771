/*
 * Checks trusted or Mezzo Wi-Fi connection and clears cached trusted-network data as a
 * Completable.
 */
package com.fenletor.android.mezzo.utils

import io.reactivex.rxjava3.core.Completable

interface ITrustedWifiManager {

    fun isConnectedToTrustedWifi(): Boolean

    fun isConnectedToMezzoWifi(): Boolean

    fun clearTrustedNetworkDataCache(): Completable
}
