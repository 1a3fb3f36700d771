/*
 * Applies a ViewState to an Android View. INVISIBLE uses GONE, so the view takes no layout space,
 * and DISABLED keeps the view shown but not enabled.
 */
package com.fenletor.android.mezzo.feature.appConfig

import android.view.View
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

fun View.setViewState(state: ViewState) {
    when (state) {
        ViewState.VISIBLE -> {
            visibility = View.VISIBLE
            isEnabled = true
        }
        ViewState.INVISIBLE -> {
            visibility = View.GONE
            isEnabled = false
        }
        ViewState.DISABLED -> {
            visibility = View.VISIBLE
            isEnabled = false
        }
    }
}
