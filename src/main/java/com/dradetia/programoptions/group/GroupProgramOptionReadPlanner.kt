/*
 * Splits a collection's readable program options between group reads and single-option reads. Each
 * group definition is first checked against its registry descriptor. A greedy loop then keeps
 * taking the group that covers the most still-uncovered options. Whatever is left over is read
 * individually, in collection order.
 */
package com.dradetia.programoptions.group

import com.dradetia.programoptions.model.GroupProgramOptionDefinition
import com.dradetia.programoptions.model.GroupProgramOptionMember
import com.dradetia.programoptions.model.ProgramOptionCollection
import com.dradetia.programoptions.model.ProgramOptionDefinition

/**
 * Greedily chooses Group PO requests that cover the readable program options.
 *
 * Options not covered by any chosen group read are returned for member-level reads.
 */
internal object GroupProgramOptionReadPlanner {
    fun plan(collection: ProgramOptionCollection): GroupProgramOptionReadPlan {
        val readableOptions = collection.options
            .filter { it.allowGet }
            .map { it.number }
            .toSet()

        val candidates = collection.groupProgramOptions.mapNotNull {
            validate(definition = it, readable = readableOptions)
        }.toMutableList()

        val remaining = readableOptions.toMutableSet()
        val selected = mutableListOf<PlannedGroupProgramOptionRead>()

        while (true) {
            // Each pass narrows every candidate to the options not yet covered and drops any
            // candidate left with fewer than two. A group that overlaps earlier picks can
            // therefore be skipped. For example, with A={1,2,3} and B={3,4}, A wins first, B
            // shrinks to {4} and is dropped, and option 4 goes to an individual read.
            candidates
                .map { it.copy(requestedNumbers = it.requestedNumbers intersect remaining) }
                .filter { it.requestedNumbers.size >= 2 }
                .sortedWith(
                    compareByDescending<PlannedGroupProgramOptionRead> {
                        it.requestedNumbers.size
                    }.thenBy { it.definition.number },
                )
                .firstOrNull()
                ?.let { best ->
                    selected += best
                    remaining -= best.requestedNumbers
                    // Removing the chosen group means the loop ends once no remaining candidate
                    // can cover two options.
                    candidates.removeAll { it.definition.number == best.definition.number }
                    continue
                }

            return GroupProgramOptionReadPlan(
                groups = selected,
                individualNumbers = collection.options
                    .map { it.number }
                    .filter { it in remaining },
            )
        }
    }

    private fun validate(
        definition: GroupProgramOptionDefinition,
        readable: Set<Int>,
    ): PlannedGroupProgramOptionRead? {
        val descriptor = GroupProgramOptionRegistry.find(definition.number) ?: return null
        if (!descriptor.isCollectionReadCandidate) return null

        val members = definition.programOptions.sortedBy { it.position }
        // After sorting, positions must run exactly 0..n-1, so a gap or a repeated position
        // rejects the group.
        if (members.map { it.position } != members.indices.toList()) return null
        if (members.map { it.number }.distinct().size != members.size) return null
        // Member numbers, in position order, must match the registry layout exactly.
        if (members.map { it.number } != descriptor.programOptionNumbers) return null

        val requested = members
            .map { it.number }
            .filter { it in readable }
            .toSet()
        if (requested.size < 2) return null

        return PlannedGroupProgramOptionRead(
            definition = definition.copy(programOptions = members),
            requestedNumbers = requested,
        )
    }
}
