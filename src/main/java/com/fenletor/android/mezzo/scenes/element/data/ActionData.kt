package com.fenletor.android.mezzo.scenes.element.data

/**
 * Interface marker for actions data
 */
interface ActionData
