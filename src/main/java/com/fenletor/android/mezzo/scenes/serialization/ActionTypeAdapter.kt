/*
 * Converts scene action models to and from Gson JSON objects made of a numeric TYPE field and, for
 * actions with parameters, a nested DATA object. Serializing writes the model's action type and,
 * when the model carries data, serializes that data by its runtime class. Deserializing first
 * decodes the type, then asks getActionDataType which data class the nested object should be read
 * as, and finally maps the type to a shared model object, a constructor call or a fromData
 * factory. The adapter keeps no state, so a single instance can be registered for ActionModel and
 * reused. Writer and reader must agree on the TYPE and DATA keys.
 */
package com.fenletor.android.mezzo.scenes.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.action.getActionDataType
import com.fenletor.android.mezzo.scenes.element.data.ActionData
import com.fenletor.android.mezzo.scenes.element.data.ColourActionData
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.element.data.NumberDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData
import com.fenletor.android.mezzo.scenes.element.data.ValueActionData
import com.fenletor.android.mezzo.scenes.element.data.VirtualSwitchDelayDurationActionData
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.AlarmPanicDuressActionModel
import com.fenletor.android.mezzo.scenes.model.ArmActionModel
import com.fenletor.android.mezzo.scenes.model.ArmInHomeModeActionModel
import com.fenletor.android.mezzo.scenes.model.BrokenActionModel
import com.fenletor.android.mezzo.scenes.model.DataAction
import com.fenletor.android.mezzo.scenes.model.DeviceDelayActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDurationActionModel
import com.fenletor.android.mezzo.scenes.model.DisarmActionModel
import com.fenletor.android.mezzo.scenes.model.GroupColorControlActionModel
import com.fenletor.android.mezzo.scenes.model.GroupColorControlDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.GroupColorControlDurationActionModel
import com.fenletor.android.mezzo.scenes.model.GroupControlActionModel
import com.fenletor.android.mezzo.scenes.model.MezzoBottomLightActionModel
import com.fenletor.android.mezzo.scenes.model.MezzoChimesActionModel
import com.fenletor.android.mezzo.scenes.model.MezzoLightsActionModel
import com.fenletor.android.mezzo.scenes.model.MezzoTopLightActionModel
import com.fenletor.android.mezzo.scenes.model.MuteOrUnmuteActionModel
import com.fenletor.android.mezzo.scenes.model.RoomColorControlActionModel
import com.fenletor.android.mezzo.scenes.model.RoomColorControlDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.RoomColorControlDurationActionModel
import com.fenletor.android.mezzo.scenes.model.RoomControlActionModel
import com.fenletor.android.mezzo.scenes.model.SoundChimeActionModel
import com.fenletor.android.mezzo.scenes.model.StartTimerAction
import com.fenletor.android.mezzo.scenes.model.StopTimerAction
import com.fenletor.android.mezzo.scenes.model.ToggleVoiceActionModel
import com.fenletor.android.mezzo.scenes.model.ToggleZWaveActionModel
import com.fenletor.android.mezzo.scenes.model.ToggleZWaveWithDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import com.fenletor.android.mezzo.scenes.model.UnsupportedActionModel
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchActionModel
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.WebActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorDurationActionModel
import java.lang.reflect.Type

class ActionTypeAdapter : JsonSerializer<ActionModel>, JsonDeserializer<ActionModel> {

  /**
   * This when has no else branch, so it compiles only because TypeActionModel and
   * BrokenActionModel cover every ActionModel. A broken model is rejected with
   * IllegalArgumentException rather than written.
   */
  override fun serialize(model: ActionModel, type: Type, context: JsonSerializationContext): JsonElement {
    val obj = JsonObject()
    return when (model) {
      is TypeActionModel -> {
        val actionType = model.type
        // The type goes through the context and is then read with asInt, so whatever serializer
        // handles ActionType must produce a numeric primitive. Any other output makes asInt throw.
        obj.addProperty(TYPE, context.serialize(actionType, actionType::class.java).asInt)
        if (model is DataAction) {
          val actionData = model.data
          // The non-null assertion is used only to get the runtime class, so a DataAction whose
          // data is null fails here. Passing the runtime class rather than the declared one makes
          // Gson write the fields of the concrete ActionData subclass.
          obj.add(DATA, context.serialize(actionData, actionData!!::class.java))
        }
        obj
      }
      is BrokenActionModel -> throw IllegalArgumentException("Cannot serialize a broken action")
    }
  }

  /**
   * The element must be a JSON object, because asJsonObject throws for arrays and primitives. For
   * example, an object holding ARM's type value and no DATA key returns ArmActionModel.
   */
  override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): ActionModel {
    val jsonObject = jsonElement.asJsonObject
    val typeElement = jsonObject.get(TYPE)
    // Any exception thrown while decoding the type is caught. That action then becomes
    // UnsupportedActionModel and the surrounding parse continues.
    val actionType: ActionType = try {
      context.deserialize(typeElement, ActionType::class.java)
    } catch (e: Throwable) {
      ActionType.UNSUPPORTED
    }
    val dataType = getActionDataType(actionType)
    // Data is read only when the type has a data class and the DATA key is present; otherwise
    // actionData stays null. The DATA value must itself be an object, or asJsonObject throws.
    val actionData = if (dataType != null && jsonObject.has(DATA)) {
      context.deserialize<ActionData>(jsonObject.get(DATA).asJsonObject, dataType.java)
    } else {
      null
    }
    // Every ActionType constant is listed with no else branch, so a new constant cannot compile
    // until it has a branch here. Payload-free types return a shared object value and ignore
    // actionData. The other types cast actionData to the class that type expects.
    return when (actionType) {
      ActionType.UNSUPPORTED -> UnsupportedActionModel
      ActionType.ARM -> ArmActionModel
      ActionType.ARM_IN_HOME_MODE -> ArmInHomeModeActionModel
      ActionType.DISARM -> DisarmActionModel
      ActionType.SOUND_CHIME -> SoundChimeActionModel
      // If DATA was absent, actionData is null and the cast to a non-null type throws. Unlike the
      // type lookup, nothing here catches that exception, so it escapes deserialize.
      ActionType.MUTE_OR_UNMUTE -> MuteOrUnmuteActionModel.fromData(actionData as ValueActionData)
      ActionType.TOGGLE_VOICE -> ToggleVoiceActionModel
      // Whether a type uses a constructor or a fromData factory depends on the model class, not on
      // the data class. For example, ROOM_CONTROL and VIRTUAL_SWITCH_ACTION both read
      // NumberValueData, yet the first goes through fromData and the second through a constructor.
      ActionType.TOGGLE_ZWAVE -> ToggleZWaveActionModel(actionData as NumberData)
      ActionType.TOGGLE_ZWAVE_WITH_DURATION -> ToggleZWaveWithDurationActionModel(actionData as NumberDurationActionData)
      ActionType.ALARM_PANIC_DURESS -> AlarmPanicDuressActionModel.fromData(actionData as NumberValueData)
      ActionType.MEZZO_CHIMES -> MezzoChimesActionModel.fromData(actionData as ValueActionData)
      ActionType.MEZZO_LIGHTS -> MezzoLightsActionModel.fromData(actionData as DurationActionData)
      ActionType.MEZZO_TOP_LIGHT -> MezzoTopLightActionModel(actionData as ColourActionData)
      ActionType.MEZZO_BOTTOM_LIGHT -> MezzoBottomLightActionModel(actionData as ColourActionData)
      ActionType.ROOM_CONTROL -> RoomControlActionModel.fromData(actionData as NumberValueData)
      ActionType.GROUP_CONTROL -> GroupControlActionModel.fromData(actionData as NumberValueData)
      // The room, group and Z-Wave colour families share their data classes. The plain variants
      // read ColourChannelActionData, the duration variants read DurationColourChannelActionData,
      // and the delay-duration variants read DelayDurationColourChannelActionData.
      ActionType.ROOM_COLOR_CONTROL -> RoomColorControlActionModel(actionData as ColourChannelActionData)
      ActionType.GROUP_COLOR_CONTROL -> GroupColorControlActionModel(actionData as ColourChannelActionData)
      ActionType.GROUP_COLOR_CONTROL_DURATION -> GroupColorControlDurationActionModel(actionData as DurationColourChannelActionData)
      ActionType.ROOM_COLOR_CONTROL_DURATION -> RoomColorControlDurationActionModel(actionData as DurationColourChannelActionData)
      ActionType.GROUP_COLOR_CONTROL_DELAY_DURATION -> GroupColorControlDelayDurationActionModel(actionData as DelayDurationColourChannelActionData)
      ActionType.ROOM_COLOR_CONTROL_DELAY_DURATION -> RoomColorControlDelayDurationActionModel(actionData as DelayDurationColourChannelActionData)
      // The device variants each have their own data class, so a delay-only payload cannot be used
      // for a duration action.
      ActionType.DEVICE_WITH_DELAY_DURATION -> DeviceDelayDurationActionModel(actionData as DeviceDelayDurationActionData)
      ActionType.DURATION_DEVICE -> DeviceDurationActionModel(actionData as DeviceDurationActionData)
      ActionType.DELAY_DEVICE -> DeviceDelayActionModel(actionData as DeviceDelayActionData)
      ActionType.ZWAVE_COLOR -> ZWaveColorActionModel(actionData as ColourChannelActionData)
      ActionType.ZWAVE_COLOR_DURATION -> ZWaveColorDurationActionModel(actionData as DurationColourChannelActionData)
      ActionType.ZWAVE_COLOR_DELAY_DURATION -> ZWaveColorDelayDurationActionModel(actionData as DelayDurationColourChannelActionData)
      ActionType.START_TIMER -> StartTimerAction(actionData as NumberData)
      ActionType.STOP_TIMER -> StopTimerAction(actionData as NumberData)
      ActionType.VIRTUAL_SWITCH_ACTION -> VirtualSwitchActionModel(actionData as NumberValueData)
      ActionType.VIRTUAL_SWITCH_DELAY_DURATION_ACTION -> VirtualSwitchDelayDurationActionModel(actionData as VirtualSwitchDelayDurationActionData)
      // WEB, the last branch, reads NumberData, the same payload class as TOGGLE_ZWAVE,
      // START_TIMER and STOP_TIMER.
      ActionType.WEB -> WebActionModel(actionData as NumberData)
    }
  }
}
