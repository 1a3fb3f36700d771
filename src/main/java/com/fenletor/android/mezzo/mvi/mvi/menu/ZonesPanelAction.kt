/*
 * Zones panel events, with the same three kinds as SecurityMenuAction.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

sealed class ZonesPanelAction {
    class ZonesNumberChanged(val value:String) : ZonesPanelAction()
    object SaveZonesNumberClicked : ZonesPanelAction()
    object RunSyncOnSphere : ZonesPanelAction()
}
