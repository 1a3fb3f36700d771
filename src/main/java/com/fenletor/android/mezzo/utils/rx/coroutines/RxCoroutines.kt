package com.fenletor.android.mezzo.utils.rx.coroutines

import android.util.Log
import com.fenletor.mezzo.sharedCore.utils.Result
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.await

/** Runs the stream to its end: Success, or Failure with its error (logged under [tag]). */
suspend fun <T : Any> Flowable<T>.toCoroutineResult(tag: String): Result<Unit> = try {
    ignoreElements().await()
    Result.Success(Unit)
} catch (e: Throwable) {
    Log.e("toCoroutineResult", "$tag failed", e)
    Result.Failure(e)
}
