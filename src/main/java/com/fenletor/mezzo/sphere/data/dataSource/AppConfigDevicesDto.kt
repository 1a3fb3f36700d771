/*
 * Converts the devices section of the parsed config into DTOs. Each field is handed to the
 * matching fromJson of AppConfigSimpleStateDto, AppConfigTwrDto or AppConfigItemDto. The nested
 * TWR DTO is built the same way from its own entity, so a single call to the outer fromJson
 * produces the whole tree.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigDevicesEntity

class AppConfigDevicesDto(
    val fab: AppConfigSimpleStateDto,
    val twr: AppConfigTwrDto,
    val mezzoLight: AppConfigItemDto
) {

    /**
     * Groups five simple states under the twr field. Each constructor argument comes from the
     * entity field of the same name.
     */
    class AppConfigTwrDto(
        val delete: AppConfigSimpleStateDto,
        val update: AppConfigSimpleStateDto,
        val wirelessTypes: AppConfigSimpleStateDto,
        val additionalModes: AppConfigSimpleStateDto,
        val infoInDialog: AppConfigSimpleStateDto
    ) {
        companion object {
            fun fromJson(json: AppConfigDevicesEntity.AppConfigTwrEntity): AppConfigTwrDto {
                return AppConfigTwrDto(
                    delete = AppConfigSimpleStateDto.fromJson(json.delete),
                    update = AppConfigSimpleStateDto.fromJson(json.update),
                    wirelessTypes = AppConfigSimpleStateDto.fromJson(json.wirelessTypes),
                    additionalModes = AppConfigSimpleStateDto.fromJson(json.additionalModes),
                    infoInDialog = AppConfigSimpleStateDto.fromJson(json.infoInDialog)
                )
            }
        }
    }

    companion object {
        /**
         * Entry point for this section. It converts fab, twr and mezzoLight one after another, so
         * an exception thrown by any nested conversion escapes this call and no DTO is returned.
         */
        fun fromJson(json: AppConfigDevicesEntity): AppConfigDevicesDto {
            return AppConfigDevicesDto(
                fab = AppConfigSimpleStateDto.fromJson(json.fab),
                twr = AppConfigTwrDto.fromJson(json.twr),
                mezzoLight = AppConfigItemDto.fromJson(json.mezzoLight)
            )
        }
    }
}
