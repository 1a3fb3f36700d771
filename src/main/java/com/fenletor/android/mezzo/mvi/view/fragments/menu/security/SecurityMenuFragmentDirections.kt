/*
 * Builds the NavDirections for the security menu's three navigation actions. The web view and
 * zones panel actions carry no arguments. The program options action wraps a screen type that is
 * written into its bundle under "screenType".
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu.security

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.programOptions.ProgramOptionsScreenType
import java.io.Serializable

/**
 * The private constructor leaves only the companion factories as a way to get directions.
 */
class SecurityMenuFragmentDirections private constructor() {
  /**
   * Equality comes from the data class, so two directions with the same screen type compare equal.
   */
  private data class ToNativeProgramOptionsFragment(
    val screenType: ProgramOptionsScreenType = ProgramOptionsScreenType.ALARM_REPORTING
  ) : NavDirections {
    public override val actionId: Int = R.id.to_nativeProgramOptionsFragment

    /**
     * The getter builds a fresh Bundle on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is chosen by reflection on the screen type's class. If that class is
        // neither Parcelable nor Serializable, both branches are skipped and an empty bundle is
        // returned.
        if (Parcelable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * It carries no arguments of its own, so callers pass the page details as a separate bundle to
     * safeNavigate.
     */
    public fun toWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_webViewFragment)

    public fun toNativeProgramOptionsFragment(screenType: ProgramOptionsScreenType =
        ProgramOptionsScreenType.ALARM_REPORTING): NavDirections =
        ToNativeProgramOptionsFragment(screenType)

    public fun toZonesPanelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_zonesPanelFragment)
  }
}
