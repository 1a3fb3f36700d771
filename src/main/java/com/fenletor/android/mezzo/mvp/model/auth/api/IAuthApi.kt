/*
 * Authentication contract that AuthApi fulfils, so callers depend only on this interface. It
 * offers two token flows, an account sync and a unit device selection.
 */
package com.fenletor.android.mezzo.mvp.model.auth.api

import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.response.json.AuthTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IAuthApi {
    fun authByClientCredentials(scopes: AuthApiRequester.Scopes?): Single<AuthTokenJsonResponse>
    fun authByPassword(authRequest: AuthTokenRequest): Single<AuthTokenJsonResponse>
    /**
     * Emits no value; callers learn only whether both sync requests succeeded.
     */
    fun syncAccountInfo(): Completable
    fun useUnitDevice(serialNumber: String): Single<BaseJsonResponse>
}
