/*
 * Supplies the navigation directions used from the scene list as a holder of static factory
 * functions, with a private constructor so it is never instantiated. Only toScenesSorting builds
 * its own action. Every other function hands back the matching MainGraphDirections action, so
 * these targets resolve through the main graph's actions.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.R

public class SceneListFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the sorting screen receives no
     * arguments.
     */
    public fun toScenesSorting(): NavDirections = ActionOnlyNavDirections(R.id.to_scenesSorting)

    /**
     * The delegating functions add nothing to the MainGraphDirections result, so any change to
     * those actions belongs in MainGraphDirections.
     */
    public fun toSecurityFragment(): NavDirections = MainGraphDirections.toSecurityFragment()

    public fun toDevicesFragment(): NavDirections = MainGraphDirections.toDevicesFragment()

    public fun toScenesFragment(): NavDirections = MainGraphDirections.toScenesFragment()

    public fun toCameraSettingsFragment(): NavDirections = MainGraphDirections.toCameraSettingsFragment()

    public fun toEnergyFragment(): NavDirections = MainGraphDirections.toEnergyFragment()

    public fun toHealthFragment(): NavDirections = MainGraphDirections.toHealthFragment()

    public fun toHubListFragment(): NavDirections = MainGraphDirections.toHubListFragment()

    public fun toApplicationSettings(): NavDirections = MainGraphDirections.toApplicationSettings()

    public fun toUserList(): NavDirections = MainGraphDirections.toUserList()

    public fun toAutomationSettings(): NavDirections = MainGraphDirections.toAutomationSettings()

    public fun toHardwareSettings(): NavDirections = MainGraphDirections.toHardwareSettings()

    public fun toSecuritySettings(): NavDirections = MainGraphDirections.toSecuritySettings()

    public fun toZwaveSettings(): NavDirections = MainGraphDirections.toZwaveSettings()

    public fun toAboutApp(): NavDirections = MainGraphDirections.toAboutApp()

    public fun toAbout(): NavDirections = MainGraphDirections.toAbout()

    public fun toCloudSettings(): NavDirections = MainGraphDirections.toCloudSettings()

    public fun toDeveloperOptions(): NavDirections = MainGraphDirections.toDeveloperOptions()
  }
}
