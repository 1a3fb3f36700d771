/*
 * Holds a group's model id, possibly null number, and name, copied from the stored group model.
 */
package com.fenletor.android.mezzo.mvi.useCase.editDevice

data class Group(
    val modelId: Long,
    val groupNumber: Long?,
    val name: String
){
    constructor(dbModel: com.fenletor.android.mezzo.model.Group): this(
        dbModel.id,
        dbModel.number,
        dbModel.name
    )
}
