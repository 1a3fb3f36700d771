/*
 * Turns an accounts repository refresh into an RxJava Completable that runs on the background
 * dispatcher and signals an error when the refresh result reports failure.
 */
package com.fenletor.android.mezzo.feature.appConfig.useCases

import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sphere.data.repository.AccountsRepository

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class RefreshAppConfigUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val repository: AccountsRepository

) : ILoggable {

    fun getRefreshCompletable(): Completable {
        // rxCompletable is cold, so nothing runs until subscription and every subscription
        // performs its own refresh.
        return rxCompletable(backgroundDispatcher) {
            val result = repository.refresh()

            if (result.isFailure) {
                throw IllegalStateException(result.exception())
            }
        }
    }


}
