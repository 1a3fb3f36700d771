/*
 * Links Firebase Cloud Messaging with the server's mobile device endpoints. The token is read from
 * Firebase as a Single. A MobileDevice carrying the token is wrapped in a request and sent through
 * the injected requester, while release needs only the device id.
 */
package com.fenletor.android.mezzo.mvp.model.auth.api

import com.fenletor.android.mezzo.api.request.MobileDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.MobileDeviceApiRequester
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.MobileDeviceJsonResponse
import com.fenletor.android.mezzo.mvp.model.auth.dto.MobileDevice
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.rx.task.toSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.firebase.messaging.FirebaseMessaging

class PushTokenApi(private val requester: MobileDeviceApiRequester) : IPushTokenApi {

    override fun updatePushToken(mobileDevice: MobileDevice): Single<MobileDeviceJsonResponse> {
        val request = MobileDeviceRequest(mobileDevice)
        return single { requester.putMobileDevice(request) }
    }

    override fun releasePushToken(mobileDeviceId: String): Single<BaseJsonResponse> =
        single { requester.releaseMobileDevice(mobileDeviceId) }

    /**
     * The Firebase token task is adapted to a Single. observeOn then moves downstream work, such
     * as a following server call, onto the io scheduler.
     */
    override fun getPushTokenFromFCM(): Single<String> =
        FirebaseMessaging
            .getInstance()
            .token
            .toSingle()
            .observeOn(Schedulers.io())
}
