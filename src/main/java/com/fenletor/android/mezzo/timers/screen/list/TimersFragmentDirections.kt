/*
 * Builds the navigation action from the timer list to the edit screen, packing the timer number
 * into the arguments Bundle under "timerNumber".
 */
package com.fenletor.android.mezzo.timers.screen.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class TimersFragmentDirections private constructor() {
  private data class ToEditTimer(
    public val timerNumber: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editTimer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments.
        result.putInt("timerNumber", this.timerNumber)
        return result
      }
  }

  companion object {
    fun toEditTimer(
      timerNumber: Int
    ): NavDirections = ToEditTimer(timerNumber)
  }
}
