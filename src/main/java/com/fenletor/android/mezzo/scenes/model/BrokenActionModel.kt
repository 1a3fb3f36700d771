/*
 * Singleton fallback action model that needs no device; its sceneAction is always the shared
 * BrokenSceneAction object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction

object BrokenActionModel: ActionModel,
    ImmutableActionDevice {
    override val sceneAction: BrokenSceneAction get() = BrokenSceneAction

}
