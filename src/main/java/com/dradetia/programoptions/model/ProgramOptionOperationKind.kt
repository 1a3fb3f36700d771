/*
 * Tells reading options apart from submitting them, as recorded for interrupted operations.
 */
package com.dradetia.programoptions.model

enum class ProgramOptionOperationKind {
    LOAD,
    SUBMIT,
}
