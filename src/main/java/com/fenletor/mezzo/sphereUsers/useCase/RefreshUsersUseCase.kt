/*
 * Exposes the repository refresh as an RxJava Completable run on the injected dispatcher.
 */
package com.fenletor.mezzo.sphereUsers.useCase

import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class RefreshUsersUseCase constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val usersRepository: UsersRepository
) {
    /**
     * Each read builds a new cold Completable; the refresh runs only on subscription.
     */
    val refreshUsersCompletable: Completable
        get() = rxCompletable(backgroundDispatcher) {
            usersRepository.refresh()
        }

}
