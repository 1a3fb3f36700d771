/*
 * Decides whether a Z-Wave device, found by model id, is referenced by any stored scene. Each
 * scene's conditions and actions are matched by their concrete model class, and a fixed set of
 * those classes is compared by the device number it carries. Any other condition or action type
 * never counts as a reference. An unknown model id is an error rather than a result of false.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.scenes.model.BasicSensorConditionModel
import com.fenletor.android.mezzo.scenes.model.BinarySensorConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDelayActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDurationActionModel
import com.fenletor.android.mezzo.scenes.model.MultilevelConditionModel
import com.fenletor.android.mezzo.scenes.model.NotificationConditionModel
import com.fenletor.android.mezzo.scenes.model.ToggleZWaveActionModel
import com.fenletor.android.mezzo.scenes.model.ToggleZWaveWithDurationActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveChangedConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorDurationActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveMultichannelConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveSceneControllerConditionModel

class IsZWaveUsedInSceneUseCase(
    private val sceneDatabase: SceneDatabase,
    private val zWaveDeviceDatabase: ZWaveDeviceDatabase,
) {

    /**
     * Looks the device up first, keeps every scene that has a matching condition or action, and
     * returns whether any scene was kept. error throws IllegalStateException when the lookup
     * returns null, so callers must pass only ids present in the device table. Example: for
     * deviceNumber 5, a scene whose actions hold a ToggleZWaveActionModel with number 5 gives
     * true.
     */
    fun isZWaveDeviceUsedInScenes(modelId: Long): Boolean =
        zWaveDeviceDatabase.getZWaveDeviceById(modelId)?.let { zWaveDevice ->
            sceneDatabase.getScenes().filter { scene ->
                val usedInCondition: Boolean =
                    scene.conditions.any { condition ->
                        when (condition) {
                            is ZWaveChangedConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is BasicSensorConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is BinarySensorConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is MultilevelConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is NotificationConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is ZWaveColorConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is ZWaveMultichannelConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is ZWaveSceneControllerConditionModel -> condition.data.number == zWaveDevice.deviceNumber.toInt()
                            is DeviceConditionModel -> condition.data.type == 2
                                    && condition.data.number == zWaveDevice.deviceNumber.toInt()
                            else -> false
                        }
                    }
                // Actions use the same number comparison. Each delay, duration and color variant
                // has its own branch, so a new action class needs a branch here before it can be
                // detected.
                val usedAsAction: Boolean =
                    scene.actions.any { action ->
                        when (action) {
                            is DeviceDelayActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is DeviceDelayDurationActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is DeviceDurationActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is ToggleZWaveActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is ToggleZWaveWithDurationActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is ZWaveColorActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is ZWaveColorDelayDurationActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            is ZWaveColorDurationActionModel -> action.data.number == zWaveDevice.deviceNumber.toInt()
                            else -> false
                        }
                    }
                // Both flags are computed for each scene before they are combined, so a scene is
                // kept if it uses the device either way.
                usedInCondition || usedAsAction
            }.isNotEmpty()
        } ?: error("Device with modelId:$modelId not found in DB")

}
