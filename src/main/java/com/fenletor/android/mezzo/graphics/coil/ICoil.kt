/*
 * Lets callers load an image four ways: queued with a Disposable handle, suspending, as an RxJava
 * Single, or blocking the calling thread.
 */
package com.fenletor.android.mezzo.graphics.coil

import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult
import io.reactivex.rxjava3.core.Single

interface ICoil {

    fun enqueue(request: ImageRequest): Disposable

    suspend fun execute(request: ImageRequest): ImageResult

    fun executeRx(request: ImageRequest): Single<ImageResult>

    fun executeBlocking(request: ImageRequest): ImageResult

}
