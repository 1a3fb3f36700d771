/*
 * Marker interface narrowing StatefulSceneCondition without adding any members.
 */
package com.fenletor.android.mezzo.scenes.element

interface ClickableStatefulSceneCondition : StatefulSceneCondition
