/*
 * User intents for the scene sorting screen: persist a reordered scene list, or reload.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.scenes.sorting.model.SortedScene

sealed interface ScenesSortingAction {
    class SaveScenesOrder(val scenes: List<SortedScene>) : ScenesSortingAction
    object Refresh : ScenesSortingAction
}
