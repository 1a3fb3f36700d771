/*
 * Contract for receivers that take actions of a caller-chosen type, one per call.
 */
package com.fenletor.android.mezzo.mvi

interface MviAction<Action>{
  fun dispatchAction(action:Action)
}
