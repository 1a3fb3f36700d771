/*
 * Holds the sorting screen's scene list and its loading flag.
 */
package com.fenletor.android.mezzo.scenes.sorting.model

data class ScenesSortingState(val scenes: List<SortedScene>, val isLoading: Boolean)
