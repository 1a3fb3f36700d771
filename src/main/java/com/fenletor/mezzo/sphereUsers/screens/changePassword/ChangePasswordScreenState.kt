/*
 * Holds whether a password change is running: true from save until a failure resets it.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePassword

data class ChangePasswordScreenState(val isInProgress: Boolean)
