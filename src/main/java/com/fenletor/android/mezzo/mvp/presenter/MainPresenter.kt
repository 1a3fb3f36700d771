/*
 * On first attach, reads the current hub once. A present value leads to syncAll, while an empty
 * value or a read error leads to chooseHub. chooseHub loads the hub list and asks the view for the
 * add dialog when the list is empty or cannot be read, otherwise for the selection dialog.
 * selectHub, called after the user picks a hub, stores it on the IO thread and then runs the same
 * sync. syncAll hands the view a callback that requests geofence permissions once the sync is
 * done.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.MainView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completableOn
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import moxy.InjectViewState

/**
 * The main screen needs a current hub: with one it syncs the hub's data and then asks for the
 * geofence permissions; without one the user chooses a hub from the list, or adds one.
 */
@InjectViewState
class MainPresenter(private val mezzoInteractor: IMezzoInteractor) : BaseMvpPresenter<MainView>(), ILoggable {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // firstOrError takes only the current value, so later changes of the current hub do not
        // run this again.
        mezzoInteractor.getCurrentMezzoObservable().firstOrError()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                onSuccess = { if (it.isPresent) syncAll() else chooseHub() },
                onError = {
                    log("Can't read the current hub", it)
                    chooseHub()
                }
            )
    }

    fun selectHub(ssid: String) {
        completableOn(ioThread) { mezzoInteractor.setCurrentHub(ssid) }
            .observeOn(mainThread)
            .autoSubscribe(
                onComplete = { syncAll() },
                onError = { log("Can't select hub $ssid", it) }
            )
    }

    private fun chooseHub() {
        mezzoInteractor.getMezzoList()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                onSuccess = { hubs ->
                    if (hubs.isEmpty()) viewState.showAddMezzoDialog() else viewState.showSelectMezzoDialog(hubs)
                },
                onError = {
                    log("Can't read the hub list", it)
                    viewState.showAddMezzoDialog()
                }
            )
    }

    private fun syncAll() {
        viewState.syncAll { viewState.checkPermissionsForGeofences() }
    }
}
