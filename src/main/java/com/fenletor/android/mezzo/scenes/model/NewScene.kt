/*
 * A scene row stored through the Cupboard column annotations against the new-scenes content URI,
 * which can also be turned into three JSON strings. The no-argument constructor gives the
 * framework an instance with placeholder values in every column. toJson builds one Gson from
 * getSceneGson and uses it for the scene info, the conditions and the actions, so all three go
 * through the same adapters.
 */
package com.fenletor.android.mezzo.scenes.model

import com.google.gson.reflect.TypeToken
import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneDescription
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.serialization.getSceneGson
import com.fenletor.android.mezzo.scenes.serialization.serializeSceneInfo
import nl.qbusict.cupboard.annotation.Column

data class NewScene(
    @Column("mezzo_number") var mezzoId: Int,
    @Column("number") var number: Int,
    @Column("is_valid") var isValid: Boolean,
    @Column("is_active") var isActive: Boolean,
    @Column("name") var name: String,
    @Column("conditions") var conditions: List<ConditionModel>,
    @Column("actions") var actions: List<ActionModel>,
    @Column("is_user_triggerable") var isUserTriggerable: Boolean,
    @Column("position") var position: Int,
    @Column("is_next_value_active") var isNextValueActive: Boolean?
) : DbModel<NewScene>(), SceneDescription {

    companion object {
        /**
         * Position given by the no-argument constructor.
         */
        const val SCENE_DEFAULT_POSITION = -1

        /**
         * True only when at least one condition is a TypeConditionModel of type USER_TRIGGER;
         * conditions of other classes are dropped by filterIsInstance, and an empty list gives
         * false.
         */
        fun isUserTriggerable(conditions: List<ConditionModel>): Boolean =
            conditions.filterIsInstance<TypeConditionModel>()
                .map { it.type }
                .contains(ConditionType.USER_TRIGGER)
    }

    /**
     * Every column gets a placeholder: -1 for mezzoId and number, false flags, an empty name and
     * lists, the default position and a null next-value flag.
     */
    @Deprecated(message = "For Cupboard framework only")
    constructor() : this(
        -1, -1, false, false,
        "", listOf(), listOf(), false, SCENE_DEFAULT_POSITION,
        null
    )

    override fun getEntityClass(): Class<NewScene> = NewScene::class.java
    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_NEW_SCENES

    fun toJson(): Triple<String, String, String> {
        val gson = getSceneGson()
        // Only the name, number and active flag go into the scene info string; validity, position
        // and the other flags are left out.
        val sceneInfo = serializeSceneInfo(
            name, number, isActive, gson
        )
        // Written as lists of the model interfaces, so every element goes through the scene
        // adapters ("type", "operand" and "data") whatever its class.
        val conditions = gson.toJson(conditions, object : TypeToken<List<ConditionModel>>() {}.type)
        val actions = gson.toJson(actions, object : TypeToken<List<ActionModel>>() {}.type)
        // Order in the Triple is scene info, then conditions, then actions, so destructuring must
        // follow that order.
        return Triple(sceneInfo, conditions, actions)
    }
}
