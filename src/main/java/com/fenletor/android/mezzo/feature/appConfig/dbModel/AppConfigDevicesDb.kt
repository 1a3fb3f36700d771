/*
 * Builds an AppConfigDevicesDb from an AppConfigDevicesDto by converting each of its three parts,
 * fab, twr and mezzoLight, through that part's own fromDto. The nested AppConfigTwrDb turns each
 * of the five DTO fields into one AppConfigSimpleStateDb.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigDevicesDto

class AppConfigDevicesDb(
    val fab: AppConfigSimpleStateDb,
    val twr: AppConfigTwrDb,
    val mezzoLight: AppConfigItemDb
) {
    class AppConfigTwrDb(
        val delete: AppConfigSimpleStateDb,
        val update: AppConfigSimpleStateDb,
        val wirelessTypes: AppConfigSimpleStateDb,
        val additionalModes: AppConfigSimpleStateDb,
        val infoDialog: AppConfigSimpleStateDb
    ) {

        companion object {
            fun fromDto(dto: AppConfigDevicesDto.AppConfigTwrDto): AppConfigTwrDb {
                // The arguments are positional, so their order must match the constructor; the DTO
                // field infoInDialog fills infoDialog.
                return AppConfigTwrDb(
                    AppConfigSimpleStateDb.fromDto(dto.delete),
                    AppConfigSimpleStateDb.fromDto(dto.update),
                    AppConfigSimpleStateDb.fromDto(dto.wirelessTypes),
                    AppConfigSimpleStateDb.fromDto(dto.additionalModes),
                    AppConfigSimpleStateDb.fromDto(dto.infoInDialog)
                )
            }
        }
    }

    companion object {
        fun fromDto(dto: AppConfigDevicesDto): AppConfigDevicesDb {
            // twr goes through the nested AppConfigTwrDb.fromDto, while the other two parts use
            // the shared converters.
            return AppConfigDevicesDb(
                AppConfigSimpleStateDb.fromDto(dto.fab),
                AppConfigTwrDb.fromDto(dto.twr),
                AppConfigItemDb.fromDto(dto.mezzoLight)
            )
        }
    }
}
