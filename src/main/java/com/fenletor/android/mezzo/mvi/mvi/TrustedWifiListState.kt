package com.fenletor.android.mezzo.mvi.mvi

/**
 * isLoading and isFabVisible are independent flags, so any combination can be held.
 */
data class TrustedWifiListState(
    val trustedWifiList: List<WifiUiModel>,
    val isLoading: Boolean,
    val isFabVisible: Boolean,
)
