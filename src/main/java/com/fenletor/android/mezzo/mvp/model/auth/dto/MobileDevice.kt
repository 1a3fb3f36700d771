/*
 * Device record for push registration; os and migrationVersion use defaults unless given.
 */
package com.fenletor.android.mezzo.mvp.model.auth.dto

data class MobileDevice(
    val id: String?,
    val pushToken: String,
    val os: String = "android",
    val migrationVersion: Int = 8
)
