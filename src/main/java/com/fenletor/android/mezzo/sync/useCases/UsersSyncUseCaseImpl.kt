/*
 * Refreshes hub phone users by handing the wireless socket response to EventProcessing. Refreshes
 * sphere users by running the repository's suspend refresh synchronously.
 */
package com.fenletor.android.mezzo.sync.useCases

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class UsersSyncUseCaseImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wirelessSocketRequester: IWirelessSocketRequester,
    private val usersRepository: UsersRepository,
) : UsersSyncUseCase {

    override fun refreshHubUsers() {
        EventProcessing.processResponse(wirelessSocketRequester.updatePhoneList())
    }

    override fun refreshSphereUsers() {
        // rxCompletable runs refresh on backgroundDispatcher, while blockingAwait holds the
        // calling thread until refresh finishes. Any failure is rethrown to the caller.
        rxCompletable(backgroundDispatcher) { usersRepository.refresh() }
            .blockingAwait()
    }

}
