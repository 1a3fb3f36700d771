/*
 * Joins the device condition and non-clickable stateful condition interfaces, adding no members.
 */
package com.fenletor.android.mezzo.scenes.element

interface NonClickableSceneDeviceCondition: SceneDeviceCondition, NonClickableStatefulSceneCondition
