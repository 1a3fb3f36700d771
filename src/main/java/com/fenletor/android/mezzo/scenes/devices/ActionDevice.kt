/*
 * Marks scene devices that also supply a list of executable actions.
 */
package com.fenletor.android.mezzo.scenes.devices

interface ActionDevice : SceneDevice, ActionSceneEntity
