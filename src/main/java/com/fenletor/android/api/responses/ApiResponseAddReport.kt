/*
 * Holds a reported issue's id, tracker number and duplicate flag.
 */
package com.fenletor.android.api.responses

data class ApiResponseAddReport(
    val issue: Issue
) {

    data class Issue(
        val id: String,
        val trackerNumber: String,
        val isDuplicated: Boolean
    )

}
