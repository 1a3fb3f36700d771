package com.fenletor.android

/**
 * Identifies the UI category id of an issue.
 */
interface IIssueUICategoryIdentifiable {
    companion object {
        /**
         * Sentinel id for issues with no subcategory, also startManualImageReport's default.
         */
        const val WITHOUT_SUBCATEGORY = -1
    }
    val issueUICategoryId: Int
}
