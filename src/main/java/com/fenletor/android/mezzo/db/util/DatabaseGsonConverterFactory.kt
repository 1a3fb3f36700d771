/*
 * Builds the Gson used for database values, in which each listed enum is written as its integer
 * uniqueCode and read back from that number through fromCode, and LocalDateTime goes through the
 * adapter from getLocalDateTimeTypeAdapter. Only MultilevelSensorType swaps in a default when a
 * stored code has no match. The other enums throw instead, which aborts the whole fromJson call.
 * The lazy companion instance lets callers share one factory.
 */
package com.fenletor.android.mezzo.db.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.fenletor.android.mezzo.model.devices.GenericType
import com.fenletor.android.mezzo.model.devices.zw.SecureMode
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorType
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorValue
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import java.time.LocalDateTime

class DatabaseGsonConverterFactory {

    /**
     * Each call builds and returns a new Gson. Adapters are registered for these exact classes, so
     * other types keep Gson's default handling.
     */
    fun getGson(): Gson = GsonBuilder()
        .registerTypeAdapter(MultilevelSensorType::class.java, object : TypeAdapter<MultilevelSensorType>() {
            override fun write(writer: JsonWriter, enum: MultilevelSensorType) {
                // The number, not the constant's name, is what gets stored. Renaming a constant
                // leaves stored data readable, but changing its uniqueCode does not.
                writer.value(enum.uniqueCode)
            }

            override fun read(reader: JsonReader): MultilevelSensorType {
                // The value is read with nextInt and this adapter is not wrapped with nullSafe, so
                // a JSON null here makes the read throw.
                val code = reader.nextInt()
                // Unknown codes fall back to UNKNOWN instead of failing
                return fromCode(MultilevelSensorType.values(), code, MultilevelSensorType.UNKNOWN)
            }
        }
                ).registerTypeAdapter(BinarySensorType::class.java, object : TypeAdapter<BinarySensorType>() {
            override fun write(writer: JsonWriter, enum: BinarySensorType) {
                writer.value(enum.uniqueCode)
            }

            override fun read(reader: JsonReader): BinarySensorType {
                val code = reader.nextInt()
                // When fromCode yields null, this throw ends the entire parse, unlike the UNKNOWN
                // fallback used for MultilevelSensorType.
                return fromCode(BinarySensorType.values(), code)
                        ?: throw IllegalStateException("Could not parse code = $code")
            }
        }
                ).registerTypeAdapter(BinarySensorValue::class.java, object : TypeAdapter<BinarySensorValue>() {
            override fun write(writer: JsonWriter, enum: BinarySensorValue) {
                writer.value(enum.uniqueCode)
            }

            override fun read(reader: JsonReader): BinarySensorValue {
                val code = reader.nextInt()
                return fromCode(BinarySensorValue.values(), code)
                        ?: throw IllegalStateException("Could not parse code = $code")
            }
        }
                ).registerTypeAdapter(ZWaveNotificationType::class.java, object : TypeAdapter<ZWaveNotificationType>() {
            override fun write(writer: JsonWriter, enum: ZWaveNotificationType) {
                writer.value(enum.uniqueCode)
            }

            override fun read(reader: JsonReader): ZWaveNotificationType {
                val code = reader.nextInt()
                // Same strict rule: a notification code the enum no longer lists makes reading the
                // stored JSON fail.
                return fromCode(ZWaveNotificationType.values(), code)
                        ?: throw IllegalStateException("Could not parse code = $code")
            }
        }
                ).registerTypeAdapter(GenericType::class.java, object : TypeAdapter<GenericType>() {
            override fun write(writer: JsonWriter, enum: GenericType) {
                writer.value(enum.uniqueCode)
            }

            override fun read(reader: JsonReader): GenericType {
                val code = reader.nextInt()
                return fromCode(GenericType.values(), code)
                        ?: throw IllegalStateException("Could not parse code = $code")
            }
        }
                ).registerTypeAdapter(SecureMode::class.java, object : TypeAdapter<SecureMode>() {
            override fun write(writer: JsonWriter, enum: SecureMode) {
                writer.value(enum.uniqueCode)
            }

            override fun read(reader: JsonReader): SecureMode {
                val code = reader.nextInt()
                return fromCode(SecureMode.values(), code)
                        ?: throw IllegalStateException("Could not parse code = $code")
            }
        }
                ).registerTypeAdapter(LocalDateTime::class.java, getLocalDateTimeTypeAdapter()).create()


    companion object {
        // JvmStatic exposes the getter to Java as a static method. By default lazy creates the
        // single instance once, with synchronization, on first access.
        @JvmStatic
        val instance: DatabaseGsonConverterFactory by lazy { DatabaseGsonConverterFactory() }
    }
}
