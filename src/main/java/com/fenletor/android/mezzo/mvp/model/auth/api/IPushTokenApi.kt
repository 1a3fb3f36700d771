/*
 * Contract for reading the push token from Firebase and for registering or releasing this device
 * on the server; PushTokenApi implements it.
 */
package com.fenletor.android.mezzo.mvp.model.auth.api

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.MobileDeviceJsonResponse
import com.fenletor.android.mezzo.mvp.model.auth.dto.MobileDevice
import io.reactivex.rxjava3.core.Single

interface IPushTokenApi {
    fun getPushTokenFromFCM(): Single<String>
    fun updatePushToken(mobileDevice: MobileDevice): Single<MobileDeviceJsonResponse>
    fun releasePushToken(mobileDeviceId: String): Single<BaseJsonResponse>
}
