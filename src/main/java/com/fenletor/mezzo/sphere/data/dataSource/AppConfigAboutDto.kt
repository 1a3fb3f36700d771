/*
 * Converts the about section into a DTO by mapping each program option and each item one by one,
 * keeping their order and count.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigAboutEntity

class AppConfigAboutDto(
    val programOptions: List<AppConfigSimpleItemDto>,
    val items: List<AppConfigItemDto>
) {
    companion object{
        /**
         * An empty list in the entity gives an empty list here.
         */
        fun fromJson(json: AppConfigAboutEntity):
                    AppConfigAboutDto {
            return AppConfigAboutDto(
                programOptions = json.programOptions.map { AppConfigSimpleItemDto.fromJson(it)},
                items = json.items.map { AppConfigItemDto.fromJson(it)}
            )

        }
    }
}
