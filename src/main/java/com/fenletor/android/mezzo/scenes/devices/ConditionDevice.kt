/*
 * Marks scene devices that also supply conditions built per operand.
 */
package com.fenletor.android.mezzo.scenes.devices

interface ConditionDevice : SceneDevice, ConditionSceneEntity
