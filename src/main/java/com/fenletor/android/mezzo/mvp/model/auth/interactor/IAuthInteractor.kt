/*
 * Declares the authentication flows as Completables for callers to subscribe to. The scopes
 * parameter defaults to null, and the push-token update comes both with and without an explicit
 * token.
 */
package com.fenletor.android.mezzo.mvp.model.auth.interactor

import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import io.reactivex.rxjava3.core.Completable

interface IAuthInteractor {
    fun getSignInCompletable(login: String, password: String): Completable
    fun getUpdateAccountInfoCompletable(): Completable
    fun getAuthByClientCredentialsCompletable(scopes: AuthApiRequester.Scopes? = null): Completable
    fun getUpdatePushTokenCompletable(): Completable
    fun getUpdatePushTokenCompletable(pushToken: String): Completable
    fun getSignInToHubCompletable(serialNumber: String): Completable
}
