/*
 * Immutable pair of a display name and a flag permitting deletion.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class WifiUiModel(
    val name: String,
    val canDelete: Boolean
)
