/*
 * Holds a geofence condition's operand and stored data, and turns them into a scene condition once
 * the geofence entity and the candidate users are supplied. The isExit flag picks an enter, exit
 * or broken condition. usersId narrows the user list to the users whose number appears in it.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.GeofenceSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.GeofenceConditionData

data class GeofenceConditionModel(
        override val operand: Operand,
        override val data: GeofenceConditionData
) : TypeConditionModel, DataCondition {

    override val type: ConditionType
        get() = ConditionType.GEOFENCE

    fun getSceneCondition(
            geofenceSceneEntity: GeofenceSceneEntity,
            users: List<SharedSceneEntity>
    ): SceneCondition {
        // isExit is an Int: 0 yields Enter, 1 yields Exit, and any other value yields a broken
        // condition that keeps only the operand.
        return when (data.isExit) {
            0 -> {
                GeofenceSceneCondition.Enter(operand, geofenceSceneEntity,
                        users.filterTo(ArrayList()) {
                            data.usersId.contains(it.number)
                        })
            }
            1 -> {
                GeofenceSceneCondition.Exit(operand, geofenceSceneEntity,
                        users.filterTo(ArrayList()) {
                            data.usersId.contains(it.number)
                        })
            }
            else -> {
                BrokenSceneCondition(operand)
            }
        }
    }
}
