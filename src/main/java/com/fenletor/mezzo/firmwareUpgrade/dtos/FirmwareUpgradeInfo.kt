/*
 * Serializable holder of device address, port and firmware file fields, each nullable and
 * defaulting to null so any subset may be set.
 */
package com.fenletor.mezzo.firmwareUpgrade.dtos

import java.io.Serializable

class FirmwareUpgradeInfo(val ip: String? = null,
                          val port: Int? = null,
                          val fileUrl: String? = null,
                          val fileName: String? = null,
                          val versionName: String? = null
) : Serializable
