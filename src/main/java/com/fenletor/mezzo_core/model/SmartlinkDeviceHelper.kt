package com.fenletor.mezzo_core.model

class SmartlinkDeviceHelper private constructor() {

    companion object {
        /**
         * Checks the first three hex digits of the txid against the smartlink device range.
         *
         * @return true if it is a txid of smartlink device
         * */
        @JvmStatic
        fun isSmartlinkDevice(txid: String): Boolean {
            // Prefix "f35" parses to 0xf35 and lies in range; an empty or non-hex prefix gives
            // null, so false.
            val idPart = txid.take(3).toIntOrNull(16)
            return idPart != null && idPart in 0xf30..0xf38
        }
    }
}
