/*
 * Parcelable contract for scene entities that build their condition device states for a given
 * operand.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

interface ConditionSceneEntity : Parcelable {

    fun getConditions(operand: Operand): List<SceneDeviceState>

}
