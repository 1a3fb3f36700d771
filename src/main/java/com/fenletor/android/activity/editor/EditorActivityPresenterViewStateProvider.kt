/*
 * Hands Moxy a new EditorActivityView$$State object on every getViewState call, with nothing
 * cached between calls.
 */
package com.fenletor.android.activity.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Supplies the view state for EditorActivityPresenter
open class `EditorActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditorActivityView$$State`()
    }
}
