package com.fenletor.android.mezzo.scenes.element

/**
 * Sunrise/sunset conditions
 */
sealed interface SunPositionSceneCondition: TimeCondition
