/*
 * Moxy view contract keeping only the latest state, replayed to views when they reattach.
 */
package com.fenletor.android.mezzo.mvi

import moxy.viewstate.strategy.alias.AddToEndSingle

interface MviState<State>{
  @AddToEndSingle
  fun processState(state:State)
}
