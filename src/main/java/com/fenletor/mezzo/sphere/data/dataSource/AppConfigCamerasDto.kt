/*
 * Wraps the cameras section, keeping only its enabled flag.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigCamerasEntity

class AppConfigCamerasDto(
    /*
        Cameras
     */
    val enabled: Boolean,
) {
    companion object{
        /**
         * Reads enabled straight from the entity, with no defaulting or checks.
         */
        fun fromJson(json: AppConfigCamerasEntity):
                AppConfigCamerasDto {
            return AppConfigCamerasDto(
                enabled = json.enabled
            )

        }
    }
}
