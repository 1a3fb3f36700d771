/*
 * Closed set of events the automation screen handles outside ScreenState, such as messages,
 * dialogs and navigation.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.shared.SceneBundle
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {
    class Message(val message: UiText): SideEffect
    class ShowOkCancelDialog(val sceneNumber: Int): SideEffect
    /**
     * Editing carries a SceneBuilder in addition to the bundle, while creation carries only the
     * bundle.
     */
    class MoveToSceneEditing(val sceneBundle: SceneBundle, val builder: SceneBuilder): SideEffect
    class MoveToSceneCreation(val sceneBundle: SceneBundle): SideEffect
}
