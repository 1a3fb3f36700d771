/*
 * Mirrors AppConfigDeviceType one-to-one in a parallel enum, and each constant carries a lowercase
 * json string.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigDeviceType

enum class AppConfigDeviceTypeDb(val json: String) {
    MEZZO("mezzo"), NESS_CENTRAL("ness_central"), NESS_CENTRAL_GEN2("ness_central_gen2");

    companion object {
        fun fromDto(dto: AppConfigDeviceType): AppConfigDeviceTypeDb {
            // The when is used as an expression with no else branch, so adding an
            // AppConfigDeviceType constant stops compilation until it is mapped here.
            return when (dto) {
                AppConfigDeviceType.MEZZO -> MEZZO
                AppConfigDeviceType.NESS_CENTRAL -> NESS_CENTRAL
                AppConfigDeviceType.NESS_CENTRAL_GEN2 -> NESS_CENTRAL_GEN2
            }
        }
    }
}
