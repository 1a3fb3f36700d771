/*
 * Builds the Gson instances used to read server JSON. getGsonResponseConverter registers a
 * deserializer for each string-coded type, so that a JSON string becomes the matching value, and
 * hands that Gson to Retrofit as its converter factory. Most of these adapters throw on an unknown
 * string, which fails the whole response. The config parameter type adapter yields null instead.
 */
package com.fenletor.android.mezzo.api.utils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenletor.android.mezzo.api.model.WizardProvisionStatus
import com.fenletor.android.mezzo.api.model.WizardStatus
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.api.response.json.UnitHealthResponse
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.SphereSortedEntityType
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerStatus
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerTriggerStatus
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerType
import com.fenletor.android.mezzo.api.response.timers.types.TimerSphereState
import com.fenletor.android.mezzo.feature.users.storage.MezzoUserType
import com.fenletor.android.mezzo.model.types.UserType
import java.lang.reflect.Type
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shares only the snake_case naming, so productName reads the key product_name, and it has none of
 * the type adapters or the date pattern.
 */
fun getSimpleGson(): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

fun getGsonResponseConverter(): GsonConverterFactory {
    // Dates are read with a pattern of seconds precision and a numeric zone offset such as +0000.
    // The naming policy is set last in the chain, but builder order does not matter because
    // create() reads all settings at once.
    val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .registerTypeAdapter(ZwInfoResponse.ConfigParam.Type::class.java, object : JsonDeserializer<ZwInfoResponse.ConfigParam.Type> {
                // Scans every constant and compares apiName with the JSON string. The first match
                // wins, so a later constant with a duplicate apiName is never returned.
                override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ZwInfoResponse.ConfigParam.Type? {
                    ZwInfoResponse.ConfigParam.Type.values().forEach {
                        if (it.apiName == json.asString) {
                            return it
                        }
                    }

                    // An unknown name gives null rather than an exception, so the response still
                    // parses and the field ends up null.
                    return null
                }
            })
            .registerTypeAdapter(UserType::class.java, object : JsonDeserializer<UserType> {
                // UserType, WizardStatus, UserRequestStatus, HubActivationStatus and
                // WizardProvisionStatus are wired by hand with the same body: the JSON value read
                // as a string and passed to getBySpec. A JSON object here makes asString throw.
                override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): UserType {
                    return UserType.getBySpec(spec = json.asString)
                }
            })
            .registerTypeAdapter(WizardStatus::class.java, object : JsonDeserializer<WizardStatus> {
                override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): WizardStatus {
                    return WizardStatus.getBySpec(spec = json.asString)
                }
            })
            .registerTypeAdapter(UserRequestStatus::class.java, object : JsonDeserializer<UserRequestStatus> {
                override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): UserRequestStatus {
                    return UserRequestStatus.getBySpec(json.asString)
                }
            })
            .registerTypeAdapter(HubActivationStatus::class.java, object : JsonDeserializer<HubActivationStatus> {
                override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): HubActivationStatus {
                    return HubActivationStatus.getBySpec(json.asString)
                }
            })
            .registerTypeAdapter(WizardProvisionStatus::class.java, object : JsonDeserializer<WizardProvisionStatus> {
                override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): WizardProvisionStatus {
                    return WizardProvisionStatus.getBySpec(spec = json.asString)
                }
            })
            .registerTypeAdapter(TimerSphereState::class.java, TimerSphereState.getJsonDeserializer())
            .registerTypeAdapter(SphereTimerStatus::class.java, SphereTimerStatus.getJsonDeserializer())
            .registerTypeAdapter(SphereTimerType::class.java, SphereTimerType.getJsonDeserializer())
            .registerTypeAdapter(SphereTimerTriggerStatus::class.java, SphereTimerTriggerStatus.getJsonDeserializer())
            .registerTypeAdapter(MezzoUserType::class.java, MezzoUserType.getJsonDeserializer())
            .registerTypeAdapter(SphereSortedEntityType::class.java, SphereSortedEntityType.getJsonDeserializer())
            .registerTypeAdapter(UnitHealthResponse.ResponseStatus::class.java, UnitHealthResponse.ResponseStatus.getJsonDeserializer())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

    // The factory also builds request body converters, so requests share the naming policy and
    // date pattern. The registered adapters only deserialize and take no part in writing.
    return GsonConverterFactory.create(
            gson
    )
}
