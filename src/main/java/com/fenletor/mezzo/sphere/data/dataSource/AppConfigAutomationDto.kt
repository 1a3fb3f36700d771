/*
 * Builds the automation DTO by converting each item in turn, keeping list order and size.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigAutomationEntity

class AppConfigAutomationDto(
    val items: List<AppConfigItemDto>,
)
{
    companion object{
        /**
         * With no items, the result holds an empty list.
         */
        fun fromJson(json: AppConfigAutomationEntity):
                    AppConfigAutomationDto {
            return AppConfigAutomationDto(
                items = json.items.map { AppConfigItemDto.fromJson(it)}
            )

        }
    }
}
