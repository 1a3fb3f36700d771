/*
 * Lists the one-off events the view model sends: leave the screen, show an error message or show a
 * warning dialog.
 */
package com.fenletor.android.mezzo.devicesList.sorting

sealed class DevicesSortingOneTimeEffect {
  object LeaveTheScreen : DevicesSortingOneTimeEffect()
  object ShowErrorMessage : DevicesSortingOneTimeEffect()
  object ShowWarningDialog : DevicesSortingOneTimeEffect()
}
