package com.fenletor.android.mezzo.devicesList.model

/**
 * Interface defines structure of subdevices which also consists to devices ( node over node - multinode)
 * It indicates hierarchy of network (network is consists of nodes where may be some subnodes)
 * Simple node may not have subnodes
 * @see DeviceState
 */
sealed interface ZWaveSubDeviceState : DeviceState
