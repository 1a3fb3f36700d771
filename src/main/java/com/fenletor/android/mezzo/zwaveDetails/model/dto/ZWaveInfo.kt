/*
 * Carries descriptive details of a Z-Wave device as non-null strings, covering node id, firmware
 * and hardware, product and brand names, inclusion notes and an image link.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ZWaveInfo(val nodeId: String,
                     val firmware: String,
                     val hardware: String,
                     val description: String,
                     val inclusionNote: String,
                     val productName: String,
                     val brandName: String,
                     val productLine: String,
                     val productCode: String,
                     val imageLink: String,
                     val nessId: String)
