/*
 * Lists the two calls the presenter makes on its screen: render a duration and open the duration
 * dialog with a TimeBundle.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface AdjustDurationView : MvpView {

    fun render(duration: MezzoDuration)

    fun showDurationDialog(time: TimeBundle)
}
