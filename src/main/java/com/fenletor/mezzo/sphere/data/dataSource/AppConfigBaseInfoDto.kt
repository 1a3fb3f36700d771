/*
 * Plain holder for a config's id and its two timestamp strings.
 */
package com.fenletor.mezzo.sphere.data.dataSource

class AppConfigBaseInfoDto(
    val id : Int,
    val createdAt: String,
    val updatedAt: String
)
