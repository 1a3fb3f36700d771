/*
 * Implements IAuthApi by turning static requester calls into RxJava types. Both token requests and
 * selecting a unit device each produce a Single with the server response. Account sync chains two
 * requests into one Completable that reports only success or failure.
 */
package com.fenletor.android.mezzo.mvp.model.auth.api

import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.response.json.AuthTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AuthApi : IAuthApi {

    /**
     * A null scopes value is passed through to the requester unchanged.
     */
    override fun authByClientCredentials(scopes: AuthApiRequester.Scopes?): Single<AuthTokenJsonResponse> =
        single { AuthApiRequester.authByClientCredentials(scopes) }

    override fun authByPassword(authRequest: AuthTokenRequest): Single<AuthTokenJsonResponse> =
        single { AuthApiRequester.authByPassword(authRequest) }

    /**
     * concatArray subscribes in order, so the unit device list is requested only after getMe
     * completes. If getMe fails, the chain stops with that error and the device list is never
     * fetched.
     */
    override fun syncAccountInfo(): Completable = Completable.concatArray(
        completable { SphereUserApiRequester.getMe() },
        completable { UnitDeviceApiRequester.getUnitDevicesList() }
    )

    override fun useUnitDevice(serialNumber: String): Single<BaseJsonResponse> =
        single { UnitDeviceApiRequester.useUnitDevice(serialNumber) }
}
