/*
 * Offers a choice between two parsing modes: strict collection and legacy compatible.
 */
package com.dradetia.programoptions.group

enum class GroupProgramOptionParsingPolicy {
    STRICT_COLLECTION,
    LEGACY_COMPATIBLE,
}
