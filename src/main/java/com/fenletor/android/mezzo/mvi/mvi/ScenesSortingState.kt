/*
 * Scene sorting screen state: the current scene order plus a busy flag.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.scenes.sorting.model.SortedScene

data class ScenesSortingState(
    val scenes: List<SortedScene>,
    val isInProgress: Boolean,
)
