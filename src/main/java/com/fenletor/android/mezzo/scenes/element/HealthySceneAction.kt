package com.fenletor.android.mezzo.scenes.element

/**
 * Scene action depends on ordinary healthy condition
 */
interface HealthySceneAction : SceneAction
