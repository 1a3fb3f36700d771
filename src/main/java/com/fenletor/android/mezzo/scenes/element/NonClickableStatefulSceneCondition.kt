/*
 * Marker interface extending stateful scene conditions, adding no members of its own.
 */
package com.fenletor.android.mezzo.scenes.element

interface NonClickableStatefulSceneCondition: StatefulSceneCondition
