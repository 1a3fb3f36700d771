/*
 * Builds the Gson instance used for scene data and a small JSON summary of a scene. Field names
 * are written in snake_case. Each registered enum is stored as its integer unique code through one
 * generic adapter. Condition and action models go through their own adapters. serializeSceneInfo
 * builds a JsonObject tree by hand and passes it to the Gson it is given, so the caller picks the
 * configuration.
 */
package com.fenletor.android.mezzo.scenes.serialization

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.action.data.BinarySwitchValue
import com.fenletor.android.mezzo.scenes.element.action.data.DurationValue
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.element.condition.data.OffsetSign
import com.fenletor.android.mezzo.scenes.element.condition.data.SensorValuePrecision
import com.fenletor.android.mezzo.scenes.element.condition.data.SensorValueSign
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.element.condition.data.TimerEntityState
import com.fenletor.android.mezzo.scenes.element.condition.data.TimerEntityType
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum
import com.fenletor.android.mezzo.utils.interfaces.fromCode

/**
 * Shared key names for JSON objects that hold a type and its data.
 */
const val TYPE = "type"
const val DATA = "data"

/**
 * Serializes an enum as its unique integer code. On reading, an unknown code
 * yields [defaultValue] if given, otherwise an [IllegalStateException].
 */
private inline fun <reified T> uniqueCodeEnumTypeAdapter(defaultValue: T? = null): TypeAdapter<T>
        where T : Enum<T>, T : UniqueCodeEnum = object : TypeAdapter<T>() {
    // Writes only the bare integer code, so reading depends on the same code table: {"operand": 3}
    // instead of an enum name.
    override fun write(writer: JsonWriter, enum: T) {
        writer.value(enum.uniqueCode)
    }

    // Reads a single numeric token; a non-numeric token fails inside JsonReader before any lookup
    // happens.
    override fun read(reader: JsonReader): T {
        // When a default exists, the lookup goes to the fromCode overload that takes it, so an
        // unknown code does not throw here.
        if (defaultValue != null) {
            return enumValues<T>().fromCode(reader.nextInt(), defaultValue)
        }
        val code = reader.nextInt()
        // The elvis operator shows that this fromCode overload returns null for an unknown code,
        // which is turned into an exception naming that code.
        return enumValues<T>().fromCode(code) ?: throw IllegalStateException("Could not parse code = $code")
    }
}

/**
 * Each call builds a new Gson. No registration below passes a default, so an unknown code in any
 * of these enums makes parsing fail.
 */
fun getSceneGson(): Gson {
    return GsonBuilder().apply {
        // A Kotlin property such as isActive is read and written under the key "is_active".
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        registerTypeAdapter(Operand::class.java, uniqueCodeEnumTypeAdapter<Operand>())
        registerTypeAdapter(ActionType::class.java, uniqueCodeEnumTypeAdapter<ActionType>())
        registerTypeAdapter(ConditionType::class.java, uniqueCodeEnumTypeAdapter<ConditionType>())
        registerTypeAdapter(SensorValueSign::class.java, uniqueCodeEnumTypeAdapter<SensorValueSign>())
        registerTypeAdapter(SensorValuePrecision::class.java, uniqueCodeEnumTypeAdapter<SensorValuePrecision>())
        registerTypeAdapter(ComparisonOperand::class.java, uniqueCodeEnumTypeAdapter<ComparisonOperand>())
        registerTypeAdapter(DurationValue::class.java, uniqueCodeEnumTypeAdapter<DurationValue>())
        registerTypeAdapter(BinarySwitchValue::class.java, uniqueCodeEnumTypeAdapter<BinarySwitchValue>())
        registerTypeAdapter(TimeOperand::class.java, uniqueCodeEnumTypeAdapter<TimeOperand>())
        registerTypeAdapter(OffsetSign::class.java, uniqueCodeEnumTypeAdapter<OffsetSign>())
        registerTypeAdapter(SunPosition::class.java, uniqueCodeEnumTypeAdapter<SunPosition>())
        registerTypeAdapter(TimerEntityType::class.java, uniqueCodeEnumTypeAdapter<TimerEntityType>())
        registerTypeAdapter(TimerEntityState::class.java, uniqueCodeEnumTypeAdapter<TimerEntityState>())
        registerTypeAdapter(VirtualSwitchValue::class.java, uniqueCodeEnumTypeAdapter<VirtualSwitchValue>())
        registerTypeAdapter(ConditionModel::class.java, ConditionTypeAdapter())
        registerTypeAdapter(ActionModel::class.java, ActionTypeAdapter())
    }.create()
}

/**
 * Any number below 0 drops both "number" and "is_active". For example, name "Night" with number -1
 * gives {"name":"Night"}, while number 0 with isActive true gives
 * {"name":"Night","number":0,"is_active":true}.
 */
fun serializeSceneInfo(name: String, number: Int, isActive: Boolean, gson: Gson): String{
    return gson.toJson(JsonObject().apply {
        addProperty("name", name)
        if(number > -1) addProperty("number", number)
        if(number > -1) addProperty("is_active", isActive)
    })
}
