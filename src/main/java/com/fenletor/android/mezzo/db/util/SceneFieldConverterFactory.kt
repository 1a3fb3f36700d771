/*
 * Hands Cupboard a TypeGsonFieldConverter, which stores the field as JSON text through the given
 * Gson, for fields typed as a list of ConditionModel or of ActionModel. For any other type it
 * returns null.
 */
package com.fenletor.android.mezzo.db.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import java.lang.reflect.Type
import nl.qbusict.cupboard.Cupboard
import nl.qbusict.cupboard.convert.FieldConverter
import nl.qbusict.cupboard.convert.FieldConverterFactory

class SceneFieldConverterFactory(val gson: Gson) : FieldConverterFactory {

    override fun create(cupboard: Cupboard, type: Type): FieldConverter<Any>? {
        // Matching uses Type equality, so only a field whose generic type equals the token's type
        // gets this converter, even though each getter call builds a new token.
        if (type == conditionListType) {
            return TypeGsonFieldConverter(gson, type)
        }
        if (type == actionListType) {
            return TypeGsonFieldConverter(gson, type)
        }
        return null
    }

    private val conditionListType: Type
        get() = object : TypeToken<List<ConditionModel>>() {

        }.type

    private val actionListType: Type
        get() = object : TypeToken<List<ActionModel>>() {

        }.type
}
