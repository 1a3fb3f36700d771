/*
 * Screen state pairing a load phase with the fetched info; the defaults give LOADING with null
 * info.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi

import androidx.compose.runtime.Immutable
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ZWaveInfo

@Immutable
data class ZWaveInfoState(
  val loadState: ZWaveInfoLoadState = ZWaveInfoLoadState.LOADING,
  val info: ZWaveInfo? = null,
)
