/*
 * Builds one Completable that writes a unit's cloud connection settings as program options, one
 * after another. Each write is wrapped in fromCallable, so nothing is sent until the result is
 * subscribed. For a NESS_CENTRAL_GEN2 hub, it also sets the external antenna mode from a saved
 * wizard preference and then requests a router reboot.
 */
package com.fenletor.android.mezzo.model

import android.content.SharedPreferences
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.ExternalAntennaMode
import com.fenletor.android.mezzo.utils.NessDeviceType
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue
import com.fenletor.mezzo_core.constants.program_options.PoResetRouter
import io.reactivex.rxjava3.core.Completable

class ClientAndUnitOptionsUseCase (
    private val hubProvider: HubProvider,
    private val preferences: SharedPreferences,
    private val setProgramOptionUseCase: SetProgramOptionUseCase) {
    companion object {
        const val UNIT_ENDPOINT_CHANGING_TIMEOUT_SECONDS = 50
    }

    fun getCompletableConnectionWithEndpoint(
        primaryCloudDomain: String,
        secondaryCloudDomain: String,
        cloudConnectionMethod: PoCloudConnectionValue,
        unitToken: String
    ): Completable {
        val completableList = mutableListOf(
            Completable.fromCallable {
                setProgramOptionUseCase.setProgramOption(ProgramOption.CloudConnection,
                    cloudConnectionMethod.rawValue)
            },
            Completable.fromCallable {
                setProgramOptionUseCase.setProgramOption(ProgramOption.UnitToken, unitToken)
            },
            Completable.fromCallable {
                setProgramOptionUseCase.setProgramOption(ProgramOption.PrimaryCloudDomain,
                    primaryCloudDomain)
            },
            Completable.fromCallable {
                setProgramOptionUseCase.setProgramOption(ProgramOption.SecondaryCloudDomain,
                    secondaryCloudDomain)
            }
        )
        // The hub type is checked when the chain is built, not at subscription, so the extra steps
        // depend on the hub present at call time.
        if(hubProvider.requireHub().type == NessDeviceType.NESS_CENTRAL_GEN2) {
            completableList.add(Completable.fromCallable {
                setProgramOptionUseCase.setProgramOption(
                    ProgramOption.ExternalAntenna,
                    selectExternalAntennaMode().code)
            })
            // Appended last, so the reboot is requested only after the cloud and antenna options
            // are written.
            completableList.add(Completable.fromCallable {
                setProgramOptionUseCase.setProgramOption(ProgramOption.Reboot, PoResetRouter.ROUTER.rawValue)
            })
        }
        // concat starts each Completable only after the previous one completes, in list order; an
        // error ends the chain and skips the remaining writes.
        return Completable.concat(completableList)
    }

    private fun selectExternalAntennaMode(): ExternalAntennaMode {
        // Falls back to the 2.4 GHz mode when the preference was never stored.
        return if(preferences.getBoolean("PREF_KEY_WIZARD_IS_WIFI_5G", false)) {
            ExternalAntennaMode.REMOTE_5G
        } else {
            ExternalAntennaMode.REMOTE_2_4G
        }
    }
}
