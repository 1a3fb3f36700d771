/*
 * Keeps scenes and their web actions in the app's content provider through Cupboard, scoping most
 * calls to the current hub's id in the mezzo_number or mezzo_id column. Saves go through each
 * model's updateDb; deletes and flag changes are selection-based provider calls. The
 * is_next_value_active column holds a pending state that the reset, set-next and set-active calls
 * clear or replace.
 */
package com.fenletor.android.mezzo.api.requester.scene.database

import android.content.ContentValues
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.api.requester.requesters.scene.parseWebActionType
import com.fenletor.android.mezzo.api.response.json.scene.WebActionsJsonResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.WebAction
import com.fenletor.android.mezzo.scenes.element.WebSceneAction
import com.fenletor.android.mezzo.scenes.model.GeofenceConditionModel
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * Only fetchAllScenesForCurrentMezzo moves its work onto backgroundDispatcher; every other method
 * runs on the caller's thread.
 */
class SceneDatabaseImpl(private val backgroundDispatcher: CoroutineDispatcher) : SceneDatabase {

    /**
     * Read on every call rather than cached, so each query follows whichever hub is current at
     * that moment.
     */
    override fun getMezzoId(): Int {
        return HubManager.requireHub().id.toInt()
    }

    override fun updateSceneNumber(number: Int, scene: NewScene): NewScene {
        scene.number = number
        scene.updateDb()
        return scene
    }

    /**
     * Removes every scene row of the given hub; its web action rows live under another URI and are
     * left in place.
     */
    override fun deleteAllScenes(mezzoNumber: Int) {
        cupboard.delete(
            MezzoContentProvider.CONTENT_URI_NEW_SCENES,
            "mezzo_number = ?",
            mezzoNumber.toString()
        )
    }

    override fun deleteScene(mezzoNumber: Int, number: Int) {
        cupboard.delete(
            MezzoContentProvider.CONTENT_URI_NEW_SCENES,
            "mezzo_number = ? AND number = ?",
            mezzoNumber.toString(), number.toString()
        )
    }

    /**
     * Matches hubModelId against mezzo_number instead of using the current hub, and yields null
     * when no row matches.
     */
    override fun getScene(hubModelId: Long, number: Int): NewScene? {
        return cupboard.query(MezzoContentProvider.CONTENT_URI_NEW_SCENES, NewScene::class.java)
            .withSelection(
                "mezzo_number = ? AND number = ?",
                hubModelId.toString(),
                number.toString()
            )
            .get()
    }

    /**
     * Within equal positions newer rows come first: two scenes at position 0 with _id 5 and 7 are
     * listed 7, then 5.
     */
    override fun getScenes(): List<NewScene> {
        return cupboard.query(MezzoContentProvider.CONTENT_URI_NEW_SCENES, NewScene::class.java)
            .withSelection("mezzo_number = ?", getMezzoId().toString())
            .orderBy("position ASC, _id DESC")
            .list()
    }

    /**
     * combine emits nothing until both observers have emitted once, then re-emits the latest scene
     * list whenever either changes.
     */
    override fun getScenesFlow(): Flow<List<NewScene>> {
        // The hub id is read once here, so the flow keeps watching the hub that was current when
        // it was built.
        val webActionFlow = DatabaseObserver.observeEntity(
            entityClass = WebAction::class.java,
            uri = MezzoContentProvider.CONTENT_URI_WEB_ACTION,
            selection = "mezzo_id = ?",
            selectionArgs = arrayOf(getMezzoId().toString()),
        )

        // Web action changes only trigger a re-emission of the current scenes
        return webActionFlow.combine(
            DatabaseObserver.observeEntity(
                entityClass = NewScene::class.java,
                uri = MezzoContentProvider.CONTENT_URI_NEW_SCENES,
                selection = "mezzo_number = ?",
                selectionArgs = arrayOf(getMezzoId().toString()),
                sortOrder = "position ASC, _id DESC"
            )
        ) { _, scenes ->
            scenes
        }
    }

    override suspend fun fetchAllScenesForCurrentMezzo(): List<NewScene> {
        // Unlike getScenes, no sort order is applied, so rows come back in the provider's default
        // order.
        return withContext(backgroundDispatcher) {
            cupboard.query(MezzoContentProvider.CONTENT_URI_NEW_SCENES, NewScene::class.java)
                .withSelection("mezzo_number = ?", getMezzoId().toString())
                .list()
        }
    }

    override fun getGeofenceScenes(geofenceNumber: Int): List<NewScene> {
        // Filters in memory after loading the current hub's scenes, keeping their position order.
        return getScenes().filter { scene ->
            scene.conditions.any {
                it is GeofenceConditionModel && it.data.geofenceId == geofenceNumber
            }
        }
    }

    override fun saveScenesOrder(sortedScenes: List<NewScene>) {
        // Assigns no positions itself, so the stored order is whatever position each scene already
        // holds.
        sortedScenes.forEach {
            it.updateDb()
        }
    }

    override fun saveWebActions(sceneNumber: Int, actions: List<WebSceneAction>) {
        // Does not delete earlier rows for the scene first; deleteAllSceneWebActions does that
        // separately.
        actions.forEach {
            WebAction(
                mezzoId = getMezzoId(),
                sceneNumber = sceneNumber,
                number = it.number,
                type = it.type,
                userNumbers = it.users.map { user -> user.number },
                text = it.text
            ).updateDb()
        }
    }

    /**
     * Uses the mezzoId argument, not the current hub.
     */
    override fun saveWebActionsFromResponse(mezzoId: Int, webActions: WebActionsJsonResponse): List<WebAction> {
        // Actions lacking a scene number or text are neither stored nor returned: of three actions
        // with one null text, two are saved and returned in response order.
        return webActions.webActions.mapNotNull { action ->
            action.data.let { data ->
                action.sceneNumber?.let { scene ->
                    data.text?.let {
                        WebAction(
                            mezzoId = mezzoId,
                            sceneNumber = scene,
                            number = action.number,
                            type = parseWebActionType(action.webActionType),
                            userNumbers = data.users.map { user -> user.number },
                            text = it
                        ).apply {
                            updateDb()
                        }
                    }
                }
            }
        }
    }

    override fun deleteAllWebActions() {
        cupboard.delete(MezzoContentProvider.CONTENT_URI_WEB_ACTION, "mezzo_id = ?", getMezzoId().toString())
    }

    override fun deleteAllSceneWebActions(sceneNumber: Int) {
        cupboard.delete(
            MezzoContentProvider.CONTENT_URI_WEB_ACTION,
            "mezzo_id = ? AND scene_number = ?",
            getMezzoId().toString(),
            sceneNumber.toString()
        )
    }

    override fun resetScenesProgress() {
        val values = ContentValues().also {
            it.putNull("is_next_value_active")
        }
        // No selection is given, so this clears the pending value on every scene row of every hub.
        cupboard.update(MezzoContentProvider.CONTENT_URI_NEW_SCENES, values)
    }

    override fun setNextActiveValue(number: Int, isNextValueActive: Boolean?) {
        val values = ContentValues().also {
            // null stores SQL NULL, the same cleared state resetScenesProgress writes.
            if (isNextValueActive == null) {
                it.putNull("is_next_value_active")
            } else {
                it.put("is_next_value_active", isNextValueActive)
            }
        }
        cupboard.update(MezzoContentProvider.CONTENT_URI_NEW_SCENES, values,
            "number = ? AND mezzo_number = ?", number.toString(), getMezzoId().toString())
    }

    override fun setActiveStatus(hubModelId: Long, number: Int, isActive: Boolean) {
        val values = ContentValues().also {
            // Setting the confirmed state also clears any pending next value in the same update,
            // scoped by the given hubModelId rather than the current hub.
            it.put("is_active", isActive)
            it.putNull("is_next_value_active")
        }
        cupboard.update(MezzoContentProvider.CONTENT_URI_NEW_SCENES, values,
            "number = ? AND mezzo_number = ?", number.toString(), hubModelId.toString())
    }
}
