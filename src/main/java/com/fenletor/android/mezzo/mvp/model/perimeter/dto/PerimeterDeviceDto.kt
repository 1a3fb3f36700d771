/*
 * Describes one perimeter list row: icon, name, and whether the device is added.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.dto

data class PerimeterDeviceDto(
    val icon: Int,
    val name: String,
    val isAddedToPerimeter: Boolean
)
