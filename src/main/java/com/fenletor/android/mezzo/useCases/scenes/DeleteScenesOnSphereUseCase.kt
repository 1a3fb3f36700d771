package com.fenletor.android.mezzo.useCases.scenes

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISceneApiRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.utils.ILoggable

/**
 * Deletes the current hub's scenes from the cloud, one by one, as a factory default does on the
 * hub. The first failure stops the run and is thrown.
 */
class DeleteScenesOnSphereUseCase(
    private val sceneApiRequester: ISceneApiRequester,
    private val sceneDatabase: SceneDatabase,
) : ILoggable {

    fun deleteScenesOnSphere() {
        sceneDatabase.getScenes().forEach { scene ->
            log("Delete scene ${scene.number} on cloud")
            sceneApiRequester.deleteScene(scene.number.toLong())
        }
    }
}
