/*
 * Builds the navigation directions that leave the address screen, through two companion factories.
 * One carries an optional Location as a Bundle argument, and the other carries only an action id
 * with no arguments.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.dtos.Location
import java.io.Serializable

public class AddressFragmentDirections private constructor() {
  private data class ToSelectLocationFragment(
    public val location: Location? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_select_location_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the Location class, not on the value, so a null location still gets a
        // null entry under "location". Parcelable is tried first, and if Location is neither type
        // the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun toSelectLocationFragment(location: Location? = null): NavDirections =
        ToSelectLocationFragment(location)

    public fun toAdminCongratulationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_admin_congratulations_fragment)
  }
}
