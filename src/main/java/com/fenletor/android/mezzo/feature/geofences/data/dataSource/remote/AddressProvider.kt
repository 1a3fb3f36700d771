/*
 * Declares a suspend lookup that turns coordinates into an address string Result.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote

import com.fenletor.mezzo.sharedCore.utils.Result

interface AddressProvider {
    suspend fun getAddress(lat: Double, lng: Double): Result<String>
}
