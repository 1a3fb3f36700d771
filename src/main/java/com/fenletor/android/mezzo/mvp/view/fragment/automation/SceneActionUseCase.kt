/*
 * Switches a scene on or off, marks the pending state in the scene database as soon as the chain
 * is subscribed, and only after the switch succeeds sends the new status through the API
 * requester, built from the stored scene. A failed switch resets the pending mark to null after
 * 500 ms and passes the error on.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import com.fenletor.android.mezzo.api.request.scene.SetSceneActivationStatusRequest
import com.fenletor.android.mezzo.api.requester.requesters.scene.SceneApiRequester
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class SceneActionUseCase(
    private val sceneRequester: ISceneRequester,
    private val sceneApiRequester: SceneApiRequester,
    private val scenesDbInteractor: SceneDatabase,
    private val hubProvider: HubProvider
) : ILoggable {

    /**
     * Set scene activation.
     * @param isActivated - activated state to set
     * @param number - scene number
     * @return Completable
     */
    fun setSceneActivation(isActivated: Boolean, number: Int): Completable = Completable.fromCallable {
        // Runs only after doOnSubscribe has stored the pending value, because that hook fires when
        // the chain is subscribed.
        if (isActivated) sceneRequester.activateScene(number)
        else sceneRequester.deactivateScene(number)
    }
        .doOnSubscribe { scenesDbInteractor.setNextActiveValue(number, isActivated) }
        .onErrorResumeNext {
            // The original error is emitted again after the reset, so the concatenated status
            // update never runs when switching fails.
            Completable.timer(500, TimeUnit.MILLISECONDS)
                .andThen(
                    Completable.fromCallable {
                        scenesDbInteractor.setNextActiveValue(number, null)
                    }
                )
                .concatWith(Completable.error(it))
        }
        .concatWith(updateOnSphere(number, isActivated))

    private fun updateOnSphere(number: Int, isActivated: Boolean): Completable = Completable.fromCallable {
        // If no stored scene matches this hub and number, no request is sent and the step still
        // completes.
        scenesDbInteractor.getScene(hubProvider.requireHub().id, number)?.let {
            val request = SetSceneActivationStatusRequest(it.name, number, it.isUserTriggerable, isActivated)
            sceneApiRequester.setSceneActivationStatus(request)
            it
        }
    }

}
