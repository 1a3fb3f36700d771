/*
 * Wraps one Coil ImageLoader, built per instance with crossfade and network observation turned
 * off, and offers it through ICoil as queued, coroutine, RxJava and blocking loads.
 */
package com.fenletor.android.mezzo.graphics.coil

import android.content.Context
import coil.ImageLoader
import coil.executeBlocking
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult
import io.reactivex.rxjava3.core.Single

class Coil(context: Context) : ICoil {

    private val imageLoader = ImageLoader.Builder(context)
        .crossfade(false)
        .networkObserverEnabled(false)
        .build()

    override fun enqueue(request: ImageRequest): Disposable = imageLoader.enqueue(request)

    override suspend fun execute(request: ImageRequest): ImageResult = imageLoader.execute(request)

    override fun executeRx(request: ImageRequest): Single<ImageResult> {
        // Calls the member executeBlocking, so the load runs on whatever thread subscribes, and a
        // thrown error reaches the subscriber as onError.
        return Single.fromCallable { executeBlocking(request) }
    }

    override fun executeBlocking(request: ImageRequest): ImageResult {
        return imageLoader.executeBlocking(request)
    }
}
