/*
 * Reads scenes from the local database and stores a new order for them. saveScenesOrder first
 * writes the positions to the database. Only then, and only if the hub is activated, does it push
 * the same order to the sphere through the requester. The local order is therefore kept even when
 * no hub call is made.
 */
package com.fenletor.android.mezzo.scenes.sorting.useCase

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.request.SortedEntityOrderRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.SphereSortedEntityType
import com.fenletor.android.mezzo.scenes.sorting.model.SortedScene
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class ScenesSortingUseCase(
        private val database: SceneDatabase,
        private val requester: ISphereSortApiRequester,
        private val hubProvider: HubProvider
) {

    fun getScenes(): List<SortedScene> {
        // Throws if a stored scene has a null id; the result is ascending by position, then number, as the scenes list.
        return database.getScenes().map { SortedScene(it.id!!, it.name, it.position, it.number) }.sortedWith(compareBy({ it.position }, { it.number }))
    }

    fun saveScenesOrder(sortedScenes: List<SortedScene>) {
        // Stored scenes are matched to the given list by id. If ids repeat, find takes the first
        // matching entry.
        val scenes = database.getScenes()
        // Scenes absent from the sorted list get position -1
        scenes.forEach { scene -> scene.position = sortedScenes.find { it.id == scene.id }?.position ?: -1 }
        database.saveScenesOrder(scenes)
        putScenesOrderOnSphere(sortedScenes)
    }

    private fun putScenesOrderOnSphere(order: List<SortedScene>) {
        if (hubProvider.isHubActivated) {
            // Only the relative order is sent: scenes are sorted by position, and each list index
            // becomes the order, keyed by scene number. For example, positions 5 and 2 with
            // numbers 7 and 3 give ("3", 0) and ("7", 1).
            requester.updateEntitiesSortOrder(SortedEntitiesOrderRequest("scenes", order.sortedBy { it.position }.map { it.number.toString() }.mapIndexed { index, s -> SortedEntityOrderRequest(s, SphereSortedEntityType.SCENE.spec, index) }), UserActivityType.SPHERE_PUT_SCENES_ORDER)
        }

    }

}
