/*
 * Builds one Completable per factory reset step. Cloud resets go through the reset requester or
 * the scene deletion use case, and the hub reset writes the FactoryDefault program option. Each
 * action runs only on subscription, through fromCallable. Most cloud resets log and swallow their
 * errors so that a chain of steps keeps going. The energy reset lets its error through, and the
 * hub reset swallows just one case.
 */
package com.fenletor.android.mezzo.mvp.model.factoryDefault

import com.fenletor.android.mezzo.api.exception.ProgramOptionSetTimeoutException
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IResetApiRequester
import com.fenletor.android.mezzo.useCases.scenes.DeleteScenesOnSphereUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo_core.firmware.FactoryDefaultType
import io.reactivex.rxjava3.core.Completable

class FactoryDefaultModel(
    private val prOpRequester: IPoSocketRequester,
    private val resetApiRequester: IResetApiRequester,
    private val deleteScenesOnSphereUseCase: DeleteScenesOnSphereUseCase,
    private val hubProvider: HubProvider
) : IFactoryDefaultModel, ILoggable {

    override fun resetUsersCloud(): Completable {
        // The predicate always returns true, so any error is logged and then turned into
        // completion. The same pattern repeats in the scene, z-wave and wireless resets.
        return Completable.fromCallable { resetApiRequester.resetUsers() }.onErrorComplete { t ->
            log("Reset users on cloud failed", t)
            true
        }
    }

    override fun resetAllCloud(): Completable {
        return Completable.fromCallable { resetApiRequester.resetAll() }.onErrorComplete { t ->
            log("Reset all on cloud failed", t)
            true
        }
    }

    override fun resetEnergyOnCloud(): Completable {
        // Unlike the other cloud resets, a failure here is not caught and reaches the subscriber.
        return Completable.fromCallable { resetApiRequester.resetEnergy() }
    }

    override fun resetScenesOnCloud(): Completable {
        return Completable.fromCallable { deleteScenesOnSphereUseCase.deleteScenesOnSphere() }
            .onErrorComplete { t ->
                log("Reset scenes on cloud failed", t)
                true
            }
    }

    override fun resetZWaveDevicesOnCloud(): Completable {
        return Completable.fromCallable { resetApiRequester.resetZWaveDevices() }
            .onErrorComplete { t ->
                log("Reset z-wave on cloud failed", t)
                true
            }
    }

    override fun resetWirelessDevicesOnCloud(): Completable {
        return Completable.fromCallable { resetApiRequester.resetWirelessDevices() }
            .onErrorComplete { t ->
                log("Reset wireless on cloud failed", t)
                true
            }
    }

    /**
     * Writes type.value to the FactoryDefault program option. The error is swallowed only when the
     * hub type reports isNessCentralGen2 and the exception is a ProgramOptionSetTimeoutException.
     * A null hub or type makes the check false, so the error passes on.
     */
    override fun resetByType(type: FactoryDefaultType): Completable {
        return Completable.fromCallable {
            prOpRequester.setPo(ProgramOption.FactoryDefault, type.value)
        }.onErrorComplete {
            (hubProvider.hub?.type?.isNessCentralGen2() == true) && (it is ProgramOptionSetTimeoutException)
        }
    }
}
