/*
 * Keeps a hub's scene state in step with scene events. processScene writes event 241 as active and
 * 242 as inactive to the scene database, keyed by hub ID and the scene number in id. For the
 * current hub only, processSceneActivatedEvent waits one second and loads the scene. It then
 * requests PO8701 program options or Z-Wave device states, depending on the scene's condition
 * kinds, and passes each reply to EventProcessing.processResponse.
 */
package com.fenletor.android.mezzo.protocol.events.processing.mezzo

import android.util.Log
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.scenes.model.BasicSensorConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel
import com.fenletor.android.mezzo.scenes.model.ReedSwitchAtLevelConditionModel
import com.fenletor.android.mezzo.scenes.model.TypeConditionModel
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo_core.model.EventData

/**
 * Sets scene's status from [EventData] to the specified hub
 *
 * @param hub Given hub's [Mezzo] id to set status to
 * @param sceneStorage Given [SceneDatabase]
 *
 * @see EventData
 */
fun EventData.processScene(hub: Mezzo, sceneStorage: SceneDatabase) {
    Log.d("EventData", "Process scene event:[" +
            "number=${id}," +
            "event=$event" +
            "] for Hub: ${hub.ssid}")
    // Any other code throws IllegalArgumentException before the database is touched, so only 241
    // and 242 may be routed here.
    val status = when (event) {
        241 -> true
        242 -> false
        else -> throw IllegalArgumentException("Wrong event code:$event")
    }
    sceneStorage.setActiveStatus(
        hub.id,
        id,
        status
    )
}

/**
 * Fetches scene's conditions from [EventData] to the specified hub
 *
 * @param storage Given [SceneDatabase]
 * @param requester Given hub's [IPoSocketRequester]
 * @param zWaveSocketRequester Given hub's [IZwaveSocketRequester]
 * @param hub Given hub's [Mezzo]
 *
 * @throws InterruptedException
 * @see EventData
 */
@Throws(InterruptedException::class)
fun EventData.processSceneActivatedEvent(storage: SceneDatabase,
                                         requester: IPoSocketRequester,
                                         zWaveSocketRequester: IZwaveSocketRequester,
                                         hub: Mezzo) {
    if (hub.isCurrent){
        Log.d("EventData", "Process scene activation event:[" +
                "number=${id}," +
                "event=$event" +
                "]")
        // Blocks the calling thread for one second before the scene is read. An interrupt surfaces
        // as the declared InterruptedException.
        Thread.sleep(1000)
        val scene = storage.getScene(hub.id, id)
        // Type-1 device, reed switch and basic sensor conditions share one request, so a scene
        // with several of them still makes a single PO8701 fetch. A missing scene or a null
        // conditions list skips both requests.
        scene?.conditions?.filter {
            condition -> condition is DeviceConditionModel && condition.data.type == 1
                || condition is ReedSwitchAtLevelConditionModel
                || condition is BasicSensorConditionModel
        }?.let {
            if (it.isNotEmpty())
                EventProcessing.processResponse(requester.getGroupPo(GroupProgramOptionsEnum.PO8701))
        }
        scene?.conditions?.filter {
            condition -> condition is DeviceConditionModel && condition.data.type == 2
                || condition is TypeConditionModel.ZWaveDevice
        }?.let {
            if (it.isNotEmpty()) {
                // Z-Wave states are not requested for hubs whose type reports
                // isNessCentralOrNessCentralGen2, even when matching conditions exist.
                if (!hub.type.isNessCentralOrNessCentralGen2())
                    EventProcessing.processResponse(zWaveSocketRequester.getZWaveDeviceStates())
            }
        }
    }
}
