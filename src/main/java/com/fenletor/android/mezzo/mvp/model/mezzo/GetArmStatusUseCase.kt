/*
 * Exposes the current hub's arm statuses as a stream read from the repository. It can also ask the
 * hub over the socket for group program options PO8702 and then read whether the hub is armed.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.model.utils.ArmStatuses
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.IMezzoRepository
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.single
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class GetArmStatusUseCase(
    private val repository: IMezzoRepository,
    private val poSocketRequester: IPoSocketRequester
) {
    fun getArmStatusObservable(): Observable<Optional<ArmStatuses>> {
      return repository.getCurrentMezzoObservable().map {
          // No current hub and a hub with null allArmStatuses both become an empty Optional, so
          // subscribers never receive null.
          it.value?.let { Optional.ofNullable(it.allArmStatuses) } ?: Optional.empty()
      }
    }

    fun refreshArmStatusCompletable(): Completable {
        return completable {
            poSocketRequester.getGroupPo(GroupProgramOptionsEnum.PO8702)
        }
    }

    fun refreshAndGetArmStatus(): Single<Boolean> {
        // andThen reads the armed flag only after the refresh completes. If the refresh fails, the
        // error is passed on and the flag is not read.
        return refreshArmStatusCompletable().andThen(single { getArmStatus() })
    }

    private fun getArmStatus(): Boolean {
        return repository.isCurrentHubArmed()
    }
}
