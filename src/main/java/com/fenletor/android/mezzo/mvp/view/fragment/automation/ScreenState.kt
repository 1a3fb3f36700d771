/*
 * Immutable automation screen snapshot: loading flag, scene list, and whether a scene can be
 * created.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

data class ScreenState(
    val isLoading: Boolean,
    val sceneList: List<SceneModel>,
    val canCreateScene: Boolean,
)
