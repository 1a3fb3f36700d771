package com.fenletor.android.mezzo.configuration

import io.reactivex.rxjava3.core.Completable

interface IEndpointsInteractor {
    /** Fetches the endpoints list when the server's version differs from the stored one or none is stored. */
    fun getEndpointsCheckCompletable(): Completable
}
