/*
 * Runs Z-Wave exclude mode and network maintenance commands for an exclude view through the socket
 * requester. On first attach it mirrors each hub update's Z-Wave home id into the view, and also
 * fetches the id from the requester and saves it to the current hub. Requester calls run on
 * ioThread, and their results are handled on mainThread. The isExcludeOn flag links excludeOn and
 * excludeOff, and onDestroy always calls excludeOff before the base teardown.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.IExcludeView
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.core.Single
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class ExcludeModePresenter(private val requester: IZwaveSocketRequester) : BaseMvpPresenter<IExcludeView>(), ILoggable {

    /**
     * Set by excludeOn and cleared by excludeOff; excludeOn's error handler reads it, so a failure
     * that arrives after cancelling is only logged, with no dialog change or message.
     */
    private var isExcludeOn = false

    companion object {
        // Node id that addresses every device in the network
        private const val ALL_DEVICES_NUMBER = 255L
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        autoSubscribe(HubManager.hubObservable.switchThread(ioThread, mainThread), onNext = { mezzo ->
            viewState.setZWaveHomeId(mezzo.get().zwaveHomeId)
        })

        // The fetched id is written to HubManager.hub and persisted with updateDb; if there is no
        // current hub the result is dropped, and errors are only logged.
        autoSubscribe(Single.fromCallable { requester.getZWaveHomeId() }
            .subscribeOn(ioThread), onSuccess = {
            HubManager.hub?.apply {
                zwaveHomeId = it.text
                updateDb()
            }
        }, onError = {
            log("Get zwave home id error", it)
        })
    }

    override fun onDestroy() {
        excludeOff()
        super.onDestroy()
    }

    fun excludeOn() {
        // Proceeds only when the client is ONLINE; otherwise it shows an error and leaves
        // isExcludeOn and the dialog untouched.
        if (Client.getInstance().state != ConnectionState.ONLINE) {
            viewState.showMessage(getStringBy(R.string.exclude_error_hab_is_unavailable))
            return
        }
        isExcludeOn = true
        // The dialog opens before the request is subscribed; success dismisses it, and so does an
        // error while exclude is still on.
        viewState.showExcludeOnDialog(getStringBy(R.string.exclude_mode_on_message))
        autoSubscribe(
            completable { requester.excludeModeOn() }
                .switchThread(ioThread, mainThread),
            {
                viewState.dismissExcludeStateDialog()
                viewState.showMessage(getStringBy(R.string.exclude_success))
            }, {
                log("excludeOn onError. Is exclude: $isExcludeOn", it)
                if (isExcludeOn) {
                    viewState.dismissExcludeStateDialog()
                    viewState.showMessage(it.message)
                }
            }
        )
    }

    fun excludeOff() {
        // Cleared before the cancel request, so errors from a pending excludeOn stop reaching the
        // view.
        isExcludeOn = false
        autoSubscribe(completable { requester.cancelIncludeExclude() }
            .switchThread(ioThread, mainThread), onError = {
                log("excludeOff onError", it)
            })
    }

    fun networkRoutingUpdate() {
        autoSubscribe(completable { requester.nodeNeighborRoutingUpdate(ALL_DEVICES_NUMBER) }
            .switchThread(ioThread, mainThread)
            .doOnSubscribe {
                // Progress appears on subscribe and doOnTerminate hides it on both completion and
                // error.
                viewState.showProgress(R.string.new_devices_routing_update_started)
            }.doOnTerminate {
                viewState.hideProgress()
            }, onError = {
                log("networkRoutingUpdate onError", it)
                viewState.showMessage(it.message)
            })
    }

    fun networkUpdate() {
        autoSubscribe(completable { requester.networkUpdate() }
            .switchThread(ioThread, mainThread)
            .doOnSubscribe {
                viewState.showProgress(R.string.new_devices_include_controller_started)
            }.doOnTerminate {
                viewState.hideProgress()
            }, onError = {
                log("networkUpdate error", it)
                viewState.showMessage(it.message)
            })
    }

}
