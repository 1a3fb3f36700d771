/*
 * Holds a room's model id, number and name, copied from the stored room model by the secondary
 * constructor.
 */
package com.fenletor.android.mezzo.mvi.useCase.editDevice

data class Room(
    val modelId: Long,
    val roomNumber: Long,
    val name: String
){
    constructor(dbModel: com.fenletor.android.mezzo.model.Room): this(
        dbModel.id,
        dbModel.number,
        dbModel.name
    )
}
