/*
 * Declares what a presenter can tell the main screen to do: check geofence permissions, sync, show
 * progress and open the add or select dialogs. Each command here runs once and is not replayed
 * when the view reattaches.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.model.Mezzo
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainView : BaseProgressView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkPermissionsForGeofences()

    /**
     * The callback is passed on to the view unchanged, so whatever follows a finished sync is
     * decided by the caller.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun syncAll(onDataSynced: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddMezzoDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectMezzoDialog(mezzoList: List<Mezzo>?)
}
