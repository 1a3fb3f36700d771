/*
 * Marker interface joining the device-condition and clickable stateful-condition contracts, adding
 * no members.
 */
package com.fenletor.android.mezzo.scenes.element

interface ClickableSceneDeviceCondition : SceneDeviceCondition, ClickableStatefulSceneCondition
