/*
 * Holds a fixed catalog of group descriptors. Each descriptor pairs a group number with its
 * ordered member option numbers, a record shape, a readiness state and an optional note. The list
 * is built once by small helpers that fill in default shape and readiness. It is then indexed by
 * group number for find, which the read planner uses to validate group definitions.
 */
package com.dradetia.programoptions.group

public object GroupProgramOptionRegistry {
    /**
     * Descriptors appear in the order they are added here. The blocks 8001–8032 and 8101–8132 get
     * their members from fourMemberGroup rather than from explicit lists.
     */
    public val descriptors: List<GroupProgramOptionDescriptor> = buildList {
        (8001..8032).forEach { groupNumber ->
            add(descriptor(groupNumber, fourMemberGroup(groupNumber, 8001, 1, 127), GroupProgramOptionShape.USER_DEVICE_RECORDS, GroupProgramOptionReadiness.NOT_PROGRAM_OPTION_VALUES))
        }
        (8101..8132).forEach { groupNumber ->
            add(
                descriptor(
                    groupNumber,
                    fourMemberGroup(groupNumber, 8101, 1001, 1126),
                    GroupProgramOptionShape.DETECTOR_RECORDS,
                    GroupProgramOptionReadiness.NOT_PROGRAM_OPTION_VALUES,
                ),
            )
        }

        // The trailing P1242 is not included: it is read independently as the error-code/ping PO.
        add(descriptor(8201, listOf(1220, 1231, 1240, 1241), note = "Deployed four-member layout; P1242 is read independently as the error-code/ping PO"))

        // Groups 8301–8307 take the defaults: PROGRAM_OPTION_VALUES shape and SOURCE_VERIFIED
        // readiness.
        add(descriptor(8301, (1300..1317).toList()))
        add(descriptor(8302, (1318..1325).toList()))
        add(descriptor(8303, (1326..1336).toList()))
        // Option 1338 is skipped, which gives this group seven members.
        add(descriptor(8304, listOf(1337) + (1339..1344)))
        add(descriptor(8305, (1345..1351).toList()))
        add(descriptor(8306, (1352..1360).toList()))
        add(descriptor(8307, (1361..1366).toList()))
        add(descriptor(8308, listOf(1367, 1368, 1372, 1373, 1374, 1375), note = "Five-member deployed layout ends at P1374; six-member layout appends P1375"))
        // These members also belong to 8301, 8303, 8304 and 8305. The planner handles such overlap
        // by narrowing later groups to options that no earlier pick has covered.
        add(descriptor(8309, listOf(1316, 1329, 1333, 1340, 1349, 1376), note = "Firmware 5.10+ inserts P1349 before P1376"))

        // Room blocks and group-record blocks are all marked NOT_PROGRAM_OPTION_VALUES; only their
        // shape differs.
        add(roomGroupDescriptor(8401, (1400..1406).toList(), GroupProgramOptionShape.ROOM_RECORDS))
        add(roomGroupDescriptor(8402, (1407..1412).toList(), GroupProgramOptionShape.ROOM_RECORDS))
        add(roomGroupDescriptor(8403, (1413..1418).toList(), GroupProgramOptionShape.ROOM_RECORDS))
        add(roomGroupDescriptor(8404, (1419..1424).toList(), GroupProgramOptionShape.ROOM_RECORDS))
        add(roomGroupDescriptor(8405, (1425..1430).toList(), GroupProgramOptionShape.ROOM_RECORDS))
        add(roomGroupDescriptor(8501, (1500..1506).toList(), GroupProgramOptionShape.GROUP_RECORDS))
        add(roomGroupDescriptor(8502, (1507..1512).toList(), GroupProgramOptionShape.GROUP_RECORDS))
        add(roomGroupDescriptor(8503, (1513..1518).toList(), GroupProgramOptionShape.GROUP_RECORDS))
        add(roomGroupDescriptor(8504, (1519..1524).toList(), GroupProgramOptionShape.GROUP_RECORDS))
        add(roomGroupDescriptor(8505, (1525..1530).toList(), GroupProgramOptionShape.GROUP_RECORDS))

        // Each detector association block holds 22 members, except 8606, which holds 17.
        add(associationDescriptor(8601, (1601..1622).toList()))
        add(associationDescriptor(8602, (1623..1644).toList()))
        add(associationDescriptor(8603, (1645..1666).toList()))
        add(associationDescriptor(8604, (1667..1688).toList()))
        add(associationDescriptor(8605, (1689..1710).toList()))
        add(associationDescriptor(8606, (1711..1727).toList()))
        // Status-sync groups have no members, so the planner's two-member minimum means they are
        // never chosen for a group read.
        add(descriptor(8701, emptyList(), GroupProgramOptionShape.STATUS_SYNC, GroupProgramOptionReadiness.NOT_PROGRAM_OPTION_VALUES))
        add(descriptor(8702, emptyList(), GroupProgramOptionShape.STATUS_SYNC, GroupProgramOptionReadiness.NOT_PROGRAM_OPTION_VALUES))
    }

    /**
     * This must stay below descriptors, because object properties initialize from top to bottom.
     */
    private val byNumber = descriptors.associateBy { it.number }

    /**
     * Returns null for a number not in the catalog, and the planner then rejects that group.
     */
    public fun find(number: Int): GroupProgramOptionDescriptor? = byNumber[number]

    /**
     * The defaults describe a verified group of plain program-option values.
     */
    private fun descriptor(
        number: Int,
        members: List<Int>,
        shape: GroupProgramOptionShape = GroupProgramOptionShape.PROGRAM_OPTION_VALUES,
        readiness: GroupProgramOptionReadiness = GroupProgramOptionReadiness.SOURCE_VERIFIED,
        note: String? = null,
    ) = GroupProgramOptionDescriptor(number, shape, members, readiness, note)

    private fun variableLengthDescriptor(number: Int, members: List<Int>) = descriptor(
        number = number,
        members = members,
        readiness = GroupProgramOptionReadiness.BLOCKED_VARIABLE_LENGTH,
        note = "Legacy parser accepts truncated trailing members; validate missing-value semantics",
    )

    private fun roomGroupDescriptor(number: Int, members: List<Int>, shape: GroupProgramOptionShape) =
        descriptor(number, members, shape, GroupProgramOptionReadiness.NOT_PROGRAM_OPTION_VALUES)

    private fun associationDescriptor(number: Int, members: List<Int>) =
        descriptor(number, members, GroupProgramOptionShape.DETECTOR_ASSOCIATION_RECORDS, GroupProgramOptionReadiness.NOT_PROGRAM_OPTION_VALUES)

    private fun fourMemberGroup(
        number: Int,
        groupBase: Int,
        optionBase: Int,
        lastOption: Int,
    ): List<Int> {
        // Each group after groupBase starts four options further on, and the range is clipped at
        // lastOption. So 8001 gives 1..4, while 8032 starts at 1+31*4=125 and stops at 127, three
        // members. In the same way, 8132 gets only 1125..1126.
        val first = optionBase + ((number - groupBase) * 4)
        return (first..minOf(first + 3, lastOption)).toList()
    }
}
