package com.fenletor.android.mezzo.api.requester.scene

import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel

/**
 * A scene together with its conditions and actions.
 *
 * @param scene the plain scene data
 * @param conditions the condition collection
 * @param actions the actions collection
 */
data class SceneResponseModel(
        val scene: RawScene,
        val conditions: List<ConditionModel>,
        val actions: List<ActionModel>
)
