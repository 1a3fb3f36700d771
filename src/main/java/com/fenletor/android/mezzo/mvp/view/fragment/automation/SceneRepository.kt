/*
 * Supplies the automation screen's scene list and deletes scenes. Stored scenes arrive as a flow,
 * are turned into SceneModel rows with built descriptions, and are sorted on the background
 * dispatcher. Deleting a scene first checks whether any stored scene's conditions point at its
 * number. Only if none do does it run the requester delete, the web action cleanup and the remote
 * delete in that order.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISceneApiRequester
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.model.WebAction
import com.fenletor.android.mezzo.scenes.model.AnotherSceneConditionModel
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.shared.SceneDescriptionBuilderImpl
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.joinToString
import com.fenletor.android.mezzo.utils.single
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.sql.SQLException
import kotlin.comparisons.compareBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class SceneRepository(
    private val scenesInteractor: SceneDatabase,
    private val sceneRequester: ISceneRequester,
    private val descriptionBuilder: SceneDescriptionBuilderImpl,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val sceneApiRequester: ISceneApiRequester,
    private val stringProvider: StringProvider
) : ILoggable {

    /**
     * Rows sort by position, and ties are broken by number, so positions 1 and 1 with numbers 7
     * and 3 list scene 3 before scene 7.
     */
    fun getScenes(): Flow<List<SceneModel>> =
        scenesInteractor.getScenesFlow()
            .map { scenes ->
                scenes.map { it.toSceneModel() }
                    .sortedWith(compareBy(SceneModel::position, SceneModel::number))
            }
            .flowOn(backgroundDispatcher)

    /**
     * When another scene references this one, the result fails and nothing is deleted. Otherwise
     * Completable.concat subscribes to the three deletions one after another, so a failure in one
     * skips those after it.
     */
    fun removeScene(number: Int): Completable =
        getIsPresentInAnotherSceneConditionSingle(number)
            .concatMapCompletable { isUsed ->
                if (isUsed) {
                    // The exception is thrown inside concatMapCompletable, so it reaches
                    // subscribers as an error of the returned Completable and does not escape the
                    // call.
                    throw RuntimeException(stringProvider.getString(R.string.scene_used_in_other_error))
                } else {
                    Completable.concat(
                        listOf(
                            sceneRequester.deleteScene(number),
                            deleteWebActions(number),
                            removeSceneFromSphere(number.toLong()),
                        )
                    )
                }
            }

    private fun deleteWebActions(sceneNumber: Int): Completable =
        completable {
            // The local rows are read before they are deleted because their numbers must still be
            // sent to the API. With no web actions, neither delete runs.
            WebAction.getAllBySceneNumber(sceneNumber).run {
                if (isNotEmpty()) {
                    WebAction.deleteBySceneNumber(sceneNumber)
                    // The web action numbers are sent as one space-separated string, so numbers 4
                    // and 9 become "4 9".
                    sceneApiRequester.deleteWebActions(this.map { it.number }.joinToString(" "))
                }
            }
        }

    private fun removeSceneFromSphere(number: Long): Completable =
        completable {
            sceneApiRequester.deleteScene(number, "number")
        }
            .onErrorResumeNext { throwable ->
                log("Could not remove scene from Sphere", throwable)
                // Any failure of the remote delete is logged and then replaced by an SQLException
                // with a localized message, which hides the original cause from subscribers.
                Completable.error(
                    SQLException(
                        getStringBy(
                            R.string.my_activity_cloud_delete_information_failed,
                            "scene"
                        )
                    )
                )
            }

    private fun getIsPresentInAnotherSceneConditionSingle(number: Int): Single<Boolean> =
        single { scenesInteractor.getScenes() }
            .map {
                // This is true when at least one stored scene holds an AnotherSceneConditionModel
                // whose data.number equals the given number. An empty scene list gives false.
                it.any { scene ->
                    scene.conditions.filterIsInstance<AnotherSceneConditionModel>()
                        .any { condition -> condition.data.number == number }
                }
            }

    /**
     * The shown active state prefers isNextValueActive when it is set and otherwise falls back to
     * isActive. The eighth argument is true exactly when isNextValueActive is non-null, and the
     * last argument is always false here.
     */
    private suspend fun NewScene.toSceneModel(): SceneModel =
        SceneModel(
            number,
            isValid,
            isNextValueActive ?: isActive,
            name,
            descriptionBuilder.description(this),
            isUserTriggerable,
            position,
            isNextValueActive != null,
            false,
        )
}
