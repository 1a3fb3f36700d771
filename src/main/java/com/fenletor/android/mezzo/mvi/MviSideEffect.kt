/*
 * Moxy view contract whose side effects run once and are not replayed later.
 */
package com.fenletor.android.mezzo.mvi

import moxy.viewstate.strategy.alias.OneExecution

interface MviSideEffect<SideEffect>{
  @OneExecution
  fun processSideEffect(effect:SideEffect)
}
