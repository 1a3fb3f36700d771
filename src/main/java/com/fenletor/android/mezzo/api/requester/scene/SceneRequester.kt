/*
 * Coordinates scene changes across the hub core (through coreRequester and coreInteractor), the
 * local SceneDatabase and the Sphere API. Creating and editing build a NewScene from a
 * SceneBuilder and send its JSON to the core first. The scene number that comes back is then
 * stored locally, and the same scene is pushed to Sphere. Web actions are created on Sphere before
 * the scene, so their assigned numbers are already set on the action objects. Sphere pushes catch
 * and log their errors, so a failure there leaves the core and database changes in place.
 */
package com.fenletor.android.mezzo.api.requester.scene

import com.google.gson.Gson
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.request.SortedEntityOrderRequest
import com.fenletor.android.mezzo.api.request.scene.PutSceneRequest
import com.fenletor.android.mezzo.api.requester.basic.ICoreRequester
import com.fenletor.android.mezzo.api.requester.basic.ResultError
import com.fenletor.android.mezzo.api.requester.basic.ResultSuccess
import com.fenletor.android.mezzo.api.requester.requesters.SphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISceneApiRequester
import com.fenletor.android.mezzo.api.requester.scene.core.ICoreInteractor
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.SphereSortedEntityType
import com.fenletor.android.mezzo.model.WebAction
import com.fenletor.android.mezzo.scenes.element.WebSceneAction
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.serialization.getSceneGson
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import io.reactivex.rxjava3.core.Completable

class SceneRequester(
        private val databaseInteractor: SceneDatabase,
        private val coreInteractor: ICoreInteractor,
        private val coreRequester: ICoreRequester,
        private val sortApiRequester: SphereSortApiRequester,
        private val sceneApiRequester: ISceneApiRequester,
        private val hubProvider: HubProvider
) : ISceneRequester, ILoggable {

    val gson: Gson by lazy { getSceneGson() }

    override fun createScene(sceneBuilder: SceneBuilder): NewScene {
        // The mezzo id from the database goes into toScene. toJson splits the result into scene,
        // conditions and actions JSON, destructured in that order.
        val newScene = sceneBuilder.toScene(databaseInteractor.getMezzoId())
        val (sceneJson, conditionsJson, actionsJson) = newScene.toJson()

        val sceneNumber = coreRequester.request(
                activityType = UserActivityType.MEZZO_CREATE_SCENE,
                request = { coreInteractor.createScene(it, sceneJson, conditionsJson, actionsJson) },
                parser = {
                    with(it) {
                        // The core reports failures as negative result codes, which become
                        // ResultError. Otherwise the response's number is the scene number the
                        // core assigned.
                        if (result < 0) {
                            ResultError(result)
                        } else {
                            ResultSuccess(number)
                        }
                    }
                }
        )
        // The database gets the core's number before newScene does. The stored scene returned
        // here, not newScene, is what createScene returns.
        val scene = databaseInteractor.updateSceneNumber(sceneNumber, newScene)
        newScene.number = sceneNumber
        // Sphere is pushed only after newScene carries the core number, because PutSceneRequest is
        // built from it. The sort order is then rewritten with the new scene included.
        updateSceneOnSphere(newScene)
        updateScenesSortOrderOnSphere()
        return scene
    }

    override fun createSceneWithWebActions(sceneBuilder: SceneBuilder): NewScene {
        // filterIsInstance keeps the same action objects held by the builder, so numbers assigned
        // on Sphere are already on them when createScene builds the scene.
        val webActions = sceneBuilder.actions.filterIsInstance<WebSceneAction>()
        createWebActionsOnSphereAndUpdateNumbers(webActions)

        val scene = createScene(sceneBuilder)
        databaseInteractor.saveWebActions(scene.number, webActions)
        return scene
    }

    override fun updateScene(sceneBuilder: SceneBuilder) {
        // A null number means the builder came from the creation wizard; error throws
        // IllegalStateException before anything is sent.
        val sceneNumber = sceneBuilder.number ?: error("'number' is absent. It means that you started scene wizard, not scene editing.")

        // Web actions are recreated before toScene so the scene JSON carries the newly assigned
        // web action numbers.
        recreateWebActions(sceneBuilder, sceneNumber)

        val newScene = sceneBuilder.toScene(databaseInteractor.getMezzoId())
        val (sceneJson, conditionsJson, actionsJson) = newScene.toJson()

        coreRequester.request(UserActivityType.MEZZO_UPDATE_SCENE) {
            coreInteractor.updateScene(it, sceneJson, conditionsJson, actionsJson)
        }

        val hubId = hubProvider.requireHub().id
        // The stored row, found by hub id and scene number, gives its id to newScene before
        // updateDb. requireNotNull throws IllegalArgumentException if the row is missing, and by
        // then the core is already updated.
        with(requireNotNull(databaseInteractor.getScene(hubId, newScene.number))) {
            newScene.id = id
            newScene.updateDb()
        }
        updateSceneOnSphere(newScene)
    }

    private fun recreateWebActions(sceneBuilder: SceneBuilder, sceneNumber: Int) {
        // Old web actions are removed on Sphere and locally only when the scene had some. Their
        // numbers go to Sphere as one space-separated string, e.g. [3, 7] becomes "3 7".
        val previousWebActions = WebAction.getAllBySceneNumber(sceneNumber)
        val previousWebActionsNumbers = previousWebActions.map { it.number }
        if (previousWebActionsNumbers.isNotEmpty()) {
            sceneApiRequester.deleteWebActions(previousWebActionsNumbers.joinToString(" "))
            databaseInteractor.deleteAllSceneWebActions(sceneNumber)
        }

        val webActions = sceneBuilder.actions.filterIsInstance<WebSceneAction>()
        if (webActions.isNotEmpty()) {
            createWebActionsOnSphereAndUpdateNumbers(webActions)
            databaseInteractor.saveWebActions(sceneNumber, webActions)
        }
    }

    override fun getCurrentHubSceneJson(): List<String> {
        return coreRequester.request(
                activityType = UserActivityType.MEZZO_GET_SCENES_LIST,
                request = { Client.getInstance().perform { coreInteractor.getSceneList(it) } },
                parser = {
                    with(it) {
                        if (result < 0) {
                            ResultError(result)
                        } else {
                            ResultSuccess(scenes)
                        }
                    }
                }
        )
    }

    override fun getWebActions() {
        val response = sceneApiRequester.getWebActions()
        databaseInteractor.run {
            // The local web action table is cleared and refilled from the Sphere response under
            // the current mezzo id, so entries absent from the response are dropped.
            deleteAllWebActions()
            saveWebActionsFromResponse(getMezzoId(), response)
        }
    }

    override fun resetScenesProgress() {
        databaseInteractor.resetScenesProgress()
    }

    override fun deleteScene(number: Int): Completable = completable {
        // The local scene is deleted only after the core request returns.
        coreRequester.request(UserActivityType.MEZZO_DELETE_SCENE) { coreInteractor.deleteScene(it, number) }
        databaseInteractor.run {
            deleteScene(getMezzoId(), number)
        }
    }

    override fun triggerScene(number: Int) {
        coreRequester.request(UserActivityType.MEZZO_TRIGGER_SCENE) { coreInteractor.triggerScene(it, number) }
    }

    override fun activateScene(number: Int) {
        setSceneActivation(number, true)
    }

    override fun deactivateScene(number: Int) {
        setSceneActivation(number, false)
    }

    override fun forceAction(number: Int) {
        coreRequester.request(UserActivityType.MEZZO_SCENE_FORCE_ACTION) { coreInteractor.forceAction(it, number) }
    }

    override fun refreshScenesStatus() {
        coreRequester.request(UserActivityType.MEZZO_SCENE_REFRESH_STATUSES) {
            // The status query lists the numbers of all locally stored scenes. The response is
            // destructured into a result code and a map from scene number to active flag.
            val scenes = databaseInteractor.getScenes()
            val (result, sceneActiveStatuses) = Client.getInstance().perform {
                coreInteractor.getScenesStatus(it, scenes.map { it.number })
            }
            for (scene in scenes) {
                // Scenes missing from the map keep their stored status. The lambda's value is the
                // core result code.
                sceneActiveStatuses[scene.number]?.let {
                    scene.isActive = it
                    scene.updateDb()
                }
            }
            result
        }
    }

    private fun setSceneActivation(number: Int, isActivated: Boolean) {
        coreRequester.request(UserActivityType.MEZZO_SET_SCENE_ACTIVATION) {
            coreInteractor.setSceneActivation(it, number, isActivated)
        }
    }

    private fun updateSceneOnSphere(newScene: NewScene) {
        val gson = getSceneGson()
        // Through the model interfaces, so the scene adapters write each element's "type".
        val conditions = newScene.conditions.map { gson.toJson(it, ConditionModel::class.java) }
        val actions = newScene.actions.map { gson.toJson(it, ActionModel::class.java) }
        val putSceneRequest = PutSceneRequest(newScene.number, newScene.name, conditions, actions)
        // A Sphere failure is only logged, so the core and database changes made before this call
        // stand.
        try {
            sceneApiRequester.putScene(putSceneRequest)
        } catch (error: Throwable) {
            log("Update scene on Sphere error", error)
        }
    }

    private fun createWebActionsOnSphereAndUpdateNumbers(webActions: List<WebSceneAction>) {
        val response = sceneApiRequester.createWebActions(webActions)
        // Numbers are matched by position: the i-th response entry numbers the i-th action sent.
        webActions.forEachIndexed { index, webSceneAction ->
            webSceneAction.number = response.webActions[index].number
        }
    }

    private fun updateScenesSortOrderOnSphere() {
        if (hubProvider.isHubActivated) {
            // Stored positions are renumbered 1-based in their current order and saved, e.g.
            // positions 2, 5, 9 become 1, 2, 3.
            val scenes = databaseInteractor.getScenes().sortedBy { it.position }
            scenes.forEachIndexed { index, scene ->
                scene.position = index + 1
                scene.updateDb()
            }

            val entityNumbers = scenes.map { it.number.toString() }
            // Sphere order entries are 0-based: for scenes numbered 4 and 1 in that order, the
            // entries are ("4", 0) and ("1", 1), each typed with the scene spec.
            val entitiesOrder = entityNumbers.mapIndexed { index, number ->
                SortedEntityOrderRequest(number, SphereSortedEntityType.SCENE.spec, index)
            }
            val request = SortedEntitiesOrderRequest("scenes", entitiesOrder)
            try {
                sortApiRequester.updateEntitiesSortOrder(request, UserActivityType.SPHERE_PUT_SCENES_ORDER)
            } catch (error: Throwable) {
                log("Update scenes sort order on Sphere error", error)
            }
        }
    }
}
