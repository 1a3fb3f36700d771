/*
 * Converts a device's Z-Wave info response into the stored ZwAdditionalData model, and turns a
 * stored default config param into a set-config request. Optional text fields fall back to empty
 * strings. A config parameter or value that lacks a required number is rejected through
 * onInvalidModel, and only that parameter is dropped, not the whole device.
 */
package com.fenletor.android.mezzo.api.utils

import android.util.Log
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse
import com.fenletor.android.mezzo.model.devices.zw.DefaultConfigParam
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.model.devices.zw.ZwConfigParam
import com.fenletor.android.mezzo.model.devices.zw.ZwParamValue

/**
 * deviceId comes from the caller, while nessId copies the response's own id.
 */
fun ZwInfoResponse.Device.toDbModel(deviceId: Long): ZwAdditionalData {
    val data = ZwAdditionalData().apply {
        this.deviceId = deviceId
        nessId = this@toDbModel.id
        description = this@toDbModel.description ?: ""
        inclusionNote = this@toDbModel.inclusionInfo ?: ""
        productName = this@toDbModel.productName ?: ""
        brandName = this@toDbModel.productBrand ?: ""
        productLine = this@toDbModel.productLine ?: ""
        productCode = this@toDbModel.productCode ?: ""
        imageLink = this@toDbModel.imageUrl ?: ""
        configParams = this@toDbModel.configParams
                ?.asSequence()
                ?.mapNotNull {
                    // Only IllegalArgumentException and IllegalStateException are caught here. Such a param is logged and
                    // dropped, and the rest are kept.
                    try {
                        it.toDbModel()
                    } catch (e : IllegalArgumentException){
                        // The log tag is resolved from the apply receiver, so it is
                        // ZwAdditionalData's simple class name.
                        Log.d(javaClass.simpleName, "Unable to convert response: ${e.message}")
                        null
                    } catch (e : IllegalStateException){
                        Log.d(javaClass.simpleName, "Unable to convert response: ${e.message}")
                        null
                    }
                }
                ?.toList()
                ?: emptyList()
        // Default params are copied as given, with none of the checks applied to configParams.
        defaultConfigParams = this@toDbModel.defaultConfig?.items ?: emptyList()
    }
    return data
}

/**
 * Copies number and size unchanged and converts value with toLong.
 */
fun DefaultConfigParam.toRequest(deviceNumber: Long) : SetConfigParamsRequest
        = SetConfigParamsRequest(
        deviceNumber = deviceNumber,
        number = number,
        size = size,
        value = value.toLong()
)

/**
 * number, size and defaultValue are required: a null in any of them throws IllegalStateException,
 * which the caller catches to drop this param. A null from or to inside any value also drops the
 * whole param.
 */
private fun ZwInfoResponse.ConfigParam.toDbModel(): ZwConfigParam = ZwConfigParam(
        number = number ?: onInvalidModel(),
        size = size ?: onInvalidModel(),
        defaultValue = defaultValue ?: onInvalidModel(),
        name = name ?: "",
        description = description ?: "",
        values = values
                ?.asSequence()
                ?.map(ZwInfoResponse.ConfigParam.Value::toDbModel)
                ?.toList()
                ?: emptyList()
)

private fun ZwInfoResponse.ConfigParam.Value.toDbModel(): ZwParamValue = ZwParamValue().apply {
    from = this@toDbModel.from ?: onInvalidModel()
    to = this@toDbModel.to ?: onInvalidModel()
    description = this@toDbModel.description ?: ""
}

/**
 * Returns Nothing, so it can stand after ?: for a field of any type.
 */
private fun onInvalidModel(): Nothing = throw IllegalStateException("Invalid model")
