package com.fenletor.android.mezzo.mvi.mvi

/**
 * isLoading and canEdit are independent flags, so any combination can be held.
 */
data class TrustedWifiListState(
    val wifis: List<WifiUiModel>,
    val isLoading: Boolean,
    val canEdit: Boolean,
)
