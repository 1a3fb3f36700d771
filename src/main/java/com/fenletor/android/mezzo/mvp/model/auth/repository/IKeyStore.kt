/*
 * Stores account secrets. One overload saves the login and password, the other saves the mobile
 * device id, and getSecureData returns the stored record as a Single.
 */
package com.fenletor.android.mezzo.mvp.model.auth.repository

import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.mvp.model.auth.dto.AccountCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IKeyStore {
    fun saveCredentials(credentials: AccountCredentials): Completable
    fun saveCredentials(mobileDeviceId: String): Completable
    fun getSecureData(): Single<SecureData>
}
