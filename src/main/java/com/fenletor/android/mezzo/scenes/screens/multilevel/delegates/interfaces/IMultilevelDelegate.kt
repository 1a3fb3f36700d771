/*
 * Contract for a delegate that creates and destroys its own view, exposes condition data and a
 * next action.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces

import android.view.LayoutInflater
import android.view.View
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData

interface IMultilevelDelegate {

    val onNextButtonClicked: () -> Unit

    val data: MezzoMultilevelData

    fun createView(inflater: LayoutInflater): View?

    fun destroyView()
}
