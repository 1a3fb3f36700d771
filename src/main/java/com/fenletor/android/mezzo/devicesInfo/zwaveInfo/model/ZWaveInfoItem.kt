/*
 * Member-less marker interface; implementing it lets a type sit in ZWaveInfoState items.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

interface ZWaveInfoItem
