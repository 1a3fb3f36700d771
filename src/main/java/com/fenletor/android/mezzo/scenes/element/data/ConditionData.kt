package com.fenletor.android.mezzo.scenes.element.data

/**
 * Interface marker for condition data
 */
interface ConditionData
