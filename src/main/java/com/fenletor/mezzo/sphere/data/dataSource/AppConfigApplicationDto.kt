/*
 * Builds the application DTO by converting each item in turn, keeping list order and size.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigApplicationEntity

class AppConfigApplicationDto(
    val items: List<AppConfigItemDto>
)
{
    companion object{
        /**
         * With no items, the result holds an empty list.
         */
        fun fromJson(json: AppConfigApplicationEntity):
                        AppConfigApplicationDto {
            return AppConfigApplicationDto(
                items = json.items.map { AppConfigItemDto.fromJson(it)}
            )

        }
    }
}
