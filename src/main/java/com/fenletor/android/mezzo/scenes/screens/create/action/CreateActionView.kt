/*
 * View contract for pushing a changed scene action to the screen; calls are never replayed to
 * views that attach later.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import com.fenletor.android.mezzo.scenes.element.SceneAction

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface CreateActionView : MvpView {
    fun renderActionChanges(action: SceneAction)
}
