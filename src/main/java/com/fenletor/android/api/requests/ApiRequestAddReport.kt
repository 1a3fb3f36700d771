/*
 * Wraps an Issue and exposes it as a nested map with one key, "issue", whose inner map has one
 * entry per Issue field under the same name.
 */
package com.fenletor.android.api.requests

data class ApiRequestAddReport(val issue: Issue) {

    /**
     * The map is built once from issue at construction, so nullable email and heap appear as null
     * values rather than being left out.
     */
    val map: Map<String, Any?> = mapOf(
        "issue" to mapOf(
            "title" to issue.title,
            "description" to issue.description,
            "build" to issue.build,
            "appPackage" to issue.appPackage,
            "category" to issue.category,
            "email" to issue.email,
            "firmware" to issue.firmware,
            "subcategoryId" to issue.subcategoryId,
            "heap" to issue.heap
        )
    )

    data class Issue(
        val title: String,
        val description: String,
        val build: String,
        val appPackage: String,
        val category: String,
        val email: String?,
        val firmware: String,
        val subcategoryId: String,
        val heap: Long? = null
    )

}
