/*
 * Parcelable contract for scene entities exposing device states usable as actions.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.SceneDeviceState

interface ActionSceneEntity : Parcelable {

    val actions: List<SceneDeviceState>

}
