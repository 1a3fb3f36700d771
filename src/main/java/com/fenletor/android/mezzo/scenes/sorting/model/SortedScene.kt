/*
 * Holds a scene's id, name, display position and scene number, used for sorting.
 */
package com.fenletor.android.mezzo.scenes.sorting.model

data class SortedScene(val id: Long, val name: String, val position: Int, val number: Int)
