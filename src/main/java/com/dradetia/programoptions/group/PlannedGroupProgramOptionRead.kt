/*
 * Pairs a program-option definition with the option numbers to read; because they form a set,
 * duplicates collapse.
 */
package com.dradetia.programoptions.group

import com.dradetia.programoptions.model.GroupProgramOptionDefinition

data class PlannedGroupProgramOptionRead(
    val definition: GroupProgramOptionDefinition,
    val requestedNumbers: Set<Int>,
)
