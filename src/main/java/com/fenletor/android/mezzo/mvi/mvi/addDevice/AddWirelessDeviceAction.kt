/*
 * Action type whose AddDevice variant carries the txid string to add.
 */
package com.fenletor.android.mezzo.mvi.mvi.addDevice

interface AddWirelessDeviceAction {
    class AddDevice(val txid: String) : AddWirelessDeviceAction
}
