/*
 * User inputs for the replace screen; cancelling carries a finish callback.
 */
package com.fenletor.android.mezzo.mvp.view.iView

sealed class ReplaceZWaveEvent{
    object UpdateInfo : ReplaceZWaveEvent()
    object Replace : ReplaceZWaveEvent()
    class CancelIncludeExclude(val finish: () -> Unit) : ReplaceZWaveEvent()
}
