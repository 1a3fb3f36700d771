/*
 * Pairs a screenshot's numeric id with its path as an immutable value.
 */
package com.fenletor.android.screenshot_watcher

data class ScreenshotData (
    val id: Long,
    val path: String
)
