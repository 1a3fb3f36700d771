/*
 * Implements the key store on the object from SecureData.getInstance(). Each save sets fields on
 * that object and calls updateDb, and each read returns it.
 */
package com.fenletor.android.mezzo.mvp.model.auth.repository

import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.mvp.model.auth.dto.AccountCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MezzoKeyStore : IKeyStore {
    /**
     * fromCallable holds the write until subscription. Only the login and password are set, and
     * other fields stay as they are.
     */
    override fun saveCredentials(credentials: AccountCredentials) =
            Completable.fromCallable {
                SecureData.getInstance().apply {
                    login = credentials.login
                    password = credentials.password
                }.updateDb()
            }

    override fun saveCredentials(mobileDeviceId: String) =
        Completable.fromCallable {
            SecureData.getInstance().apply {
                this.mobileDeviceId = mobileDeviceId
            }.updateDb()
        }

    /**
     * The instance is fetched at subscription, not when this method is called.
     */
    override fun getSecureData(): Single<SecureData> = Single.fromCallable { SecureData.getInstance() }
}
