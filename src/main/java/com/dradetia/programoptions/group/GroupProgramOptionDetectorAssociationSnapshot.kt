/*
 * Bundles a raw payload with its raw records and the detector associations.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionDetectorAssociationSnapshot(
    val rawPayload: String,
    val rawRecords: List<RawGroupProgramOptionRecord>,
    val associations: List<GroupProgramOptionDetectorAssociation>,
)
