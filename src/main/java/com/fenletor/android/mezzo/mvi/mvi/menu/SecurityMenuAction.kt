/*
 * User events for the security menu, as a sealed set so handlers can match every case.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

sealed class SecurityMenuAction {
    class ZonesNumberChanged(val value:String) : SecurityMenuAction()
    object SaveZonesNumberClicked : SecurityMenuAction()
    object RunSyncOnSphere : SecurityMenuAction()
}
