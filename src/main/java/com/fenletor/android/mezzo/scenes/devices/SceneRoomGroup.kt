/*
 * Sealed union of RealSceneEntity and ConditionSceneEntity, implemented by SceneRoom and
 * SceneGroup.
 */
package com.fenletor.android.mezzo.scenes.devices

sealed interface SceneRoomGroup : RealSceneEntity, ConditionSceneEntity
