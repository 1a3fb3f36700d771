/*
 * Action model for a web action that stores only a number. The message type, text and recipients
 * are supplied only when getSceneAction builds the WebSceneAction.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.WebSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class WebActionModel(
    override val data: NumberData
): TypeActionModel(ActionType.WEB), DataAction {

    /**
     * This model has no sceneAction property, so callers must collect the type, text and users
     * first. data.number is passed as the last argument.
     */
    fun getSceneAction(
        type: WebActionFullType,
        text: String,
        users: List<SharedSceneEntity>
    ): SceneAction {
        return WebSceneAction(
            type,
            text,
            users,
            data.number
        )
    }
}
