/*
 * Holds the action being edited on the action creation screen and pushes each change to the view.
 * removeDuration and changeDelay replace the action with the value its own change method returns,
 * then re-render. Actions of other kinds are left unchanged and nothing is rendered.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.scenes.element.DelayAction
import com.fenletor.android.mezzo.scenes.element.DurationAction
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.mainThread
import moxy.InjectViewState

@InjectViewState
class CreateActionPresenter : BaseMvpPresenter<CreateActionView>() {
  /**
   * Must be assigned before any method below runs, because reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var action: HealthySceneAction

  internal fun renderActionChanges() {
    // The render is subscribed on mainThread, and the handler given to autoSubscribe rethrows any
    // failure. If viewState is null, nothing is drawn.
    completable {
      viewState?.renderActionChanges(action)
    }.subscribeOn(mainThread)
        .autoSubscribe { throw it }
  }

  internal fun removeDuration() {
    // Copied into a local so that the smart cast to DurationAction holds, since a var property
    // can't be smart-cast.
    val current = action
    if (current is DurationAction<*>) {
      action = current.changeDuration(null)
      renderActionChanges()
    }
  }

  internal fun changeDelay(delay: MezzoDelay) {
    val current = action
    if (current is DelayAction) {
      action = current.changeDelay(delay)
      renderActionChanges()
    }
  }

}
