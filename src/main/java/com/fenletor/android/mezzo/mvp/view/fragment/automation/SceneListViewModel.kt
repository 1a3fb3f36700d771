/*
 * Backs the scene list screen. Screen state lives in a StateFlow whose scene list is replaced by
 * each list the repository emits, collected from init. Each UI action is launched on the
 * background dispatcher. Handlers check an access permission, then call the requester, use case or
 * repository with blocking waits wrapped in runCatchingNonCancellable, and report to the UI
 * through a one-shot side-effect channel. A failed sync falls through to a scene status refresh,
 * which is responsible for clearing the loading flag.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.scenes.shared.SceneEntityProvider
import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.sync.SyncManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.toCompletable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Runs [block] and wraps its outcome into a [Result]; cancellation is rethrown.
 */
private inline fun runCatchingNonCancellable(block: () -> Unit): Result<Unit> =
    try {
        block()
        Result.Success(Unit)
    } catch (e: Throwable) {
        // Rethrowing cancellation lets viewModelScope cancellation stop the coroutine instead of
        // being turned into a Failure; on the JVM the kotlinx CancellationException is this same
        // type.
        if (e is CancellationException) {
            throw e
        }
        Result.Failure(e)
    }

internal class SceneListViewModel(
    private val repository: SceneRepository,
    private val sceneEntityProvider: SceneEntityProvider,
    private val useCase: SceneActionUseCase,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val sceneRequester: ISceneRequester
) : ViewModel(), ILoggable {

    /**
     * canCreateScene is evaluated once at construction, so a permission change afterwards is not
     * reflected in this flag.
     */
    private val _screenState = MutableStateFlow(
        ScreenState(
            isLoading = false,
            sceneList = emptyList(),
            canCreateScene = checkPermission(AccessPermission.SCENE_ADD),
        )
    )
    val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

    /**
     * The channel is rendezvous by default: send suspends until the UI collects, while trySend
     * delivers only if a collector is waiting at that moment.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    init {
        // The collection lasts as long as viewModelScope, and every emitted list overwrites
        // sceneList wholesale.
        viewModelScope.launch(backgroundDispatcher) {
            repository.getScenes().collect { list ->
                _screenState.update { it.copy(sceneList = list) }
            }
        }
    }

    internal fun dispatchUserAction(action: UserAction) {
        // Each action gets its own coroutine, so two actions can run concurrently and finish out
        // of order; the blocking awaits below hold a thread of backgroundDispatcher while they
        // wait.
        viewModelScope.launch(backgroundDispatcher) {
            when(action) {
                is UserAction.ClickOnAddScene -> processAddScene()
                is UserAction.ClickOnActivate -> processActivate(action.sceneNumber)
                is UserAction.ClickOnForceAction -> processForceAction(action.sceneNumber)
                is UserAction.ClickOnDelete -> processDeleteScene(action.sceneNumber)
                is UserAction.ClickOnEdit -> processEdit(action.sceneNumber)
                is UserAction.ClickOnSwitch -> processSwitch(action.sceneNumber, action.isActivated)
                is UserAction.ClickOnScene -> processClickOnScene(action.sceneNumber)
                is UserAction.Refresh -> sync()
                is UserAction.ConfirmDelete -> deleteScene(action.sceneNumber)
            }
        }
    }

    private fun sync() {
        // The loading flag is cleared on the success branch below or at the end of
        // refreshScenesStatus; every path reaches one of the two.
        _screenState.update { it.copy(isLoading = true) }

        val result = runCatchingNonCancellable {
            // toCompletable().blockingAwait() blocks until the sync finishes and throws its error,
            // which the wrapper captures as a Failure.
            SyncManager.sync(true, false, SyncDataType.SCENES, SyncDataType.SCENES_ORDER).toCompletable().blockingAwait()
        }
        if (result is Result.Success<*>) {
            log("Scenes synchronization complete")
            _screenState.update { it.copy(isLoading = false) }
        }
        // On failure no message is sent from here; refreshScenesStatus decides whether the user
        // sees one.
        result.exceptionOrNull()?.let { error ->
            log("Scenes synchronization failed", error)
            refreshScenesStatus(error)
        }
    }

    private fun processClickOnScene(sceneNumber: Int) {
        // Accordion behaviour: the tapped scene toggles and all others collapse. For example, with
        // 1 expanded and 2 collapsed, tapping 2 gives 1 collapsed and 2 expanded, and tapping 2
        // again collapses both; an unknown number collapses all.
        _screenState.update { state ->
            val newScenesList = state.sceneList.toMutableList()
            newScenesList.forEachIndexed { index, sceneModel ->
                if (sceneModel.number == sceneNumber) {
                    newScenesList[index] = sceneModel.copy(isExpanded = !sceneModel.isExpanded)
                } else {
                    newScenesList[index] = sceneModel.copy(isExpanded = false)
                }
            }
            state.copy(sceneList = newScenesList)
        }
    }

    private suspend fun processEdit(sceneNumber: Int) {
        // The lookup uses the current snapshot and runs before the permission check, so a missing
        // scene is only logged and shows no permission message.
        val scene = _screenState.value.sceneList.find { it.number == sceneNumber }
        if (scene == null) {
            log("Can't edit scene. Scene with number:$sceneNumber not found")
            return
        }
        if (!checkPermissionWithError(AccessPermission.SCENE_EDIT)) return

        val sceneBundle = sceneEntityProvider.getSceneBundle()
        val builder = scene.toSceneBuilder(true)
        // send suspends until the UI takes the navigation event, so it is not dropped.
        _sideEffect.send(SideEffect.MoveToSceneEditing(sceneBundle, builder))
    }

    private fun processSwitch(sceneNumber: Int, isActivated: Boolean) {
        val result = runCatchingNonCancellable {
            // A failure is only logged, with no UI message. For example, isActivated = false
            // yields "Failed to deactivate scene with number:5".
            useCase.setSceneActivation(isActivated, sceneNumber).blockingAwait()
        }
        result.exceptionOrNull()?.let { error ->
            log("Failed to ${if (isActivated) "" else "de"}activate scene with number:$sceneNumber", error)
        }
    }

    private fun processDeleteScene(sceneNumber: Int) {
        // Only a confirmation dialog is requested here; removal happens when the UI dispatches
        // ConfirmDelete. deleteScene itself checks no permission, so this is the only check.
        if (checkPermissionWithError(AccessPermission.SCENE_DELETE)) {
            _sideEffect.trySend(
                SideEffect.ShowOkCancelDialog(
                    sceneNumber = sceneNumber
                )
            )
        }
    }

    private fun processForceAction(sceneNumber: Int) {
        // Force action and plain activation share SCENE_ACTIVATE. Here success shows the "action
        // activated" text and failure shows text built from the error.
        if (checkPermissionWithError(AccessPermission.SCENE_ACTIVATE)) {
            val result = runCatchingNonCancellable {
                sceneRequester.forceAction(sceneNumber)
            }
            if (result is Result.Success<*>) {
                _sideEffect.trySend(SideEffect.Message(UiText.StringResource(R.string.scene_messages_action_activated)))
            }
            result.exceptionOrNull()?.let { error ->
                log("Scene force action error", error)
                _sideEffect.trySend(SideEffect.Message(UiText.fromThrowable(error)))
            }
        }
    }

    private fun processActivate(sceneNumber: Int) {
        // Success shows nothing; a failure is turned into a message but not logged.
        if (checkPermissionWithError(AccessPermission.SCENE_ACTIVATE)) {
            val result = runCatchingNonCancellable {
                sceneRequester.triggerScene(sceneNumber)
            }
            result.exceptionOrNull()?.let { throwable ->
                _sideEffect.trySend(SideEffect.Message(UiText.fromThrowable(throwable)))
            }
        }
    }

    private suspend fun processAddScene() {
        // Without SCENE_ADD, the permission-denied message is sent and no navigation happens.
        if (!checkPermissionWithError(AccessPermission.SCENE_ADD)) return

        val sceneBundle = sceneEntityProvider.getSceneBundle()
        _sideEffect.send(SideEffect.MoveToSceneCreation(sceneBundle))
    }

    private fun deleteScene(sceneNumber: Int) {
        val result = runCatchingNonCancellable {
            repository.removeScene(sceneNumber).blockingAwait()
        }
        if (result is Result.Success<*>) {
            // The success text is the shared delete-success string formatted with "scene".
            _sideEffect.trySend(SideEffect.Message(UiText.DynamicString(getStringBy(R.string.my_activity_cloud_delete_information_success, "scene"))))
        }
        result.exceptionOrNull()?.let { throwableWrapper ->
            log("Error while deleting the scene with number = $sceneNumber", throwableWrapper)
            // R.string.unknown_error is passed along with the error to fromThrowable.
            val uiText = UiText.fromThrowable(throwableWrapper, R.string.unknown_error)
            _sideEffect.trySend(SideEffect.Message(uiText))
        }
    }

    /**
     * Called only from the failed-sync path. When the refresh succeeds, the original sync error is
     * logged but never shown to the user.
     */
    private fun refreshScenesStatus(originalError: Throwable) {
        val result = runCatchingNonCancellable {
            sceneRequester.refreshScenesStatus()
        }
        if (result is Result.Success<*>) {
            log("Scenes status was refreshed")
        }
        result.exceptionOrNull()?.let { error ->
            log("Refresh scenes status error", error)

            // An API error from the sync makes the message come from the refresh error, with
            // scene_sync_failed passed as well; any other sync error shows plain
            // scene_sync_failed.
            val uiText = if (originalError is MezzoApiError) {
                UiText.fromThrowable(error, R.string.scene_sync_failed)
            } else {
                UiText.StringResource(R.string.scene_sync_failed)
            }
            _sideEffect.trySend(SideEffect.Message(uiText))
        }
        // Runs on both branches, ending the loading state started by sync.
        _screenState.update { it.copy(isLoading = false) }
    }

    /**
     * Returns whether the permission is held and, when it is not, also emits the permission-denied
     * message, so callers only need to return.
     */
    private fun checkPermissionWithError(permission: AccessPermission): Boolean {
        return if (checkPermission(permission)) {
            true
        } else {
            _sideEffect.trySend(SideEffect.Message(UiText.StringResource(R.string.permission_denied_msg)))
            false
        }
    }

    private fun checkPermission(permission: AccessPermission): Boolean {
        // Queries the singleton on every call, so each check reflects the policy at that moment.
        return AccessPolitics.getInstance().checkAccessPermission(permission)
    }
}
