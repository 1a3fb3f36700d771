/*
 * Converts scene condition models to and from Gson JSON objects, acting as both serializer and
 * deserializer. Serialization writes the operand and, for typed conditions, the condition type as
 * integers, plus an optional data object built from the model's runtime data class.
 * Deserialization reads the operand and type back, asks getConditionDataType which data class that
 * type carries, and parses the data when it is present. It then picks the concrete model class for
 * the type. Every cast in that final switch relies on the data class chosen earlier, so the two
 * mappings must agree for a stored condition to load.
 */
package com.fenletor.android.mezzo.scenes.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType.*
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.getConditionDataType
import com.fenletor.android.mezzo.scenes.element.data.BasicSensorConditionData
import com.fenletor.android.mezzo.scenes.element.data.BetweenTimesConditionData
import com.fenletor.android.mezzo.scenes.element.data.BinarySensorConditionData
import com.fenletor.android.mezzo.scenes.element.data.ConditionData
import com.fenletor.android.mezzo.scenes.element.data.DaysOfWeekConditionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceTimeoutConditionData
import com.fenletor.android.mezzo.scenes.element.data.GeofenceConditionData
import com.fenletor.android.mezzo.scenes.element.data.MultilevelData
import com.fenletor.android.mezzo.scenes.element.data.NotificationConditionData
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.element.data.NumberValueConditionData
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData
import com.fenletor.android.mezzo.scenes.element.data.SunsetSunriseOffsetConditionData
import com.fenletor.android.mezzo.scenes.element.data.TimeConditionData
import com.fenletor.android.mezzo.scenes.element.data.ZWaveChannelConditionData
import com.fenletor.android.mezzo.scenes.element.data.ZWaveMultichannelConditionData
import com.fenletor.android.mezzo.scenes.element.data.ZWaveSceneControllerConditionData
import com.fenletor.android.mezzo.scenes.model.AfterSunriseConditionModel
import com.fenletor.android.mezzo.scenes.model.AfterSunsetConditionModel
import com.fenletor.android.mezzo.scenes.model.AnotherSceneConditionModel
import com.fenletor.android.mezzo.scenes.model.AuxButtonConditionModel
import com.fenletor.android.mezzo.scenes.model.BasicSensorConditionModel
import com.fenletor.android.mezzo.scenes.model.BetweenDatesConditionModel
import com.fenletor.android.mezzo.scenes.model.BetweenTimesConditionModel
import com.fenletor.android.mezzo.scenes.model.BinarySensorConditionModel
import com.fenletor.android.mezzo.scenes.model.BrokenConditionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.scenes.model.DataCondition
import com.fenletor.android.mezzo.scenes.model.DateConditionModel
import com.fenletor.android.mezzo.scenes.model.DaysOfWeekConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceTimeoutConditionModel
import com.fenletor.android.mezzo.scenes.model.GeofenceConditionModel
import com.fenletor.android.mezzo.scenes.model.GroupConditionModel
import com.fenletor.android.mezzo.scenes.model.IndependentSwitchConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoChimeConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoHasBeenArmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoHasBeenDisarmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoInHealthAlarmConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoInMedicalAlarmConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoIsArmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoIsArmedInHomeModeConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoIsDisarmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoLightsConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainPowerIsMissingConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainsPowerFailsConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainsPowerIsPresentConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainsPowerRestoresConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoNotArmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoNotDisarmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoPanicDuressFireConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoSetToHomeModeConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoSirenConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenAlarmTriggersConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenDuressAlarmTriggersConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenFireAlarmConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenPanicAlarmTriggersConditionModel
import com.fenletor.android.mezzo.scenes.model.MultilevelConditionModel
import com.fenletor.android.mezzo.scenes.model.NotificationConditionModel
import com.fenletor.android.mezzo.scenes.model.ReedSwitchAtLevelConditionModel
import com.fenletor.android.mezzo.scenes.model.RoomConditionModel
import com.fenletor.android.mezzo.scenes.model.SunPositionOffsetConditionModel
import com.fenletor.android.mezzo.scenes.model.TimeConditionModel
import com.fenletor.android.mezzo.scenes.model.TimerExpiredConditionModel
import com.fenletor.android.mezzo.scenes.model.TypeConditionModel
import com.fenletor.android.mezzo.scenes.model.UnsupportedConditionModel
import com.fenletor.android.mezzo.scenes.model.UserTriggeredConditionModel
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveChangedConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveColorConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveMultichannelConditionModel
import com.fenletor.android.mezzo.scenes.model.ZWaveSceneControllerConditionModel

import java.lang.reflect.Type

/**
 * Holds no fields beyond the key constant, so the same instance handles both directions.
 */
class ConditionTypeAdapter : JsonSerializer<ConditionModel>, JsonDeserializer<ConditionModel> {

    companion object {
        /**
         * JSON key under which both methods write and read the operand.
         */
        private const val OPERAND = "operand"
    }

    /**
     * Builds one JSON object per model, adding members in a fixed order: operand, then type, then
     * data.
     */
    override fun serialize(
        model: ConditionModel,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        // The operand goes through the context with its runtime class, so its own adapter decides
        // the JSON form.
        val operand = model.operand
        // asInt requires that form to be a JSON number; any other shape throws here, before type
        // or data are added.
        addProperty(OPERAND, context.serialize(operand, operand::class.java).asInt)

        // used as an expression so that an unmatched subtype throws
        when (model) {
            is TypeConditionModel -> {
                val conditionType = model.type
                // Stored as an integer the same way as the operand, and deserialize reads it back
                // through the same context.
                addProperty(TYPE, context.serialize(conditionType, conditionType::class.java).asInt)
                // Only conditions that also implement DataCondition get a data member; other typed
                // conditions produce just operand and type.
                if (model is DataCondition) {
                    val data = model.data
                    // data!! throws a NullPointerException when a DataCondition has no data, so
                    // such a model cannot be written. Passing the runtime class makes the context
                    // serialize the concrete data subtype's fields rather than only those of the
                    // declared type.
                    context.serialize(data, data!!::class.java).let {
                        add(DATA, it)
                    }
                } else Unit
            }
            is BrokenConditionModel -> throw IllegalArgumentException("Cannot serialize a broken condition")
        }.apply {}

    }


    /**
     * Reverses serialize: reads operand and type, resolves the data class for the type, parses the
     * data, then builds the matching model. Casts below throw if the JSON lacks what a type needs.
     */
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): ConditionModel = jsonElement.asJsonObject.run {
        // The cast to non-null Operand throws when the operand member is missing or deserializes
        // to null, so unlike a bad type, a bad operand aborts the whole condition.
        val operand: Operand = context.deserialize<Operand?>(get(OPERAND), Operand::class.java) as Operand
        val typeElement = get(TYPE)
        // unknown or malformed types fall back to an unsupported condition
        val conditionType: ConditionType = try {
            // Any failure here lands in the catch, including a null result hitting the non-null
            // cast.
            context.deserialize<ConditionType?>(typeElement, ConditionType::class.java) as ConditionType
        } catch (e: Throwable) {
            // Catching Throwable means a missing, unknown or malformed type never aborts parsing.
            // The condition is kept as UNSUPPORTED, and only its operand is carried into the
            // model.
            ConditionType.UNSUPPORTED
        }
        // A null data class means the type carries no payload. Data then stays null even if the
        // object has a DATA member, and that member is ignored.
        val dataClass = getConditionDataType(conditionType)
        val data = dataClass?.let { dataClass ->
            if (has(DATA))
                // DATA must be a JSON object, since asJsonObject throws for a primitive or an
                // array. It is parsed as the class chosen for this condition type.
                context.deserialize<ConditionData>(get(DATA).asJsonObject, dataClass.java)
            else
                null
        }

        // Exhaustive when over the enum, with one model class per type. Types that need data cast
        // it to a non-null class, so a missing DATA member makes the cast throw instead of
        // yielding a model with null data. For example, a DEVICE condition saved without data
        // fails at data as DeviceConditionData.
        val typedConditionModel: ConditionModel = when (conditionType) {
            // Receives only the operand; the original type value and any data in the JSON are not
            // kept in the model.
            UNSUPPORTED -> UnsupportedConditionModel(operand)

            // From here through MEZZO_IN_MEDICAL_ALARM the types carry no payload; any parsed data
            // is dropped for them.
            USER_TRIGGER -> UserTriggeredConditionModel(operand)
            MEZZO_ARMED -> MezzoIsArmedConditionModel(operand)
            MEZZO_ARMED_HOME -> MezzoIsArmedInHomeModeConditionModel(operand)
            MEZZO_DISARMED -> MezzoIsDisarmedConditionModel(operand)
            MEZZO_CHIME -> MezzoChimeConditionModel(operand)
            MEZZO_MAIN_POWER_MISSING -> MezzoMainPowerIsMissingConditionModel(operand)
            MEZZO_MAIN_POWER_FAILS -> {
                MezzoMainsPowerFailsConditionModel(operand)
            }
            MEZZO_MAIN_POWER_PRESENT -> MezzoMainsPowerIsPresentConditionModel(operand)
            MEZZO_MAIN_POWER_RESTORES -> MezzoMainsPowerRestoresConditionModel(operand)
            MEZZO_SET_TO_HOME_MODE -> MezzoSetToHomeModeConditionModel(operand)
            MEZZO_NOT_DISARMED -> MezzoNotDisarmedConditionModel(operand)
            MEZZO_NOT_ARMED -> MezzoNotArmedConditionModel(operand)
            MEZZO_WHEN_ARMED -> MezzoHasBeenArmedConditionModel(operand)
            MEZZO_WHEN_DISARMED -> MezzoHasBeenDisarmedConditionModel(operand)
            MEZZO_IN_MEDICAL_ALARM -> MezzoInMedicalAlarmConditionModel(operand)

            MEZZO_SIREN -> MezzoSirenConditionModel(operand)
            MEZZO_WHEN_ALARM -> MezzoWhenAlarmTriggersConditionModel(operand)
            MEZZO_WHEN_MEDICAL_EVENT -> MezzoInHealthAlarmConditionModel(operand)
            // Unlike the plain alarm types around it, this one needs a NumberValueConditionData
            // payload, converted through the model's fromData factory.
            MEZZO_PANIC_DURESS_FIRE -> {
                val numberValueConditionData = (data as NumberValueConditionData)
                MezzoPanicDuressFireConditionModel.fromData(numberValueConditionData, operand)
            }
            MEZZO_WHEN_FIRE_ALARM -> MezzoWhenFireAlarmConditionModel(operand)
            MEZZO_WHEN_PANIC_ALARM -> MezzoWhenPanicAlarmTriggersConditionModel(operand)
            MEZZO_WHEN_DURESS_ALARM -> MezzoWhenDuressAlarmTriggersConditionModel(operand)
            // Lights reads NumberData, a different payload class from the NumberValueConditionData
            // used by the panic, duress and fire condition above.
            MEZZO_LIGHTS -> {
                val numberData = (data as NumberData)
                MezzoLightsConditionModel.fromData(numberData, operand)
            }
            MULTILEVEL -> {
                val multilevelData = (data as MultilevelData)
                MultilevelConditionModel(operand, multilevelData)
            }
            // Room and group both read NumberValueData through fromData; the payload shape alone
            // cannot tell them apart, only the type value does.
            MEZZO_ROOM -> (data as NumberValueData).let {
                RoomConditionModel.fromData(it, operand)
            }
            MEZZO_GROUP -> {
                GroupConditionModel.fromData(
                    data as NumberValueData,
                    operand
                )
            }
            // ANOTHER_SCENE, TIMER_EXPIRED, AUX_BUTTON and INDEPENDENT_SWITCH all take plain
            // NumberData and pass it straight to the constructor.
            ANOTHER_SCENE -> AnotherSceneConditionModel(operand, data as NumberData)
            DEVICE -> DeviceConditionModel(
                operand,
                data as DeviceConditionData
            )
            // ZWAVE_CHANGED shares NumberValueData with room, group and virtual switch, but goes
            // through fromData like room and group.
            ZWAVE_CHANGED -> {
                val zWaveChangedData = (data as NumberValueData)
                ZWaveChangedConditionModel.fromData(zWaveChangedData, operand)
            }
            ZWAVE_COLOR -> {
                val zWaveChannelData = (data as ZWaveChannelConditionData)
                ZWaveColorConditionModel(operand, zWaveChannelData)
            }
            DAY_TIME -> TimeConditionModel(operand, data as TimeConditionData)
            BETWEEN_DAY_TIMES -> {
                val betweenTimesData = (data as BetweenTimesConditionData)
                BetweenTimesConditionModel(operand, betweenTimesData)
            }
            DAYS_OF_WEEK -> {
                val daysOfWeekConditionData = (data as DaysOfWeekConditionData)
                DaysOfWeekConditionModel(operand, daysOfWeekConditionData)
            }
            // Dates reuse the time data classes: DATE reads TimeConditionData like DAY_TIME, and
            // BETWEEN_DATES reads BetweenTimesConditionData like BETWEEN_DAY_TIMES.
            DATE -> {
                val dateData = (data as TimeConditionData)
                DateConditionModel(operand, dateData)
            }
            BETWEEN_DATES -> {
                val timeData = (data as BetweenTimesConditionData)
                BetweenDatesConditionModel(operand, timeData)
            }
            // Sunrise and sunset take no data, while SUN_POSITION_OFFSET carries its offset in
            // SunsetSunriseOffsetConditionData.
            AFTER_SUNRISE -> AfterSunriseConditionModel(operand)
            AFTER_SUNSET -> AfterSunsetConditionModel(operand)
            SUN_POSITION_OFFSET -> SunPositionOffsetConditionModel(
                operand,
                data as SunsetSunriseOffsetConditionData
            )
            GEOFENCE -> GeofenceConditionModel(operand, data as GeofenceConditionData)
            // Scene controller and multichannel models take the data before the operand, the
            // reverse of most constructors here, so keep that argument order when editing.
            ZWAVE_SCENE_CONTROLLER -> {
                val sceneControllerData = data as ZWaveSceneControllerConditionData
                ZWaveSceneControllerConditionModel(sceneControllerData, operand)
            }
            TIMER_EXPIRED -> TimerExpiredConditionModel((operand), (data as NumberData))
            DEVICE_TIMEOUT -> {
                val deviceTimeoutConditionData = (data as DeviceTimeoutConditionData)
                DeviceTimeoutConditionModel(operand, deviceTimeoutConditionData)
            }
            ZWAVE_MULTICHANNEL -> {
                val zWaveMultichannelConditionData = (data as ZWaveMultichannelConditionData)
                ZWaveMultichannelConditionModel(zWaveMultichannelConditionData, operand)
            }
            // Reed switch reuses DeviceConditionData, the same payload class as DEVICE.
            REED_SWITCH_AT_LEVEL -> ReedSwitchAtLevelConditionModel(
                operand,
                data as DeviceConditionData
            )
            AUX_BUTTON -> AuxButtonConditionModel(
                operand,
                data as NumberData
            )
            INDEPENDENT_SWITCH -> IndependentSwitchConditionModel(
                operand,
                data as NumberData
            )
            VIRTUAL_SWITCH -> VirtualSwitchConditionModel(operand, data as NumberValueData)
            NOTIFICATION -> NotificationConditionModel(
                operand,
                data as NotificationConditionData
            )
            // Basic and binary sensor types each have their own data class rather than sharing one
            // of the payloads above.
            BASIC_SENSOR -> BasicSensorConditionModel(
                operand,
                data as BasicSensorConditionData
            )
            BINARY_SENSOR -> BinarySensorConditionModel(
                operand,
                data as BinarySensorConditionData
            )
        }
        // Returned as the value of the run block. Its static type is ConditionModel whatever
        // branch ran, so callers must check the subtype to reach type-specific data.
        typedConditionModel
    }

}
