/*
 * States of reading an option's value; a field state starts at PENDING.
 */
package com.dradetia.programoptions.model

enum class ProgramOptionLoadStatus {
    PENDING,
    LOADING,
    LOADED,
    FAILED,
    NOT_READABLE,
}
