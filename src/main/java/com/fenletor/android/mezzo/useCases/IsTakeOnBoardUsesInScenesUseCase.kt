/*
 * Finds the scenes whose conditions refer to a take-on-board wireless device, matched by device
 * number. It reports whether there are any, together with the scene names.
 */
package com.fenletor.android.mezzo.useCases

import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel
import com.fenletor.android.mezzo.scenes.model.ReedSwitchAtLevelConditionModel

import io.reactivex.rxjava3.core.Single

class IsTakeOnBoardUsesInScenesUseCase(
    private val wirelessStorage: ITwrProvider,
    private val databaseInteractor: SceneDatabase
) {
    data class Response(var isDeviceUsesInScenes: Boolean, var sceneNames: List<String> = emptyList())

    /**
     * Blocking variant: looks the device up by id and waits on the Single on the calling thread.
     * It throws IllegalArgumentException when no device with that id is stored.
     */
    fun isTakeOnBoardUsesInScenes(deviceModelId: Long): Response {
        return wirelessStorage.getWireless(deviceModelId)?.let {
            isTakeOnBoardUsesInScenes(it).blockingGet()
        } ?: throw IllegalArgumentException("TWR device with id:$deviceModelId not found in DB")
    }

    /**
     * The work runs on subscription. A device that is not take-on-board makes the Single fail with
     * IllegalArgumentException instead of returning a response.
     */
    fun isTakeOnBoardUsesInScenes(device: WirelessDevice) = Single.fromCallable {
        if (!device.isTakeOnBoard) {
            throw IllegalArgumentException("The device:${device.txid} is not TakeOnBoard")
        }

        // A scene name is added once for every condition that refers to the device
        val sceneNames = mutableListOf<String>()
        databaseInteractor.getScenes().forEach { scene ->
            scene.conditions.forEach {
                if (
                    (it is DeviceConditionModel && it.data.number == device.number) ||
                            (it is ReedSwitchAtLevelConditionModel && it.data.number == device.number)
                ) {
                    sceneNames.add(scene.name)
                }
            }
        }

        // An empty list gives Response(false) with the default empty name list.
        if (sceneNames.isEmpty()) {
            return@fromCallable Response(false)
        } else {
            return@fromCallable Response(true, sceneNames)
        }
    }
}
