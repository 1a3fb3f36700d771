/*
 * Contract for action models whose scene action is built without any device argument.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.SceneAction

internal interface ImmutableActionDevice {
    val sceneAction: SceneAction
}
