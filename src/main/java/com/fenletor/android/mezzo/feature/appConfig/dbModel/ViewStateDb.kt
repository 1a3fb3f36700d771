/*
 * Mirrors the ViewState enum for storage: fromDto maps each ViewState to the constant of the same
 * name, and toJson returns the JSON string of the matching ViewState.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.ViewState

enum class ViewStateDb {

  VISIBLE, INVISIBLE, DISABLED;

  fun toJson(): String{
    // The when has no else branch, so a new constant here does not compile until it is mapped.
    return when (this){
      VISIBLE -> ViewState.VISIBLE.toJson()
      INVISIBLE -> ViewState.INVISIBLE.toJson()
      DISABLED -> ViewState.DISABLED.toJson()
    }
  }

  companion object {

    fun fromDto(value: ViewState): ViewStateDb {
      return when (value) {
        ViewState.VISIBLE -> VISIBLE
        ViewState.INVISIBLE -> INVISIBLE
        ViewState.DISABLED -> DISABLED
      }
    }
  }
}
