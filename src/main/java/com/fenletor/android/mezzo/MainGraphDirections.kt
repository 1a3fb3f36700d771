/*
 * Builds the NavDirections for the graph's global actions. Each factory wraps one action id in an
 * ActionOnlyNavDirections, which carries no arguments, so the target screen gets an empty argument
 * bundle. A screen that needs arguments cannot be reached through these.
 */
package com.fenletor.android.mezzo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of main_graph. The screens of the graph reach them through their own
 * Directions classes, which delegate here.
 */
public class MainGraphDirections private constructor() {
  /**
   * The constructor is private, so these are used only statically through the companion. Each id
   * comes from the generated R class and must match an action declared in the navigation resource.
   */
  public companion object {
    public fun toSecurityFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_securityFragment)

    public fun toDevicesFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_devicesFragment)

    public fun toScenesFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_scenesFragment)

    public fun toCameraSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_cameraSettingsFragment)

    public fun toEnergyFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_energyFragment)

    public fun toHealthFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_healthFragment)

    public fun toHubListFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_hubListFragment)

    /**
     * Each settings screen has its own action id. Adding a screen needs a new global action in the
     * graph and a matching factory here.
     */
    public fun toApplicationSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_applicationSettings)

    public fun toUserList(): NavDirections = ActionOnlyNavDirections(R.id.to_userList)

    public fun toAutomationSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_automationSettings)

    public fun toHardwareSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_hardwareSettings)

    public fun toSecuritySettings(): NavDirections = ActionOnlyNavDirections(R.id.to_securitySettings)

    public fun toZwaveSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_zwaveSettings)

    public fun toAboutApp(): NavDirections = ActionOnlyNavDirections(R.id.to_aboutApp)

    public fun toAbout(): NavDirections = ActionOnlyNavDirections(R.id.to_about)

    public fun toCloudSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_cloudSettings)

    public fun toDeveloperOptions(): NavDirections = ActionOnlyNavDirections(R.id.to_developerOptions)
  }
}
