/*
 * Groups scene conditions that are also preview elements under one sealed hierarchy.
 */
package com.fenletor.android.mezzo.scenes.element

sealed interface StatefulSceneCondition : SceneCondition, PreviewElement
