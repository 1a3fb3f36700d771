/*
 * Reduces a section to a single enabled flag; energy and health both use it.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigBaseEntity

class AppConfigBaseDto(
    val enabled: Boolean
) {
    companion object{
        /**
         * Copies the flag directly, with no other fields read.
         */
        fun fromJson(json: AppConfigBaseEntity):
                        AppConfigBaseDto {
            return AppConfigBaseDto(
                            enabled = json.enabled
                        )

        }
    }
}
