package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.model.ActionModel

/**
 * A scene action that can produce the ActionModel it stands for.
 */
interface SceneAction: SceneElement, PreviewElement {

    val model: ActionModel
}
