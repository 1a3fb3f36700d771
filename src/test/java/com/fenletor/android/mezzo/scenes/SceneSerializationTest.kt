/*
 * Checks how scene actions and conditions are written for the hub and read back with the scene
 * Gson from getSceneGson. One test builds a scene through SceneBuilder, converts it with toScene
 * and toJson, and inspects the three JSON strings. The other tests round-trip the models of single
 * actions and a condition through Gson and compare the rebuilt scene objects with the originals. A
 * fixed Z-Wave device and room are shared by the tests.
 */
package com.fenletor.android.mezzo.scenes

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomCondition
import com.fenletor.android.mezzo.scenes.element.TimeSceneCondition
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.ToggleDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoDayTime
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.scenes.model.RoomColorControlDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.RoomConditionModel
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.serialization.getSceneGson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneSerializationTest {

    /**
     * This Gson must write and read ActionModel and ConditionModel polymorphically, because the
     * round trips declare only the base type.
     */
    private val gson = getSceneGson()
    private val lamp = ZWaveSceneDevice(7, "Lamp", 0, 0, 0, emptyList(), emptyList(), null)
    private val kitchen = SceneRoom("Kitchen", 2)

    @Test
    fun sceneBuiltInTheEditorIsWrittenForTheHub() {
        // A time condition at 18:30 and two actions. Virtual switch 3 turns on for a duration and
        // then goes OFF. The lamp toggles with ToggleDuration(0, 1, 0, 0).
        val builder = SceneBuilder(
            isEditing = false,
            name = "Evening",
            conditions = listOf(TimeSceneCondition(Operand.FIRST, TimeOperand.AT_THIS_TIME, MezzoDayTime(18, 30, "18:30"))),
            actions = listOf(
                VirtualSwitchSceneAction.On(3, duration = VirtualSwitchDuration(0, 0, 10, 0, VirtualSwitchValue.OFF)),
                ZWaveToggleSceneAction(lamp, ToggleDuration(0, 1, 0, 0))
            )
        )

        // toScene(1).toJson() yields three JSON strings, taken apart here as the info, the
        // conditions and the actions.
        val (info, conditionsJson, actionsJson) = builder.toScene(1).toJson()

        assertEquals("Evening", JsonParser.parseString(info).asJsonObject["name"].asString)
        val condition = JsonParser.parseString(conditionsJson).asJsonArray[0].asJsonObject
        assertEquals(Operand.FIRST.uniqueCode, condition["operand"].asInt)
        assertEquals(ConditionType.DAY_TIME.uniqueCode, condition["type"].asInt)

        // Actions keep their builder order in the array.
        val actions = JsonParser.parseString(actionsJson).asJsonArray
        val switchAction = actions[0].asJsonObject
        assertEquals(ActionType.VIRTUAL_SWITCH_DELAY_DURATION_ACTION.uniqueCode, switchAction["type"].asInt)
        val switchData = switchAction["data"].asJsonObject
        assertEquals(3, switchData["number"].asInt)
        // The switch value travels in the delay, the value after the duration in the duration.
        assertEquals(10, switchData["duration"].asJsonObject["minute"].asInt)
        assertEquals(VirtualSwitchValue.OFF.uniqueCode, switchData["duration"].asJsonObject["value_after"].asInt)
        // The delay's value_after is ON though the action was built with no delay.
        assertEquals(VirtualSwitchValue.ON.uniqueCode, switchData["delay"].asJsonObject["value_after"].asInt)
        val toggleAction = actions[1].asJsonObject
        assertEquals(ActionType.TOGGLE_ZWAVE_WITH_DURATION.uniqueCode, toggleAction["type"].asInt)
        // ToggleDuration(0, 1, 0, 0) is written with hour 1.
        assertEquals(1, toggleAction["data"].asJsonObject["duration"].asJsonObject["hour"].asInt)
    }

    @Test
    fun actionsAndConditionsReadBackAsTheyWereMade() {
        val switchOn = VirtualSwitchSceneAction.On(3, duration = VirtualSwitchDuration(0, 0, 10, 0, VirtualSwitchValue.OFF))
        val colour = RoomColorControlSceneAction(
            kitchen, RgbActionColour.red,
            MezzoActionColourDuration(0, 0, 5, 0, WhiteWarmActionColour(0)),
            MezzoDelay(0, 0, 0, 30)
        )
        val roomOn = RoomCondition.On(Operand.AND, kitchen)

        // The TypeToken declares List<ActionModel>, so each element goes through the base-type
        // adapter and keeps its concrete type when read back.
        val actionsJson = gson.toJson(listOf(switchOn.model, colour.model), object : TypeToken<List<ActionModel>>() {}.type)
        val actions = gson.fromJson(actionsJson, Array<ActionModel>::class.java)
        // The condition is written and read with ConditionModel as the declared type.
        val condition = gson.fromJson(gson.toJson(roomOn.model, ConditionModel::class.java), ConditionModel::class.java)

        assertEquals(switchOn, (actions[0] as VirtualSwitchDelayDurationActionModel).sceneAction)
        // Rebuilding the colour action and the room condition takes a room argument, and the same
        // kitchen object is passed in for the equality checks.
        assertEquals(colour, (actions[1] as RoomColorControlDelayDurationActionModel).getSceneAction(kitchen))
        assertEquals(roomOn, (condition as RoomConditionModel).getSceneCondition(kitchen))
    }

    @Test
    fun plainActionsStayPlain() {
        val toggle = ZWaveToggleSceneAction(lamp)
        val switchOff = VirtualSwitchSceneAction.Off(4)

        // Without a duration, the models are TypeActionModel with the plain TOGGLE_ZWAVE and
        // VIRTUAL_SWITCH_ACTION types, not the duration variants.
        assertEquals(ActionType.TOGGLE_ZWAVE, (toggle.model as TypeActionModel).type)
        assertEquals(ActionType.VIRTUAL_SWITCH_ACTION, (switchOff.model as TypeActionModel).type)
        // A plain switch-off round-trips through ActionModel and comes back as
        // TypeActionModel.ImmutableDevice, whose scene action must equal the original.
        assertEquals(switchOff, (gson.fromJson(gson.toJson(switchOff.model, ActionModel::class.java), ActionModel::class.java) as TypeActionModel.ImmutableDevice).sceneAction)
    }
}
