package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName
import com.fenletor.android.mezzo.model.devices.zw.DefaultConfigParam

/**
 * Represents json response of get zw device api.
 *
 * @property device Device data from zw.
 */
data class ZwInfoResponse(
        val device: ZwInfoResponse.Device
) : BaseJsonResponse() {

    /**
     * Wraps the list because the json nests it under an items key; items stays null when that key
     * is absent.
     */
    data class DefaultConfig(val items: List<DefaultConfigParam>? = null)

    /**
     * Product details and configParams are nullable and may be absent for a device.
     */
    data class Device(
            val id: String,
            val productName: String?,
            val productBrand: String?,
            val productLine: String?,
            val productCode: String?,
            val imageUrl: String?,
            val inclusionInfo: String?,
            val description: String?,
            val manufacturerId: Int?,
            val productTypeId: Int?,
            val productId: Int?,
            val configParams: List<ZwInfoResponse.ConfigParam>?,
            val defaultConfig: DefaultConfig? = null
    )

    /**
     * Represents all config params that is available for zw device.
     *
     * @property type Type of config.
     * @property number Actual parameter number.
     * @property name String representation of config (may be used for ui).
     * @property size Parameter size.
     * @property description Text description for parameter (to show in ui).
     * @property defaultValue Default value for parameter.
     * @property uiType String representation of type of visualization (for ui).
     * @property values Values of parameter if parameter name and parameter value have
     *      interconnection in format {name: value}.
     */
    data class ConfigParam(
            var type: ConfigParam.Type?,
            var number: Int?,
            var name: String?,
            var size: Int?,
            var description: String?,
            @SerializedName("default")
            var defaultValue: Long?,
            var uiType: String?,
            var values: List<ConfigParam.Value>?
    ) {
        /**
         * apiName holds the string the api uses for each type; only MULTI_BITSET differs from its
         * constant name by more than case.
         */
        enum class Type(val apiName: String) {
            RANGE("range"),
            CHECKBOX("checkbox"),
            RANGES("ranges"),
            MULTI_BITSET("multi_bitsets"),
            BITSET("bitset")
        }

        /**
         * One span from..to of raw parameter values with its label; any part may be missing from
         * the json.
         */
        data class Value(
                val from: Long?,
                val to: Long?,
                val description: String?
        )
    }

}
