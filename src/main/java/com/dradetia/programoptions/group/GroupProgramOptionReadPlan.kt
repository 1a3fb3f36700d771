/*
 * Divides a program option read into planned group reads and option numbers that are read one at a
 * time.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionReadPlan(
    val groups: List<PlannedGroupProgramOptionRead>,
    val individualNumbers: List<Int>,
)
